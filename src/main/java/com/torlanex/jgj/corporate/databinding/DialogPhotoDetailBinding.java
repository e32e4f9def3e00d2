/*
 * Gives typed access to six TextViews and one plain View of the inflated dialog_photo_detail tree.
 * The inflate methods create the tree and hand its root to bind, which looks up all seven by id in
 * field order and throws on the first absent one, so a returned binding holds no nulls.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_photo_detail layout that its callers use, each looked up once in bind().
 */
public final class DialogPhotoDetailBinding implements ViewBinding {
  /**
   * Kept for getRoot; typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelPhoto;

  @NonNull
  public final TextView tvEditPhoto;

  @NonNull
  public final TextView tvModifyMark;

  @NonNull
  public final TextView tvSetOnlyMe;

  @NonNull
  public final TextView tvSharePro;

  /**
   * Typed as View, so any view class under view_line_one passes the lookup.
   */
  @NonNull
  public final View viewLineOne;

  /**
   * Private; only bind calls it, with all seven views.
   */
  private DialogPhotoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvDelPhoto, @NonNull TextView tvEditPhoto, @NonNull TextView tvModifyMark, @NonNull TextView tvSetOnlyMe, @NonNull TextView tvSharePro, @NonNull View viewLineOne) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelPhoto = tvDelPhoto;
    this.tvEditPhoto = tvEditPhoto;
    this.tvModifyMark = tvModifyMark;
    this.tvSetOnlyMe = tvSetOnlyMe;
    this.tvSharePro = tvSharePro;
    this.viewLineOne = viewLineOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the root; attaching, if asked, happens just
    // below.
    View root = inflater.inflate(R.layout.dialog_photo_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // tv_cancel is checked first, so it is named in the error even if later views such as
      // tv_del_photo are also absent.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del_photo;
      TextView tvDelPhoto = rootView.findViewById(id);
      if (tvDelPhoto == null) {
        break missingId;
      }

      id = R.id.tv_edit_photo;
      TextView tvEditPhoto = rootView.findViewById(id);
      if (tvEditPhoto == null) {
        break missingId;
      }

      id = R.id.tv_modify_mark;
      TextView tvModifyMark = rootView.findViewById(id);
      if (tvModifyMark == null) {
        break missingId;
      }

      id = R.id.tv_set_only_me;
      TextView tvSetOnlyMe = rootView.findViewById(id);
      if (tvSetOnlyMe == null) {
        break missingId;
      }

      id = R.id.tv_share_pro;
      TextView tvSharePro = rootView.findViewById(id);
      if (tvSharePro == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      // Plain View lookup, so only absence, never class, can fail this step.
      View viewLineOne = rootView.findViewById(id);
      if (viewLineOne == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogPhotoDetailBinding((LinearLayout) rootView, tvCancel, tvDelPhoto, tvEditPhoto, tvModifyMark, tvSetOnlyMe, tvSharePro, viewLineOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name, e.g. id/view_line_one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
