/*
 * Binds one row of the sign_in_face_manager_item layout: four text views and a
 * RoundeImageHashCodeTextLayout under a LinearLayout root. Callers either inflate the row,
 * optionally adding it to a parent, or pass an already inflated row to bind(). bind() resolves the
 * five ids one after another in the order deal, head, line, name, phone, and stops at the first
 * miss. If two ids are absent, only the earlier one appears in the exception message.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_face_manager_item layout that its callers use, each looked up once in bind().
 */
public final class SignInFaceManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faceManagerItemDeal;

  @NonNull
  public final RoundeImageHashCodeTextLayout faceManagerItemHead;

  @NonNull
  public final TextView faceManagerItemLine;

  @NonNull
  public final TextView faceManagerItemName;

  @NonNull
  public final TextView faceManagerItemPhone;

  /**
   * All fields are final and set once here, so a binding never changes which views it points to.
   */
  private SignInFaceManagerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView faceManagerItemDeal, @NonNull RoundeImageHashCodeTextLayout faceManagerItemHead, @NonNull TextView faceManagerItemLine, @NonNull TextView faceManagerItemName, @NonNull TextView faceManagerItemPhone) {
    this.rootView = rootView;
    this.faceManagerItemDeal = faceManagerItemDeal;
    this.faceManagerItemHead = faceManagerItemHead;
    this.faceManagerItemLine = faceManagerItemLine;
    this.faceManagerItemName = faceManagerItemName;
    this.faceManagerItemPhone = faceManagerItemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFaceManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the row goes into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFaceManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_face_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFaceManagerItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.face_manager_item_deal;
      TextView faceManagerItemDeal = rootView.findViewById(id);
      if (faceManagerItemDeal == null) {
        break missingId;
      }

      id = R.id.face_manager_item_head;
      // findViewById is generic, so the result is assigned straight to the custom type; a view
      // with this id but another type throws ClassCastException here.
      RoundeImageHashCodeTextLayout faceManagerItemHead = rootView.findViewById(id);
      if (faceManagerItemHead == null) {
        break missingId;
      }

      id = R.id.face_manager_item_line;
      TextView faceManagerItemLine = rootView.findViewById(id);
      if (faceManagerItemLine == null) {
        break missingId;
      }

      id = R.id.face_manager_item_name;
      TextView faceManagerItemName = rootView.findViewById(id);
      if (faceManagerItemName == null) {
        break missingId;
      }

      id = R.id.face_manager_item_phone;
      TextView faceManagerItemPhone = rootView.findViewById(id);
      if (faceManagerItemPhone == null) {
        break missingId;
      }

      return new SignInFaceManagerItemBinding((LinearLayout) rootView, faceManagerItemDeal, faceManagerItemHead, faceManagerItemLine, faceManagerItemName, faceManagerItemPhone);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
