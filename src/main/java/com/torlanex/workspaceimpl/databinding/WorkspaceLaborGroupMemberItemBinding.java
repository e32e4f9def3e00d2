/*
 * Gives typed access to the eleven views of a group-member item under its LinearLayout root.
 * inflate() creates the tree and delegates to bind(), which looks up each id in a fixed order. It
 * stops at the first id it cannot find and throws with that id's resource name. bind() calls the
 * private constructor only when all eleven are found, so every field of a returned binding is
 * non-null.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_labor_group_member_item layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLaborGroupMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLaborGroupMemberAge;

  @NonNull
  public final TextView tvLaborGroupMemberType;

  @NonNull
  public final TextView tvLaborMemberItemJoinOrExit;

  @NonNull
  public final TextView tvLaborMemberItemLine;

  @NonNull
  public final TextView tvLaborMemberItemName;

  @NonNull
  public final TextView tvLaborMemberItemRealName;

  @NonNull
  public final TextView tvLaborMemberItemRole;

  @NonNull
  public final TextView tvTagJoin;

  /**
   * Typed JGJUITextView, so the view with id tv_tag_real_name must be that class or a subclass of
   * it.
   */
  @NonNull
  public final JGJUITextView tvTagRealName;

  /**
   * Plain View fields like this one and viewTagLine accept any widget class, so bind() checks only
   * that the id is present.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTagLine;

  /**
   * The constructor is private, so bind() is the only way to get an instance and no field can hold
   * a view that bind() did not find.
   */
  private WorkspaceLaborGroupMemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLaborGroupMemberAge, @NonNull TextView tvLaborGroupMemberType, @NonNull TextView tvLaborMemberItemJoinOrExit, @NonNull TextView tvLaborMemberItemLine, @NonNull TextView tvLaborMemberItemName, @NonNull TextView tvLaborMemberItemRealName, @NonNull TextView tvLaborMemberItemRole, @NonNull TextView tvTagJoin, @NonNull JGJUITextView tvTagRealName, @NonNull View viewLine, @NonNull View viewTagLine) {
    this.rootView = rootView;
    this.tvLaborGroupMemberAge = tvLaborGroupMemberAge;
    this.tvLaborGroupMemberType = tvLaborGroupMemberType;
    this.tvLaborMemberItemJoinOrExit = tvLaborMemberItemJoinOrExit;
    this.tvLaborMemberItemLine = tvLaborMemberItemLine;
    this.tvLaborMemberItemName = tvLaborMemberItemName;
    this.tvLaborMemberItemRealName = tvLaborMemberItemRealName;
    this.tvLaborMemberItemRole = tvLaborMemberItemRole;
    this.tvTagJoin = tvTagJoin;
    this.tvTagRealName = tvTagRealName;
    this.viewLine = viewLine;
    this.viewTagLine = viewTagLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static WorkspaceLaborGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from and the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLaborGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. With true it would return
    // parent, and bind() would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.workspace_labor_group_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLaborGroupMemberItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The label and the local String below can both be named missingId because Java keeps label
    // names apart from variable names.
    missingId: {
      id = R.id.tv_labor_group_member_age;
      TextView tvLaborGroupMemberAge = rootView.findViewById(id);
      if (tvLaborGroupMemberAge == null) {
        break missingId;
      }

      id = R.id.tv_labor_group_member_type;
      TextView tvLaborGroupMemberType = rootView.findViewById(id);
      if (tvLaborGroupMemberType == null) {
        break missingId;
      }

      id = R.id.tv_labor_member_item_join_or_exit;
      TextView tvLaborMemberItemJoinOrExit = rootView.findViewById(id);
      if (tvLaborMemberItemJoinOrExit == null) {
        break missingId;
      }

      id = R.id.tv_labor_member_item_line;
      TextView tvLaborMemberItemLine = rootView.findViewById(id);
      if (tvLaborMemberItemLine == null) {
        break missingId;
      }

      id = R.id.tv_labor_member_item_name;
      TextView tvLaborMemberItemName = rootView.findViewById(id);
      if (tvLaborMemberItemName == null) {
        break missingId;
      }

      id = R.id.tv_labor_member_item_real_name;
      TextView tvLaborMemberItemRealName = rootView.findViewById(id);
      if (tvLaborMemberItemRealName == null) {
        break missingId;
      }

      id = R.id.tv_labor_member_item_role;
      TextView tvLaborMemberItemRole = rootView.findViewById(id);
      if (tvLaborMemberItemRole == null) {
        break missingId;
      }

      id = R.id.tv_tag_join;
      TextView tvTagJoin = rootView.findViewById(id);
      if (tvTagJoin == null) {
        break missingId;
      }

      id = R.id.tv_tag_real_name;
      // The local's type, JGJUITextView, sets the result type of findViewById. A different class
      // at this id therefore throws ClassCastException here instead of taking the missing-id path.
      JGJUITextView tvTagRealName = rootView.findViewById(id);
      if (tvTagRealName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tag_line;
      View viewTagLine = rootView.findViewById(id);
      if (viewTagLine == null) {
        break missingId;
      }

      return new WorkspaceLaborGroupMemberItemBinding((LinearLayout) rootView, tvLaborGroupMemberAge, tvLaborGroupMemberType, tvLaborMemberItemJoinOrExit, tvLaborMemberItemLine, tvLaborMemberItemName, tvLaborMemberItemRealName, tvLaborMemberItemRole, tvTagJoin, tvTagRealName, viewLine, viewTagLine);
    }
    // Worked case: if view_line is absent, the nine lookups before it succeed and id holds
    // R.id.view_line at the break. Those nine views are discarded, and the message ends with
    // view_line's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
