/*
 * Binds the activity_teach_setting_second_step layout: three buttons, a success text and an
 * included title view. inflate() builds the tree and passes its root to bind(), which checks each
 * id in order and builds the binding only when all are found. Midway through, the title view is
 * wrapped in a nested TeachTitleLayoutBinding, before the last lookup. A missing view ends bind()
 * with a NullPointerException naming its id.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_teach_setting_second_step layout that its callers use, each looked up once in bind().
 */
public final class ActivityTeachSettingSecondStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompanySign;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnProjectSign;

  /**
   * Nested binding for the included title view; its children are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final TeachTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvSetSuccess;

  /**
   * Parameter order matches the lookups in bind(); the three Buttons must stay in this order there
   * too.
   */
  private ActivityTeachSettingSecondStepBinding(@NonNull LinearLayout rootView, @NonNull Button btnCompanySign, @NonNull Button btnDone, @NonNull Button btnProjectSign, @NonNull TeachTitleLayoutBinding titleLayout, @NonNull TextView tvSetSuccess) {
    this.rootView = rootView;
    this.btnCompanySign = btnCompanySign;
    this.btnDone = btnDone;
    this.btnProjectSign = btnProjectSign;
    this.titleLayout = titleLayout;
    this.tvSetSuccess = tvSetSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachSettingSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachSettingSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this root rather than the parent, which bind() could
    // not cast.
    View root = inflater.inflate(R.layout.activity_teach_setting_second_step, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachSettingSecondStepBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_company_sign;
      // A view under this id that is not a Button throws ClassCastException here.
      Button btnCompanySign = rootView.findViewById(id);
      if (btnCompanySign == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_project_sign;
      Button btnProjectSign = rootView.findViewById(id);
      if (btnProjectSign == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound before tv_set_success is looked up. If this nested bind throws, its exception
      // propagates and tv_set_success is never checked.
      TeachTitleLayoutBinding binding_titleLayout = TeachTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_set_success;
      TextView tvSetSuccess = rootView.findViewById(id);
      if (tvSetSuccess == null) {
        break missingId;
      }

      // Three Button arguments share a type; passed in the wrong order they would cross fields
      // without a compile error.
      return new ActivityTeachSettingSecondStepBinding((LinearLayout) rootView, btnCompanySign, btnDone, btnProjectSign, binding_titleLayout, tvSetSuccess);
    }
    // Reached only through a break, so an exception raised inside the nested title binding never
    // reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
