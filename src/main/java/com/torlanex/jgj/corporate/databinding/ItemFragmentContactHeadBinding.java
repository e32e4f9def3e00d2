/*
 * Wraps the item_fragment_contact_head layout: a LinearLayout root, four ConstraintLayout rows and
 * two count TextViews. bind() looks up all six children in a fixed order and builds an instance
 * only when every lookup succeeds. inflate() only creates the view tree and delegates to bind(),
 * so either entry point yields the same fully populated binding. Callers reach the views through
 * the public final fields and the root through getRoot().
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_fragment_contact_head layout that its callers use, each looked up once in bind().
 */
public final class ItemFragmentContactHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFriend;

  @NonNull
  public final ConstraintLayout clGroupChat;

  @NonNull
  public final ConstraintLayout clOrganizational;

  @NonNull
  public final ConstraintLayout clProjectMember;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvUnreadWithCount;

  /**
   * Private, so every instance comes from bind() with all six views present.
   */
  private ItemFragmentContactHeadBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFriend, @NonNull ConstraintLayout clGroupChat, @NonNull ConstraintLayout clOrganizational, @NonNull ConstraintLayout clProjectMember, @NonNull TextView tvMemberCount, @NonNull TextView tvUnreadWithCount) {
    this.rootView = rootView;
    this.clFriend = clFriend;
    this.clGroupChat = clGroupChat;
    this.clOrganizational = clOrganizational;
    this.clProjectMember = clProjectMember;
    this.tvMemberCount = tvMemberCount;
    this.tvUnreadWithCount = tvUnreadWithCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentContactHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentContactHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself instead of parent. The root is attached by
    // addView afterwards only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_fragment_contact_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentContactHeadBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id; if both cl_friend and
      // tv_member_count were missing, only cl_friend would be named.
      id = R.id.cl_friend;
      ConstraintLayout clFriend = rootView.findViewById(id);
      if (clFriend == null) {
        break missingId;
      }

      id = R.id.cl_group_chat;
      ConstraintLayout clGroupChat = rootView.findViewById(id);
      if (clGroupChat == null) {
        break missingId;
      }

      id = R.id.cl_organizational;
      ConstraintLayout clOrganizational = rootView.findViewById(id);
      if (clOrganizational == null) {
        break missingId;
      }

      id = R.id.cl_project_member;
      ConstraintLayout clProjectMember = rootView.findViewById(id);
      if (clProjectMember == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_unread_with_count;
      TextView tvUnreadWithCount = rootView.findViewById(id);
      if (tvUnreadWithCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemFragmentContactHeadBinding((LinearLayout) rootView, clFriend, clGroupChat, clOrganizational, clProjectMember, tvMemberCount, tvUnreadWithCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
