package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_dialog_sava_pic layout: the root is the one text view.
 */
public final class SignInDialogSavaPicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SignInDialogSavaPicBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogSavaPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogSavaPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_dialog_sava_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogSavaPicBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SignInDialogSavaPicBinding((TextView) rootView);
  }
}
