/*
 * Wraps the dialog_approval_comment view tree and keeps direct references to seven views: a
 * ScaffoldBottomTwoButtonLayout, an EditText, an ImageView, a plain View, a PdfUpLoadView2, a
 * NestedScrollView and a TextView. Both inflate overloads build the tree and delegate to bind.
 * bind resolves each id in order and throws on the first one absent, so a returned instance always
 * has every field non-null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.dortario.widget.PdfUpLoadView2;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_approval_comment layout that its callers use, each looked up once in bind().
 */
public final class DialogApprovalCommentBinding implements ViewBinding {
  /**
   * Same view object that bind received, handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ScaffoldBottomTwoButtonLayout, so the element with id bottom_layout must be that
   * class or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivTipPic;

  /**
   * Bound only as a View; callers that need a narrower type must cast it themselves.
   */
  @NonNull
  public final View mivPictures;

  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  /**
   * Typed as NestedScrollView, so the element with id scroll_view must be one, or a subclass of
   * one.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContentCount;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private DialogApprovalCommentBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull EditText etContent, @NonNull ImageView ivTipPic, @NonNull View mivPictures, @NonNull PdfUpLoadView2 pdfUploadView, @NonNull NestedScrollView scrollView, @NonNull TextView tvContentCount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etContent = etContent;
    this.ivTipPic = ivTipPic;
    this.mivPictures = mivPictures;
    this.pdfUploadView = pdfUploadView;
    this.scrollView = scrollView;
    this.tvContentCount = tvContentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the inflated root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.dialog_approval_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalCommentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // For example, if bottom_layout and et_content are found but iv_tip_pic is missing, id holds
    // R.id.iv_tip_pic when the block exits, and the message names it.
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_tip_pic;
      ImageView ivTipPic = rootView.findViewById(id);
      if (ivTipPic == null) {
        break missingId;
      }

      id = R.id.miv_pictures;
      View mivPictures = rootView.findViewById(id);
      if (mivPictures == null) {
        break missingId;
      }

      id = R.id.pdf_upload_view;
      PdfUpLoadView2 pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogApprovalCommentBinding((LinearLayout) rootView, bottomLayout, etContent, ivTipPic, mivPictures, pdfUploadView, scrollView, tvContentCount);
    }
    // Turns the failing int id into its readable resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
