/*
 * Wraps the cell_convr_item view tree and keeps direct references to eleven of its views: an
 * avatar, two ImageViews, a content LinearLayout and seven TextViews. The inflate overloads build
 * the tree from the layout resource and delegate to bind. bind resolves each id in a fixed order
 * and stops at the first one that yields null. The instance it returns is immutable and every
 * field in it is non-null, so a caller can keep one instance per inflated tree and update the
 * views through it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the cell_convr_item layout that its callers use, each looked up once in bind().
 */
public final class CellConvrItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ScaffoldAvatarView, so the element with id av_avatar must be that class or a subclass
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScaffoldAvatarView avAvatar;

  @NonNull
  public final ImageView ivNoDisturbing;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadWithCount;

  /**
   * Bound as a TextView, so the element with id v_unread_with_dont_disturb must be a TextView or a
   * subclass of one.
   */
  @NonNull
  public final TextView vUnreadWithDontDisturb;

  /**
   * Called only from bind, after all eleven lookups have succeeded.
   */
  private CellConvrItemBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldAvatarView avAvatar, @NonNull ImageView ivNoDisturbing, @NonNull ImageView ivTopTag, @NonNull LinearLayout llContentLayout, @NonNull TextView tvContent, @NonNull TextView tvDatetime, @NonNull TextView tvFlag, @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvUnreadWithCount, @NonNull TextView vUnreadWithDontDisturb) {
    this.rootView = rootView;
    this.avAvatar = avAvatar;
    this.ivNoDisturbing = ivNoDisturbing;
    this.ivTopTag = ivTopTag;
    this.llContentLayout = llContentLayout;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvFlag = tvFlag;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUnreadWithCount = tvUnreadWithCount;
    this.vUnreadWithDontDisturb = vUnreadWithDontDisturb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConvrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellConvrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself; with true it would return the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.cell_convr_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so these views can sit at any depth;
   * if an id occurs twice, the first match found is the one bound.
   */
  @NonNull
  public static CellConvrItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in declaration order, so a missing view is reported only if every view before it
    // was found. For example, with av_avatar present and iv_no_disturbing absent, the error names
    // iv_no_disturbing.
    missingId: {
      id = R.id.av_avatar;
      ScaffoldAvatarView avAvatar = rootView.findViewById(id);
      if (avAvatar == null) {
        break missingId;
      }

      id = R.id.iv_no_disturbing;
      ImageView ivNoDisturbing = rootView.findViewById(id);
      if (ivNoDisturbing == null) {
        break missingId;
      }

      id = R.id.iv_top_tag;
      ImageView ivTopTag = rootView.findViewById(id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_with_count;
      TextView tvUnreadWithCount = rootView.findViewById(id);
      if (tvUnreadWithCount == null) {
        break missingId;
      }

      id = R.id.v_unread_with_dont_disturb;
      TextView vUnreadWithDontDisturb = rootView.findViewById(id);
      if (vUnreadWithDontDisturb == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view given to bind is a LinearLayout.
      return new CellConvrItemBinding((LinearLayout) rootView, avAvatar, ivNoDisturbing, ivTopTag, llContentLayout, tvContent, tvDatetime, tvFlag, tvTag, tvTitle, tvUnreadWithCount, vUnreadWithDontDisturb);
    }
    // Produces the readable "package:id/entry" name of the id that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
