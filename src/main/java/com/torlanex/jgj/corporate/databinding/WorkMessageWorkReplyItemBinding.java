/*
 * Holds the views of the work_message_work_reply_item layout as typed fields, so callers need no
 * lookups of their own. Both inflate overloads build the layout and end in bind. bind looks up
 * each required view by id in a fixed order and, at the first one that is absent, throws a
 * NullPointerException carrying that id's resource name. The root must be a LinearLayout, since
 * bind casts it to one and getRoot returns it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the work_message_work_reply_item layout that its callers use, each looked up once in bind().
 */
public final class WorkMessageWorkReplyItemBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final LinearLayout groupDetail;

  @NonNull
  public final ImageView imgReplyPic;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTypeAndDate;

  @NonNull
  public final RoundeImageHashCodeTextLayout messageTypeIcon;

  @NonNull
  public final TextView txtFrom;

  /**
   * Only bind calls this, after every view has been found, so none of the fields is null.
   */
  private WorkMessageWorkReplyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView detailContent, @NonNull LinearLayout groupDetail, @NonNull ImageView imgReplyPic, @NonNull TextView messageContent, @NonNull TextView messageTitle, @NonNull TextView messageTypeAndDate, @NonNull RoundeImageHashCodeTextLayout messageTypeIcon, @NonNull TextView txtFrom) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.groupDetail = groupDetail;
    this.imgReplyPic = imgReplyPic;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.messageTypeAndDate = messageTypeAndDate;
    this.messageTypeIcon = messageTypeIcon;
    this.txtFrom = txtFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMessageWorkReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMessageWorkReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated view. bind needs the item's own root, so the view
    // is added to the parent by hand below.
    View root = inflater.inflate(R.layout.work_message_work_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMessageWorkReplyItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if the layout lacks img_reply_pic, the first two lookups succeed, the third breaks
    // out of this block and the exception names img_reply_pic; the views after it are never looked
    // up.
    missingId: {
      id = R.id.detail_content;
      TextView detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.group_detail;
      LinearLayout groupDetail = rootView.findViewById(id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.img_reply_pic;
      ImageView imgReplyPic = rootView.findViewById(id);
      if (imgReplyPic == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_type_and_date;
      TextView messageTypeAndDate = rootView.findViewById(id);
      if (messageTypeAndDate == null) {
        break missingId;
      }

      id = R.id.message_type_icon;
      RoundeImageHashCodeTextLayout messageTypeIcon = rootView.findViewById(id);
      if (messageTypeIcon == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = rootView.findViewById(id);
      if (txtFrom == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new WorkMessageWorkReplyItemBinding((LinearLayout) rootView, detailContent, groupDetail, imgReplyPic, messageContent, messageTitle, messageTypeAndDate, messageTypeIcon, txtFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
