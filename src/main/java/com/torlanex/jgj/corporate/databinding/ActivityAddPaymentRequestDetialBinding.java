/*
 * Gives typed access to eighteen views of one layout: a LinearLayout, a RecyclerView, ten
 * TextViews and six plain Views. inflate builds the tree and hands it to bind, which checks the
 * ids in a fixed order inside a labelled block and, on the first absent id, breaks out to throw a
 * NullPointerException naming it. Because the constructor is private and called only at the end of
 * bind, every binding holds all eighteen views.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_add_payment_request_detial layout that its callers use, each looked up once in bind().
 */
public final class ActivityAddPaymentRequestDetialBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, so the bottom_layout_btn id must hold a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout bottomLayoutBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBtnDelete;

  @NonNull
  public final TextView tvBtnEdit;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvPaymentRequest;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTransferReview;

  @NonNull
  public final TextView tvUrge;

  /**
   * The six View fields from here down are typed plain View, so bind accepts a view of any class
   * at their ids.
   */
  @NonNull
  public final View viewBottomLayoutBtn;

  @NonNull
  public final View viewTempBtn;

  @NonNull
  public final View viewTempBtnDeleted;

  @NonNull
  public final View viewTempExport;

  @NonNull
  public final View viewTempRevoke;

  @NonNull
  public final View viewTempUrge;

  /**
   * Private; ten of the parameters are TextViews and six are Views, so a swapped argument would
   * compile, and the call in bind keeps the field order.
   */
  private ActivityAddPaymentRequestDetialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayoutBtn, @NonNull RecyclerView recyclerView, @NonNull TextView tvAgree, @NonNull TextView tvBtnDelete, @NonNull TextView tvBtnEdit, @NonNull TextView tvComment, @NonNull TextView tvExport, @NonNull TextView tvPaymentRequest, @NonNull TextView tvRefuse, @NonNull TextView tvRevoke, @NonNull TextView tvTransferReview, @NonNull TextView tvUrge, @NonNull View viewBottomLayoutBtn, @NonNull View viewTempBtn, @NonNull View viewTempBtnDeleted, @NonNull View viewTempExport, @NonNull View viewTempRevoke, @NonNull View viewTempUrge) {
    this.rootView = rootView;
    this.bottomLayoutBtn = bottomLayoutBtn;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
    this.tvBtnDelete = tvBtnDelete;
    this.tvBtnEdit = tvBtnEdit;
    this.tvComment = tvComment;
    this.tvExport = tvExport;
    this.tvPaymentRequest = tvPaymentRequest;
    this.tvRefuse = tvRefuse;
    this.tvRevoke = tvRevoke;
    this.tvTransferReview = tvTransferReview;
    this.tvUrge = tvUrge;
    this.viewBottomLayoutBtn = viewBottomLayoutBtn;
    this.viewTempBtn = viewTempBtn;
    this.viewTempBtnDeleted = viewTempBtnDeleted;
    this.viewTempExport = viewTempExport;
    this.viewTempRevoke = viewTempRevoke;
    this.viewTempUrge = viewTempUrge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentRequestDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentRequestDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only sets the root's layout parameters, and
    // attaching is the addView call below, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_add_payment_request_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentRequestDetialBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout_btn;
      // findViewById searches the root and everything below it and returns its result as the
      // declared type, so a view of the wrong class at an id throws ClassCastException rather than
      // reaching the null check.
      LinearLayout bottomLayoutBtn = rootView.findViewById(id);
      if (bottomLayoutBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If both tv_agree and tv_urge are missing, only tv_agree is reported, since lookups stop at
      // the first break.
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_btn_delete;
      TextView tvBtnDelete = rootView.findViewById(id);
      if (tvBtnDelete == null) {
        break missingId;
      }

      id = R.id.tv_btn_edit;
      TextView tvBtnEdit = rootView.findViewById(id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_payment_request;
      TextView tvPaymentRequest = rootView.findViewById(id);
      if (tvPaymentRequest == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_transfer_review;
      TextView tvTransferReview = rootView.findViewById(id);
      if (tvTransferReview == null) {
        break missingId;
      }

      id = R.id.tv_urge;
      TextView tvUrge = rootView.findViewById(id);
      if (tvUrge == null) {
        break missingId;
      }

      // The plain-View lookups start here; they can only fail by being absent, never by type.
      id = R.id.view_bottom_layout_btn;
      View viewBottomLayoutBtn = rootView.findViewById(id);
      if (viewBottomLayoutBtn == null) {
        break missingId;
      }

      id = R.id.view_temp_btn;
      View viewTempBtn = rootView.findViewById(id);
      if (viewTempBtn == null) {
        break missingId;
      }

      id = R.id.view_temp_btn_deleted;
      View viewTempBtnDeleted = rootView.findViewById(id);
      if (viewTempBtnDeleted == null) {
        break missingId;
      }

      id = R.id.view_temp_export;
      View viewTempExport = rootView.findViewById(id);
      if (viewTempExport == null) {
        break missingId;
      }

      id = R.id.view_temp_revoke;
      View viewTempRevoke = rootView.findViewById(id);
      if (viewTempRevoke == null) {
        break missingId;
      }

      id = R.id.view_temp_urge;
      View viewTempUrge = rootView.findViewById(id);
      if (viewTempUrge == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeeded; the LinearLayout cast of the root happens
      // here, after the lookups.
      return new ActivityAddPaymentRequestDetialBinding((LinearLayout) rootView, bottomLayoutBtn, recyclerView, tvAgree, tvBtnDelete, tvBtnEdit, tvComment, tvExport, tvPaymentRequest, tvRefuse, tvRevoke, tvTransferReview, tvUrge, viewBottomLayoutBtn, viewTempBtn, viewTempBtnDeleted, viewTempExport, viewTempRevoke, viewTempUrge);
    }
    // Example: if only view_temp_urge, the last id checked, is absent, seventeen views are found
    // and dropped, id holds R.id.view_temp_urge, and the message ends in id/view_temp_urge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
