/*
 * Holds the views of a member overview row: a remove button, an avatar, and name and telephone
 * texts under a LinearLayout root. inflate creates the row from its layout and hands it to bind.
 * bind looks up the four children in order and throws as soon as one is absent. getRoot returns
 * the root, so callers can place the row or recycle it.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.widget.RadiusImageView;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceCellMemberSelectorOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btRemove;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTelephone;

  /**
   * Reached only from bind, once all four lookups have returned views.
   */
  private WorkspaceCellMemberSelectorOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btRemove, @NonNull RadiusImageView ivAvatar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTelephone) {
    this.rootView = rootView;
    this.btRemove = btRemove;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceCellMemberSelectorOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the row unattached and its root layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceCellMemberSelectorOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attach is false; the row joins the
    // parent only through addView below, and only when attachToParent is true and a parent is
    // given.
    View root = inflater.inflate(R.layout.workspace_cell_member_selector_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceCellMemberSelectorOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // findViewById searches only the subtree of rootView. Ids such as tv_name that are reused by
    // other layouts therefore resolve to this row's own views.
    missingId: {
      id = R.id.bt_remove;
      AppCompatButton btRemove = rootView.findViewById(id);
      if (btRemove == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      AppCompatTextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to the layout's root type.
      return new WorkspaceCellMemberSelectorOverviewBinding((LinearLayout) rootView, btRemove,
          ivAvatar, tvName, tvTelephone);
    }
    // If bt_remove is the child that is missing, the loop stops at the first check with id equal
    // to R.id.bt_remove, and that name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
