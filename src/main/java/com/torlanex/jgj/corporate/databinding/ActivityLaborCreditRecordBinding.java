/*
 * Holds final references to the three parts of the activity_labor_credit_record layout that
 * callers use: a FlowTagView, the included title wrapped in NavigationRightTitleBinding, and the
 * TextView tv_help. inflate creates the tree and forwards its root to bind, which either returns a
 * complete binding or throws naming the first id it cannot find.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.FlowTagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_labor_credit_record layout that its callers use, each looked up once in bind().
 */
public final class ActivityLaborCreditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagView tagView;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvHelp;

  private ActivityLaborCreditRecordBinding(@NonNull LinearLayout rootView, @NonNull FlowTagView tagView, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.titleLayout = titleLayout;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaborCreditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaborCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation, so the layout root is returned; if attachToParent is true it is
    // added to parent next, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_labor_credit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain tag_view, title_layout and tv_help and must itself be a LinearLayout for
   * the cast on success.
   */
  @NonNull
  public static ActivityLaborCreditRecordBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tag_view;
      FlowTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title include is wrapped before tv_help is looked up, so its binding's checks run
      // first.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      return new ActivityLaborCreditRecordBinding((LinearLayout) rootView, tagView, binding_titleLayout, tvHelp);
    }
    // Example: with tag_view and title_layout found but tv_help absent, id holds R.id.tv_help and
    // the message ends with package:id/tv_help in the resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
