/*
 * Wraps the dialog_approval_comment_payment view tree and keeps direct references to eleven views:
 * a ScaffoldBottomTwoButtonLayout, two EditTexts, an ImageView, a plain View, a PdfUpLoadView2, a
 * NestedScrollView and four TextViews. Both inflate overloads create the tree and pass its root to
 * bind. bind looks up each id in a fixed order and throws a NullPointerException naming the first
 * one absent. Otherwise it returns an immutable holder whose public fields are all non-null, so
 * callers use them directly.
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
 * Views of the dialog_approval_comment_payment layout that its callers use, each looked up once in bind().
 */
public final class DialogApprovalCommentPaymentBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final EditText etContent;

  /**
   * Bound as an EditText, so the element with id et_value_price_real must be an EditText or a
   * subclass of one.
   */
  @NonNull
  public final EditText etValuePriceReal;

  @NonNull
  public final ImageView ivTipPic;

  /**
   * Held only as a View, with no narrower type checked; callers must cast it if they need one.
   */
  @NonNull
  public final View mivPictures;

  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  /**
   * Typed as NestedScrollView, so the element with id scroll_view must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound as a TextView, so the element with id tv_end_in_snake must be a TextView or a subclass
   * of one.
   */
  @NonNull
  public final TextView tvEndInSnake;

  @NonNull
  public final TextView tvValueDate;

  @NonNull
  public final TextView tvValuePrice;

  @NonNull
  public final TextView tvValueUserName;

  /**
   * Called only from bind, once all eleven lookups have returned views.
   */
  private DialogApprovalCommentPaymentBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull EditText etContent, @NonNull EditText etValuePriceReal, @NonNull ImageView ivTipPic, @NonNull View mivPictures, @NonNull PdfUpLoadView2 pdfUploadView, @NonNull NestedScrollView scrollView, @NonNull TextView tvEndInSnake, @NonNull TextView tvValueDate, @NonNull TextView tvValuePrice, @NonNull TextView tvValueUserName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etContent = etContent;
    this.etValuePriceReal = etValuePriceReal;
    this.ivTipPic = ivTipPic;
    this.mivPictures = mivPictures;
    this.pdfUploadView = pdfUploadView;
    this.scrollView = scrollView;
    this.tvEndInSnake = tvEndInSnake;
    this.tvValueDate = tvValueDate;
    this.tvValuePrice = tvValuePrice;
    this.tvValueUserName = tvValueUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalCommentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the tree
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalCommentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not the parent, for bind to
    // search.
    View root = inflater.inflate(R.layout.dialog_approval_comment_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so views nested inside scroll_view are
   * found directly from the root.
   */
  @NonNull
  public static DialogApprovalCommentPaymentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups stop at the first null. For example, if et_value_price_real is missing, the error
    // names it, and iv_tip_pic through tv_value_user_name are never searched.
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

      id = R.id.et_value_price_real;
      EditText etValuePriceReal = rootView.findViewById(id);
      if (etValuePriceReal == null) {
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

      id = R.id.tv_end_in_snake;
      TextView tvEndInSnake = rootView.findViewById(id);
      if (tvEndInSnake == null) {
        break missingId;
      }

      id = R.id.tv_value_date;
      TextView tvValueDate = rootView.findViewById(id);
      if (tvValueDate == null) {
        break missingId;
      }

      id = R.id.tv_value_price;
      TextView tvValuePrice = rootView.findViewById(id);
      if (tvValuePrice == null) {
        break missingId;
      }

      id = R.id.tv_value_user_name;
      TextView tvValueUserName = rootView.findViewById(id);
      if (tvValueUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogApprovalCommentPaymentBinding((LinearLayout) rootView, bottomLayout, etContent, etValuePriceReal, ivTipPic, mivPictures, pdfUploadView, scrollView, tvEndInSnake, tvValueDate, tvValuePrice, tvValueUserName);
    }
    // getResourceName gives the "package:id/entry" form of the failing id, such as
    // "<package>:id/tv_value_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
