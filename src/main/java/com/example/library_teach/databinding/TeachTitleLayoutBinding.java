/*
 * Gives typed access to the teach_title_layout layout. bind() finds its two TextViews by id, in
 * order, and keeps them in final fields, and inflate() builds the layout and calls bind().
 * ActivityNoteBookExportBinding calls bind() on its layout_title view.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the teach_title_layout layout that its callers use, each looked up once in bind().
 */
public final class TeachTitleLayoutBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout; a different top element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  private TeachTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRightTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.teach_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachTitleLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A missing view breaks out here, skipping the return, and the throw names its id.
    missingId: {
      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TeachTitleLayoutBinding((LinearLayout) rootView, tvRightTitle, tvTitle);
    }
    // The name has the form package:id/entry, such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
