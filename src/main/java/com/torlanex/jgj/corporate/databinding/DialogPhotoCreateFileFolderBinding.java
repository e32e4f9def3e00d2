/*
 * Gives typed access to an EditText and three TextViews of the inflated
 * dialog_photo_create_file_folder tree. inflate creates the tree and bind resolves the four views,
 * throwing before construction if any is absent, so callers never receive a partly filled binding.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_photo_create_file_folder layout that its callers use, each looked up once in bind().
 */
public final class DialogPhotoCreateFileFolderBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot hands back this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the only caller.
   */
  private DialogPhotoCreateFileFolderBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull TextView titleText, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.titleText = titleText;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoCreateFileFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoCreateFileFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the root; parent, if given, only shapes layout
    // params.
    View root = inflater.inflate(R.layout.dialog_photo_create_file_folder, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoCreateFileFolderBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // et_name must be an EditText or subclass; a different view class throws ClassCastException
      // on assignment.
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // The id is titleText, unlike the snake_case ids around it; the lookup order still stops at
      // the first null.
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogPhotoCreateFileFolderBinding((LinearLayout) rootView, etName, titleText, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name, e.g. id/titleText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
