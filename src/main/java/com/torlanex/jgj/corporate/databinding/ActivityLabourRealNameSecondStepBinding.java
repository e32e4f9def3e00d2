/*
 * Inflates or wraps the activity_labour_real_name_second_step layout and exposes a commit Button,
 * two EditText fields and the title_layout wrapped in a NavigationRightTitleBinding. Both inflate
 * overloads pass through bind(), which resolves btn_commit, edit_id_card, edit_name and
 * title_layout in that order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first that is missing.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_labour_real_name_second_step layout that its callers use, each looked up once in bind().
 */
public final class ActivityLabourRealNameSecondStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Typed as EditText, so a view under edit_id_card that is only a TextView fails with a
   * ClassCastException when bind() assigns it.
   */
  @NonNull
  public final EditText editIdCard;

  @NonNull
  public final EditText editName;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityLabourRealNameSecondStepBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull EditText editIdCard, @NonNull EditText editName, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editIdCard = editIdCard;
    this.editName = editName;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabourRealNameSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabourRealNameSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build layout params for the root;
    // with attach set to false, the returned View is the root itself.
    View root = inflater.inflate(R.layout.activity_labour_real_name_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabourRealNameSecondStepBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      EditText editIdCard = rootView.findViewById(id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // title_layout is looked up last, so NavigationRightTitleBinding.bind runs only after all
      // three widgets above have been found.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      // The same rootView that was passed in is stored, cast to LinearLayout, and returned later
      // by getRoot().
      return new ActivityLabourRealNameSecondStepBinding((LinearLayout) rootView, btnCommit, editIdCard, editName, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
