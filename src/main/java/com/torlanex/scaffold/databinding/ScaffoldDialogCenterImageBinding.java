/*
 * Binds the scaffold_dialog_center_image layout: a LinearLayout root holding an ImageView with id
 * image and an AppCompatImageView with id iv_close. Callers reach it through inflate, which always
 * ends in bind, or by calling bind on an existing view.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_dialog_center_image layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldDialogCenterImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView ivClose;

  private ScaffoldDialogCenterImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.image = image;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldDialogCenterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root, so no LayoutParams come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldDialogCenterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, if given, only shapes its
    // LayoutParams until addView attaches it.
    View root = inflater.inflate(R.layout.scaffold_dialog_center_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldDialogCenterImageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The declared AppCompatImageView type is cast on assignment, so a plain ImageView under
      // iv_close throws ClassCastException rather than taking the missing-view path.
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new ScaffoldDialogCenterImageBinding((LinearLayout) rootView, image, ivClose);
    }
    // Reports whichever of image or iv_close was looked up last, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
