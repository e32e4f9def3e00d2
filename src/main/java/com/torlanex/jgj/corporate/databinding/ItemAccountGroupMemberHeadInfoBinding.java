/*
 * Binds seven views of a member row whose root is a LinearLayout: four ImageViews, an inner
 * LinearLayout, a ScaffoldAvatarView and a TextView. inflate builds the tree and hands it to bind,
 * and bind also works on trees inflated elsewhere. bind resolves the ids in alphabetical order and
 * either passes all seven views to the private constructor or throws naming the first id not
 * found. Callers then use the public final fields and place getRoot() in their container.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_account_group_member_head_info layout that its callers use, each looked up once in bind().
 */
public final class ItemAccountGroupMemberHeadInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageView fields are told apart only by their ids in bind; their type alone does not
   * distinguish them.
   */
  @NonNull
  public final ImageView imgGou;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final ImageView imgTodayAccount;

  @NonNull
  public final ImageView imgUnmode;

  @NonNull
  public final LinearLayout linMember;

  /**
   * Looked up under R.id.roundImageHashText and cast to ScaffoldAvatarView by the assignment in
   * bind, so a view of any other class under that id throws ClassCastException.
   */
  @NonNull
  public final ScaffoldAvatarView roundImageHashText;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order must follow bind's call. The four ImageView arguments can be swapped without a
   * compile error, but each field would then hold another view.
   */
  private ItemAccountGroupMemberHeadInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGou, @NonNull ImageView imgMy, @NonNull ImageView imgTodayAccount, @NonNull ImageView imgUnmode, @NonNull LinearLayout linMember, @NonNull ScaffoldAvatarView roundImageHashText, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgGou = imgGou;
    this.imgMy = imgMy;
    this.imgTodayAccount = imgTodayAccount;
    this.imgUnmode = imgUnmode;
    this.linMember = linMember;
    this.roundImageHashText = roundImageHashText;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountGroupMemberHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountGroupMemberHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the branch below adds the root only when asked and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.item_account_group_member_head_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountGroupMemberHeadInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If img_my and tv_name are both missing, the block exits at img_my, the second check, and the
    // message names only that id.
    missingId: {
      id = R.id.img_gou;
      ImageView imgGou = rootView.findViewById(id);
      if (imgGou == null) {
        break missingId;
      }

      id = R.id.img_my;
      ImageView imgMy = rootView.findViewById(id);
      if (imgMy == null) {
        break missingId;
      }

      id = R.id.img_today_account;
      ImageView imgTodayAccount = rootView.findViewById(id);
      if (imgTodayAccount == null) {
        break missingId;
      }

      id = R.id.img_unmode;
      ImageView imgUnmode = rootView.findViewById(id);
      if (imgUnmode == null) {
        break missingId;
      }

      id = R.id.lin_member;
      LinearLayout linMember = rootView.findViewById(id);
      if (linMember == null) {
        break missingId;
      }

      id = R.id.roundImageHashText;
      ScaffoldAvatarView roundImageHashText = rootView.findViewById(id);
      if (roundImageHashText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All seven references are non-null at this point, which backs the @NonNull on every field.
      return new ItemAccountGroupMemberHeadInfoBinding((LinearLayout) rootView, imgGou, imgMy, imgTodayAccount, imgUnmode, linMember, roundImageHashText, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
