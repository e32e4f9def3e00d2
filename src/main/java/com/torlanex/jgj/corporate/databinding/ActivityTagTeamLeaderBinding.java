/*
 * Binds the activity_tag_team_leader hierarchy: an add button, an avatar view, a foreman info
 * block with name and phone text views, and a RecyclerView. The inflate overloads create the
 * hierarchy and delegate to bind. bind looks up six ids in order and builds the instance only if
 * all six are found; otherwise it throws, naming the first absent id. No included layout is nested
 * here, so every field is a view found directly under the root.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_tag_team_leader layout that its callers use, each looked up once in bind().
 */
public final class ActivityTagTeamLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * If the view at iv_avatar is of some other type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout ivAvatar;

  @NonNull
  public final LinearLayout layoutForemanInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvForemanName;

  @NonNull
  public final TextView tvForemanPhone;

  private ActivityTagTeamLeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull RoundeImageHashCodeTextLayout ivAvatar, @NonNull LinearLayout layoutForemanInfo, @NonNull RecyclerView recyclerView, @NonNull TextView tvForemanName, @NonNull TextView tvForemanPhone) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAvatar = ivAvatar;
    this.layoutForemanInfo = layoutForemanInfo;
    this.recyclerView = recyclerView;
    this.tvForemanName = tvForemanName;
    this.tvForemanPhone = tvForemanPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagTeamLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagTeamLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, is used only for layout params at this point; the root is attached
    // separately below.
    View root = inflater.inflate(R.layout.activity_tag_team_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagTeamLeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundeImageHashCodeTextLayout ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_foreman_info;
      LinearLayout layoutForemanInfo = rootView.findViewById(id);
      if (layoutForemanInfo == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so the first view with this id
      // anywhere below the root is taken.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_foreman_name;
      TextView tvForemanName = rootView.findViewById(id);
      if (tvForemanName == null) {
        break missingId;
      }

      id = R.id.tv_foreman_phone;
      TextView tvForemanPhone = rootView.findViewById(id);
      if (tvForemanPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityTagTeamLeaderBinding((LinearLayout) rootView, btnAdd, ivAvatar, layoutForemanInfo, recyclerView, tvForemanName, tvForemanPhone);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
