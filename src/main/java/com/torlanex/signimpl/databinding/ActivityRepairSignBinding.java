/*
 * Holds typed references to the views of the activity_repair_sign layout, looked up by id once.
 * inflate builds the layout without attaching it, adds it to the given parent when asked, and
 * hands the root to bind. bind needs all five views under a LinearLayout root, and the first
 * absent view ends the lookup with an exception naming its resource id.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the activity_repair_sign layout that its callers use, each looked up once in bind().
 */
public final class ActivityRepairSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RadioGroup rgSignType;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes only views already checked to be
   * non-null.
   */
  private ActivityRepairSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull EditText etRemark, @NonNull RadioGroup rgSignType, @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etRemark = etRemark;
    this.rgSignType = rgSignType;
    this.titleLayout = titleLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's XML layout params are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes inflate return the layout root itself,
    // which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairSignBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and reaching
    // the return means all five were found.
    missingId: {
      id = R.id.btn_commit;
      // Assigning to Button casts the found view, so a view of another class under this id fails
      // with ClassCastException.
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rg_sign_type;
      RadioGroup rgSignType = rootView.findViewById(id);
      if (rgSignType == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityRepairSignBinding((LinearLayout) rootView, btnCommit, etRemark, rgSignType, titleLayout, tvTime);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
