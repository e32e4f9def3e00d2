/*
 * Binds the scaffold_dialog_single_contained_button_just_message layout: its LinearLayout root,
 * the bt_action Button and the tv_message TextView. Views come from inflating the layout or from
 * bind on an existing tree. Either way, bind checks both ids and throws NullPointerException
 * naming the first one absent.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_dialog_single_contained_button_just_message layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldDialogSingleContainedButtonJustMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final TextView tvMessage;

  private ScaffoldDialogSingleContainedButtonJustMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btAction, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldDialogSingleContainedButtonJustMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldDialogSingleContainedButtonJustMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, which bind needs; a given parent only supplies
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.scaffold_dialog_single_contained_button_just_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldDialogSingleContainedButtonJustMessageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_action;
      // bt_action is cast to Button here, so a view of another class with that id throws
      // ClassCastException.
      Button btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ScaffoldDialogSingleContainedButtonJustMessageBinding((LinearLayout) rootView, btAction, tvMessage);
    }
    // id names tv_message only when bt_action was found and tv_message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
