/*
 * Gives typed access to six child views of the inflated dialog_approval_input_reason tree: one
 * EditText and five TextViews. Every path to an instance goes through bind, which looks each view
 * up by id and throws if any is absent, so all fields are non-null once constructed.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_approval_input_reason layout that its callers use, each looked up once in bind().
 */
public final class DialogApprovalInputReasonBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleDialog;

  private DialogApprovalInputReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView closeIcon, @NonNull EditText etContent, @NonNull TextView tvHintText, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.etContent = etContent;
    this.tvHintText = tvHintText;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalInputReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalInputReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, even when it is added to
    // parent just below.
    View root = inflater.inflate(R.layout.dialog_approval_input_reason, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalInputReasonBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // close_icon is looked up as a TextView, so the layout must declare a TextView or subclass
      // under this id, or the assignment throws ClassCastException.
      id = R.id.close_icon;
      TextView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = rootView.findViewById(id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = rootView.findViewById(id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new DialogApprovalInputReasonBinding((LinearLayout) rootView, closeIcon, etContent, tvHintText, tvLeft, tvRight, tvTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
