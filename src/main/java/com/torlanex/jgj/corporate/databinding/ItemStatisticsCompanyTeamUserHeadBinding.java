/*
 * Holds typed references to the head icon layout and four text views of
 * item_statistics_company_team_user_head, a merge layout. Its only inflate overload takes a
 * required parent and binds from that parent, so the binding's root is the caller's own ViewGroup
 * rather than a view created here. bind() checks five ids in order and throws naming the first
 * missing one. Because no cast is applied, any View can serve as the root.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_statistics_company_team_user_head layout that its callers use, each looked up once in bind().
 */
public final class ItemStatisticsCompanyTeamUserHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundeImageHashCodeTextLayout ivHeadIcon;

  @NonNull
  public final TextView small99Text;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSupplementarySignature;

  private ItemStatisticsCompanyTeamUserHeadBinding(@NonNull View rootView, @NonNull RoundeImageHashCodeTextLayout ivHeadIcon, @NonNull TextView small99Text, @NonNull TextView tvAttachmentName, @NonNull TextView tvRealName, @NonNull TextView tvSupplementarySignature) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.small99Text = small99Text;
    this.tvAttachmentName = tvAttachmentName;
    this.tvRealName = tvRealName;
    this.tvSupplementarySignature = tvSupplementarySignature;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static ItemStatisticsCompanyTeamUserHeadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, since a merge layout cannot be inflated
    // without a parent to receive its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; bind() searches from parent, which now contains the merged
    // views.
    inflater.inflate(R.layout.item_statistics_company_team_user_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemStatisticsCompanyTeamUserHeadBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // findViewById searches all of rootView's subtree. If parent already holds another view with
    // one of these ids, the first match found is the one bound.
    missingId: {
      id = R.id.iv_head_icon;
      RoundeImageHashCodeTextLayout ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.small99_text;
      TextView small99Text = rootView.findViewById(id);
      if (small99Text == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = rootView.findViewById(id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_signature;
      TextView tvSupplementarySignature = rootView.findViewById(id);
      if (tvSupplementarySignature == null) {
        break missingId;
      }

      return new ItemStatisticsCompanyTeamUserHeadBinding(rootView, ivHeadIcon, small99Text, tvAttachmentName, tvRealName, tvSupplementarySignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
