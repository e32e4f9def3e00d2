/*
 * Binds one row of the sign_in_special_date_item layout, three TextViews under a LinearLayout
 * root. inflate() creates the row, attaches it to a parent only when asked, and hands it to
 * bind(). bind() can also be called directly on a row that was already inflated. Lookups run
 * close, date, reason, and the first absent one is named in the thrown NullPointerException.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_special_date_item layout that its callers use, each looked up once in bind().
 */
public final class SignInSpecialDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signInSpecialDateItemClose;

  @NonNull
  public final TextView signInSpecialDateItemDate;

  @NonNull
  public final TextView signInSpecialDateItemReason;

  /**
   * Stores the four views as given; being private, it is only reached with non-null views from
   * bind().
   */
  private SignInSpecialDateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView signInSpecialDateItemClose, @NonNull TextView signInSpecialDateItemDate, @NonNull TextView signInSpecialDateItemReason) {
    this.rootView = rootView;
    this.signInSpecialDateItemClose = signInSpecialDateItemClose;
    this.signInSpecialDateItemDate = signInSpecialDateItemDate;
    this.signInSpecialDateItemReason = signInSpecialDateItemReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInSpecialDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInSpecialDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView so that bind() always receives the row itself; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.sign_in_special_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInSpecialDateItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break from any check skips the return and falls through to the error path.
    missingId: {
      id = R.id.sign_in_special_date_item_close;
      TextView signInSpecialDateItemClose = rootView.findViewById(id);
      if (signInSpecialDateItemClose == null) {
        break missingId;
      }

      id = R.id.sign_in_special_date_item_date;
      TextView signInSpecialDateItemDate = rootView.findViewById(id);
      if (signInSpecialDateItemDate == null) {
        break missingId;
      }

      id = R.id.sign_in_special_date_item_reason;
      TextView signInSpecialDateItemReason = rootView.findViewById(id);
      if (signInSpecialDateItemReason == null) {
        break missingId;
      }

      // If the row's root is changed to another container type, this cast throws
      // ClassCastException.
      return new SignInSpecialDateItemBinding((LinearLayout) rootView, signInSpecialDateItemClose, signInSpecialDateItemDate, signInSpecialDateItemReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
