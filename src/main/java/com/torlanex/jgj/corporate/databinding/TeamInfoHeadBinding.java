/*
 * Builds a holder for the team_info_head view tree: a LinearLayout root with a nested
 * LinearLayout, an ImageView, a GridView, a NineGroupChatGridImageView and five TextViews.
 * inflate() inflates the layout and calls bind() on the result. bind() resolves the nine children
 * by id in a fixed order and returns the holder only when all are present. bind() checks ids and
 * types only, not which layout produced the tree, so any tree rooted at a LinearLayout containing
 * all nine ids of the right types would bind too.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.NineGroupChatGridImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the team_info_head layout that its callers use, each looked up once in bind().
 */
public final class TeamInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupFoldExpand;

  @NonNull
  public final ImageView imgDefaultGrouphead;

  @NonNull
  public final GridView memberGrid;

  @NonNull
  public final TextView proMemberNum;

  @NonNull
  public final TextView proName;

  @NonNull
  public final NineGroupChatGridImageView teamHeads;

  @NonNull
  public final TextView txtImg;

  @NonNull
  public final TextView txtMemberSize;

  @NonNull
  public final TextView txtNoVerifyCount;

  private TeamInfoHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupFoldExpand, @NonNull ImageView imgDefaultGrouphead, @NonNull GridView memberGrid, @NonNull TextView proMemberNum, @NonNull TextView proName, @NonNull NineGroupChatGridImageView teamHeads, @NonNull TextView txtImg, @NonNull TextView txtMemberSize, @NonNull TextView txtNoVerifyCount) {
    this.rootView = rootView;
    this.groupFoldExpand = groupFoldExpand;
    this.imgDefaultGrouphead = imgDefaultGrouphead;
    this.memberGrid = memberGrid;
    this.proMemberNum = proMemberNum;
    this.proName = proName;
    this.teamHeads = teamHeads;
    this.txtImg = txtImg;
    this.txtMemberSize = txtMemberSize;
    this.txtNoVerifyCount = txtNoVerifyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating with no parent; the returned root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the team_info_head root itself; parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.team_info_head, parent, false);
    if (attachToParent) {
      // Adding happens here instead of inside inflate, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInfoHeadBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.group_fold_expand;
      LinearLayout groupFoldExpand = rootView.findViewById(id);
      if (groupFoldExpand == null) {
        break missingId;
      }

      id = R.id.img_default_grouphead;
      ImageView imgDefaultGrouphead = rootView.findViewById(id);
      if (imgDefaultGrouphead == null) {
        break missingId;
      }

      id = R.id.member_grid;
      GridView memberGrid = rootView.findViewById(id);
      if (memberGrid == null) {
        break missingId;
      }

      id = R.id.pro_member_num;
      TextView proMemberNum = rootView.findViewById(id);
      if (proMemberNum == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.team_heads;
      // Cast to NineGroupChatGridImageView; a view of another class under team_heads throws
      // ClassCastException instead of being reported as missing.
      NineGroupChatGridImageView teamHeads = rootView.findViewById(id);
      if (teamHeads == null) {
        break missingId;
      }

      id = R.id.txt_img;
      TextView txtImg = rootView.findViewById(id);
      if (txtImg == null) {
        break missingId;
      }

      id = R.id.txt_member_size;
      TextView txtMemberSize = rootView.findViewById(id);
      if (txtMemberSize == null) {
        break missingId;
      }

      id = R.id.txt_no_verify_count;
      TextView txtNoVerifyCount = rootView.findViewById(id);
      if (txtNoVerifyCount == null) {
        break missingId;
      }

      // All nine children were found; the root's own type is checked only now, by this cast to
      // LinearLayout.
      return new TeamInfoHeadBinding((LinearLayout) rootView, groupFoldExpand, imgDefaultGrouphead, memberGrid, proMemberNum, proName, teamHeads, txtImg, txtMemberSize, txtNoVerifyCount);
    }
    // id is whatever lookup failed first. For example, with proMemberNum absent the message ends
    // in id/pro_member_num, and the five later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
