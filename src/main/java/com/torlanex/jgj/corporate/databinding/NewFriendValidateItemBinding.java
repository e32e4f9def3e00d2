/*
 * Holds the views of the new_friend_validate_item layout, eight looked-up children plus the
 * LinearLayout root, each reached through a final field. The inflate overloads create the view
 * tree and delegate to bind. bind walks the ids in a fixed order and turns the first lookup that
 * returns null into a NullPointerException carrying that id's resource name. A successful bind
 * yields a binding whose fields all hold views.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the new_friend_validate_item layout that its callers use, each looked up once in bind().
 */
public final class NewFriendValidateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  /**
   * Declared as a plain View, so the layout may use any view type for get_layout_position without
   * breaking the lookup.
   */
  @NonNull
  public final View getLayoutPosition;

  @NonNull
  public final TextView itemDiver;

  @NonNull
  public final TextView itemView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView realName;

  /**
   * Typed as RoundeImageHashCodeTextLayout, so the view with id roundImageHashText must be of that
   * type or a subclass.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout roundImageHashText;

  @NonNull
  public final TextView state;

  private NewFriendValidateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn, @NonNull View getLayoutPosition, @NonNull TextView itemDiver, @NonNull TextView itemView, @NonNull TextView msgText, @NonNull TextView realName, @NonNull RoundeImageHashCodeTextLayout roundImageHashText, @NonNull TextView state) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.getLayoutPosition = getLayoutPosition;
    this.itemDiver = itemDiver;
    this.itemView = itemView;
    this.msgText = msgText;
    this.realName = realName;
    this.roundImageHashText = roundImageHashText;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFriendValidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached but with layout params built from
   * parent; with true it is added to parent, which must then be non-null.
   */
  @NonNull
  public static NewFriendValidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_friend_validate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The assignment from findViewById casts to each local's declared type, so a view with the right
   * id but a wrong type fails there with ClassCastException rather than reaching the missing-id
   * message.
   */
  @NonNull
  public static NewFriendValidateItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if add_btn through real_name resolve but roundImageHashText does not, the break
    // leaves id at R.id.roundImageHashText, and its full resource name follows the message prefix.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.get_layout_position;
      View getLayoutPosition = rootView.findViewById(id);
      if (getLayoutPosition == null) {
        break missingId;
      }

      id = R.id.item_diver;
      TextView itemDiver = rootView.findViewById(id);
      if (itemDiver == null) {
        break missingId;
      }

      id = R.id.item_view;
      TextView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.roundImageHashText;
      RoundeImageHashCodeTextLayout roundImageHashText = rootView.findViewById(id);
      if (roundImageHashText == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeeded.
      return new NewFriendValidateItemBinding((LinearLayout) rootView, addBtn, getLayoutPosition, itemDiver, itemView, msgText, realName, roundImageHashText, state);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
