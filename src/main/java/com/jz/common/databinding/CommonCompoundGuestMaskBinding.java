package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.common.R;

/**
 * Views of the common_compound_guest_mask layout that its callers use, each looked up once in bind().
 */
public final class CommonCompoundGuestMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonCompoundGuestMaskBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static CommonCompoundGuestMaskBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_compound_guest_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonCompoundGuestMaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonCompoundGuestMaskBinding(rootView);
  }
}
