/*
 * Gives typed access to the four views of the workspace_project_list_item layout: three text views
 * and a ScaffoldAvatarView. inflate creates the layout and forwards its root to bind. bind
 * resolves each id in turn and throws a NullPointerException naming the first missing one. The
 * root must be a LinearLayout, since bind casts it.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_project_list_item layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceProjectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final ScaffoldAvatarView teamHeads;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView txtGroupName;

  private WorkspaceProjectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomDesc, @NonNull ScaffoldAvatarView teamHeads, @NonNull TextView tvPersonCount, @NonNull TextView txtGroupName) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.teamHeads = teamHeads;
    this.tvPersonCount = tvPersonCount;
    this.txtGroupName = txtGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container-specific layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this layout's root. With a non-null parent, the XML
    // layout params are still built for it.
    View root = inflater.inflate(R.layout.workspace_project_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceProjectListItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookup order decides which id is reported. If both team_heads and txt_group_name are
    // missing, only team_heads is named, because the first failure breaks out.
    missingId: {
      id = R.id.bottom_desc;
      TextView bottomDesc = rootView.findViewById(id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.team_heads;
      ScaffoldAvatarView teamHeads = rootView.findViewById(id);
      if (teamHeads == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = rootView.findViewById(id);
      if (txtGroupName == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout without a check.
      return new WorkspaceProjectListItemBinding((LinearLayout) rootView, bottomDesc, teamHeads, tvPersonCount, txtGroupName);
    }
    // id is the one whose lookup failed; getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
