/*
 * Wraps the item_photo_file_list layout, holding its LinearLayout root, an ImageView and a
 * TextView. bind() finds both children under the root and constructs the binding only when both
 * exist, otherwise throwing with the missing id's name. inflate() creates the tree and calls
 * bind().
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_photo_file_list layout that its callers use, each looked up once in bind().
 */
public final class ItemPhotoFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvFile;

  private ItemPhotoFileListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore, @NonNull TextView tvFile) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.tvFile = tvFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind(). Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoFileListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException unless rootView
      // is a LinearLayout.
      return new ItemPhotoFileListBinding((LinearLayout) rootView, imgMore, tvFile);
    }
    // With img_more present but tv_file absent, id holds R.id.tv_file here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
