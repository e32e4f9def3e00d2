/*
 * Wraps the RecyclerView and text view of the activity_delete_team_member layout in a typed
 * binding. The inflate overloads build the tree and pass its root to bind. bind looks both views
 * up by id and returns a binding only when both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_delete_team_member layout that its callers use, each looked up once in bind().
 */
public final class ActivityDeleteTeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeleteConfirm;

  private ActivityDeleteTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvDeleteConfirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDeleteConfirm = tvDeleteConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to parent below only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteTeamMemberBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view,
    // for example tv_delete_confirm when only the RecyclerView was found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm;
      TextView tvDeleteConfirm = rootView.findViewById(id);
      if (tvDeleteConfirm == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for this cast.
      return new ActivityDeleteTeamMemberBinding((LinearLayout) rootView, recyclerView, tvDeleteConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
