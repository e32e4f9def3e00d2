/*
 * Holds the views of an approval title row: a LinearLayout root with a group-name text and three
 * image buttons, each exposed as a final field. Both inflate overloads end in bind. bind finds
 * every child by id in a fixed order, then either builds the holder or throws an exception naming
 * the first id it could not find.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

public final class WorkspaceCellApprovalTitleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibMore;

  @NonNull
  public final AppCompatImageButton ibMoveDown;

  @NonNull
  public final AppCompatImageButton ibMoveUp;

  @NonNull
  public final AppCompatTextView tvGroupName;

  /**
   * Private, so an instance can only come from bind, after all four children have been found
   * non-null.
   */
  private WorkspaceCellApprovalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibMore, @NonNull AppCompatImageButton ibMoveDown,
      @NonNull AppCompatImageButton ibMoveUp, @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.ibMoveDown = ibMoveDown;
    this.ibMoveUp = ibMoveUp;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceCellApprovalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the row is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceCellApprovalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the row by hand, so a given parent still supplies layout
    // params while bind receives the row's own root. Passing attachToParent true calls addView on
    // parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.workspace_cell_approval_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceCellApprovalTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ib_more;
      AppCompatImageButton ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_move_down;
      AppCompatImageButton ibMoveDown = rootView.findViewById(id);
      if (ibMoveDown == null) {
        break missingId;
      }

      id = R.id.ib_move_up;
      AppCompatImageButton ibMoveUp = rootView.findViewById(id);
      if (ibMoveUp == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new WorkspaceCellApprovalTitleBinding((LinearLayout) rootView, ibMore, ibMoveDown,
          ibMoveUp, tvGroupName);
    }
    // Example: if ib_more is found but ib_move_down is not, id still holds R.id.ib_move_down, and
    // the message ends with that id's full resource name, in the package:id/ib_move_down form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
