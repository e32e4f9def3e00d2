/*
 * Binds the sign_in_fragment_sign_in layout: a Button, an EditText and four TextViews under a
 * LinearLayout root. Either inflate overload builds the tree and then calls bind(), so a binding
 * obtained either way has passed the same checks. bind() looks up the six ids in the order
 * btn_sign, et_remark, tv_group, tv_images, tv_location, tv_rule. The first that returns null is
 * reported in a NullPointerException, and the rest are not tried.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_fragment_sign_in layout that its callers use, each looked up once in bind().
 */
public final class SignInFragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, as is each public view field, because the constructor is only
   * reached after all lookups succeed.
   */
  @NonNull
  public final Button btnSign;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRule;

  /**
   * Private; use inflate() or bind() to get an instance.
   */
  private SignInFragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull Button btnSign, @NonNull EditText etRemark, @NonNull TextView tvGroup, @NonNull TextView tvImages, @NonNull TextView tvLocation, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.etRemark = etRemark;
    this.tvGroup = tvGroup;
    this.tvImages = tvImages;
    this.tvLocation = tvLocation;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, which bind() casts to LinearLayout.
    View root = inflater.inflate(R.layout.sign_in_fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentSignInBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.et_remark;
      // The generic lookup casts to EditText on assignment, so a view of another type under
      // et_remark throws ClassCastException instead of reaching the null check.
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new SignInFragmentSignInBinding((LinearLayout) rootView, btnSign, etRemark, tvGroup, tvImages, tvLocation, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
