/*
 * Binds the item_select_work_team layout to an ImageView and two TextViews. inflate() creates the
 * tree, optionally adding it to a parent. bind() finds image, txt_foreman_name and txt_team_name
 * in that order. The binding is built only when all three exist; otherwise a NullPointerException
 * names the first id not found.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the item_select_work_team layout that its callers use, each looked up once in bind().
 */
public final class ItemSelectWorkTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed; bind() rejects a tree without it.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtForemanName;

  @NonNull
  public final TextView txtTeamName;

  private ItemSelectWorkTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView txtForemanName, @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.image = image;
    this.txtForemanName = txtForemanName;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWorkTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWorkTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this root; the parent, if any, supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_select_work_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWorkTeamBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.image;
      // If image names a view that is not an ImageView, this assignment throws ClassCastException
      // instead of the missing-view error.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_foreman_name;
      TextView txtForemanName = rootView.findViewById(id);
      if (txtForemanName == null) {
        break missingId;
      }

      // Checked last, so it is reported only when image and txt_foreman_name were both found.
      id = R.id.txt_team_name;
      TextView txtTeamName = rootView.findViewById(id);
      if (txtTeamName == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so their order must match the constructor or the
      // fields would be crossed silently.
      return new ItemSelectWorkTeamBinding((LinearLayout) rootView, image, txtForemanName, txtTeamName);
    }
    // id holds the id whose lookup broke the block, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
