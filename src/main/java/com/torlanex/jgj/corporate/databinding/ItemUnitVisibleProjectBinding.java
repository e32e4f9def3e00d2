/*
 * Inflates or wraps an item_unit_visible_project view tree and exposes its LinearLayout root with
 * a CheckBox and three TextView children. Construction goes only through bind, which fetches the
 * four children in a fixed order and hands them to the private constructor, so an instance has
 * every view set and callers can read the public final fields directly.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_unit_visible_project layout that its callers use, each looked up once in bind().
 */
public final class ItemUnitVisibleProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView; bind looks it up first, so a missing cb_file_pick is
   * reported before any of the text views are checked.
   */
  @NonNull
  public final CheckBox cbFilePick;

  @NonNull
  public final TextView itemView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvProjectName;

  private ItemUnitVisibleProjectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFilePick, @NonNull TextView itemView, @NonNull TextView tvDelete, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.cbFilePick = cbFilePick;
    this.itemView = itemView;
    this.tvDelete = tvDelete;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitVisibleProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitVisibleProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit_visible_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitVisibleProjectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only a
    // complete set of children reaches the return inside it.
    missingId: {
      id = R.id.cb_file_pick;
      CheckBox cbFilePick = rootView.findViewById(id);
      if (cbFilePick == null) {
        break missingId;
      }

      id = R.id.item_view;
      TextView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // With cb_file_pick and item_view present but tv_delete and tv_project_name both missing, id
      // still holds tv_delete when the block exits, so only that name appears in the exception.
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new ItemUnitVisibleProjectBinding((LinearLayout) rootView, cbFilePick, itemView, tvDelete, tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
