/*
 * Gives typed access to the commit button, the content field, the FlowTagView, the group text and
 * the nested title binding of one layout. inflate builds the tree and passes it to bind; bind
 * checks five ids in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.FlowTagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_add_labor_evaluate layout that its callers use, each looked up once in bind().
 */
public final class ActivityAddLaborEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final FlowTagView tagView;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvGroup;

  private ActivityAddLaborEvaluateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull EditText editContent, @NonNull FlowTagView tagView, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editContent = editContent;
    this.tagView = tagView;
    this.titleLayout = titleLayout;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLaborEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLaborEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; addView then attaches the root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_labor_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLaborEvaluateBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // The lookup returns through findViewById's generic type, so a view at tag_view that is not
      // a FlowTagView throws ClassCastException instead of giving null.
      FlowTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the title view's own null check, and the binding keeps the
      // result of NavigationRightTitleBinding.bind rather than the raw view.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      return new ActivityAddLaborEvaluateBinding((LinearLayout) rootView, btnCommit, editContent, tagView, binding_titleLayout, tvGroup);
    }
    // Example: with tv_group absent, the first four lookups succeed and are discarded, id still
    // holds R.id.tv_group, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
