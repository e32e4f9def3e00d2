/*
 * Holds typed references to the views of an inflated item_share_pro_team tree: three text views
 * and a NineGroupChatGridImageView. The inflate overloads create the tree and call bind(). bind()
 * checks each of the four ids in turn and throws with the first missing id's resource name instead
 * of building a partial binding. The root must be a LinearLayout, because bind() casts it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.NineGroupChatGridImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_share_pro_team layout that its callers use, each looked up once in bind().
 */
public final class ItemShareProTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDiver;

  @NonNull
  public final TextView membersNum;

  @NonNull
  public final TextView proName;

  @NonNull
  public final NineGroupChatGridImageView teamHeads;

  /**
   * Private; reached only from bind(), after all four views were found.
   */
  private ItemShareProTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDiver, @NonNull TextView membersNum, @NonNull TextView proName, @NonNull NineGroupChatGridImageView teamHeads) {
    this.rootView = rootView;
    this.itemDiver = itemDiver;
    this.membersNum = membersNum;
    this.proName = proName;
    this.teamHeads = teamHeads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareProTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareProTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. The explicit addView
    // then attaches the view, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_pro_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareProTeamBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in the order item_diver, members_num, pro_name, team_heads. The first null skips
    // the rest, so only the earliest missing id is reported even if several are absent.
    missingId: {
      id = R.id.item_diver;
      TextView itemDiver = rootView.findViewById(id);
      if (itemDiver == null) {
        break missingId;
      }

      id = R.id.members_num;
      TextView membersNum = rootView.findViewById(id);
      if (membersNum == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.team_heads;
      NineGroupChatGridImageView teamHeads = rootView.findViewById(id);
      if (teamHeads == null) {
        break missingId;
      }

      return new ItemShareProTeamBinding((LinearLayout) rootView, itemDiver, membersNum, proName, teamHeads);
    }
    // getResourceName resolves the id recorded at the failing lookup into package:type/entry form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
