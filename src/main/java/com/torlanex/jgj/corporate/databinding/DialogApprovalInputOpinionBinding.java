/*
 * Gives typed access to eight child views of the inflated dialog_approval_input_opinion tree,
 * among them the EditText, the signature FrameLayout and ImageView, and the
 * ScaffoldBottomTwoButtonLayout. inflate creates the tree without attaching it through the
 * inflater, optionally adds it to a parent, and passes it to bind, which builds the binding only
 * after every lookup succeeds.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_approval_input_opinion layout that its callers use, each looked up once in bind().
 */
public final class DialogApprovalInputOpinionBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flSignature;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvReSign;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; bind is the only path in, and it passes only non-null views.
   */
  private DialogApprovalInputOpinionBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull EditText etContent, @NonNull FrameLayout flSignature, @NonNull ImageView ivSignature, @NonNull TextView tvContentCount, @NonNull TextView tvReSign, @NonNull TextView tvSignature, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etContent = etContent;
    this.flSignature = flSignature;
    this.ivSignature = ivSignature;
    this.tvContentCount = tvContentCount;
    this.tvReSign = tvReSign;
    this.tvSignature = tvSignature;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalInputOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented tree; nothing is attached, so the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalInputOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; false keeps inflate
    // returning the root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_approval_input_opinion, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalInputOpinionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Eight lookups in field order; the first null jumps past the constructor, so no partial
      // binding is ever created.
      id = R.id.bottom_layout;
      // A view with this id but a different class fails the implicit cast with ClassCastException,
      // not the missing-view error.
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_signature;
      FrameLayout flSignature = rootView.findViewById(id);
      if (flSignature == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_re_sign;
      TextView tvReSign = rootView.findViewById(id);
      if (tvReSign == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout; other root types throw
      // ClassCastException.
      return new DialogApprovalInputOpinionBinding((LinearLayout) rootView, bottomLayout, etContent, flSignature, ivSignature, tvContentCount, tvReSign, tvSignature, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_sub_title yields a message ending in id/tv_sub_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
