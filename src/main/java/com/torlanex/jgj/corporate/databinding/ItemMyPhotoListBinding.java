/*
 * Wraps the item_my_photo_list layout, holding its LinearLayout root, an ImageView and two
 * TextViews. inflate() builds the view tree and passes it to bind(). bind() finds the three
 * children in order and constructs the binding only if all are present, otherwise throwing with
 * the first absent id's name.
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
 * Views of the item_my_photo_list layout that its callers use, each looked up once in bind().
 */
public final class ItemMyPhotoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvPermission;

  /**
   * Private, so instances only come from bind() with all three views found.
   */
  private ItemMyPhotoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgExpand, @NonNull TextView tvFile, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.tvFile = tvFile;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent. parent only supplies layout params,
    // and attaching via addView below needs it non-null.
    View root = inflater.inflate(R.layout.item_my_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPhotoListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // img_expand is checked first, so if it and tv_permission are both absent, only img_expand
      // is named in the exception.
      id = R.id.img_expand;
      ImageView imgExpand = rootView.findViewById(id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ItemMyPhotoListBinding((LinearLayout) rootView, imgExpand, tvFile, tvPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
