/*
 * Holds typed references to the views of an inflated item_recent_photo tree: a grid, a mark
 * container and five text views. The inflate overloads build the tree and pass it to bind().
 * bind() looks up every child by id in a fixed order and calls the private constructor only when
 * all seven were found. The root must be a LinearLayout, since bind() casts it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.WrapGridview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_recent_photo layout that its callers use, each looked up once in bind().
 */
public final class ItemRecentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapGridview gridView;

  @NonNull
  public final LinearLayout layoutMark;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind() is the only way to get an instance, and every argument has already passed
   * its null check there.
   */
  private ItemRecentPhotoBinding(@NonNull LinearLayout rootView, @NonNull WrapGridview gridView, @NonNull LinearLayout layoutMark, @NonNull TextView tvAdd, @NonNull TextView tvMark, @NonNull TextView tvModify, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.layoutMark = layoutMark;
    this.tvAdd = tvAdd;
    this.tvMark = tvMark;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent turns the root's layout_ attributes into layout params,
    // and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and addView does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPhotoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A failed lookup leaves the block with id still holding that view's id. The return at the end
    // runs only when all seven lookups succeed.
    missingId: {
      id = R.id.grid_view;
      WrapGridview gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layout_mark;
      LinearLayout layoutMark = rootView.findViewById(id);
      if (layoutMark == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecentPhotoBinding((LinearLayout) rootView, gridView, layoutMark, tvAdd, tvMark, tvModify, tvName, tvTime);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // tv_time gives a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
