/*
 * Wraps the group_info layout: four buttons, a bottom LinearLayout, a ListView, a plain View, a
 * DrawerLayout and a DrawerSelectLabor view. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up nine ids in declaration order and throws a NullPointerException
 * naming the first one it cannot find. The root is cast to LinearLayout, so the DrawerLayout is
 * found as a descendant of the root, not as the root itself.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortario.mvvm.laborteam.DrawerSelectLabor;
import com.torlanex.jgj.corporate.R;

/**
 * Views of the group_info layout that its callers use, each looked up once in bind().
 */
public final class GroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteGroup;

  @NonNull
  public final Button btnGoToAccount;

  @NonNull
  public final Button btnGoToEvaluate;

  @NonNull
  public final Button btnModifyGroupInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Found under the root; its type means the view under layout_drawer must be a DrawerLayout or a
   * subclass.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * Typed as DrawerSelectLabor, so the view under layout_drawer_child must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawerSelectLabor layoutDrawerChild;

  @NonNull
  public final ListView listView;

  /**
   * A plain View, so bind accepts any view class for view_line_temp.
   */
  @NonNull
  public final View viewLineTemp;

  private GroupInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteGroup, @NonNull Button btnGoToAccount, @NonNull Button btnGoToEvaluate, @NonNull Button btnModifyGroupInfo, @NonNull LinearLayout layoutBottom, @NonNull DrawerLayout layoutDrawer, @NonNull DrawerSelectLabor layoutDrawerChild, @NonNull ListView listView, @NonNull View viewLineTemp) {
    this.rootView = rootView;
    this.btnDeleteGroup = btnDeleteGroup;
    this.btnGoToAccount = btnGoToAccount;
    this.btnGoToEvaluate = btnGoToEvaluate;
    this.btnModifyGroupInfo = btnModifyGroupInfo;
    this.layoutBottom = layoutBottom;
    this.layoutDrawer = layoutDrawer;
    this.layoutDrawerChild = layoutDrawerChild;
    this.listView = listView;
    this.viewLineTemp = viewLineTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView below rather than the inflater, which keeps the inflated
    // view, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups search the whole tree under the root, so views nested inside the drawer are found
    // here too. A null result breaks to the throw with id still naming that view; a missing
    // listView, for example, leaves id at R.id.listView after seven successful lookups.
    missingId: {
      id = R.id.btn_delete_group;
      Button btnDeleteGroup = rootView.findViewById(id);
      if (btnDeleteGroup == null) {
        break missingId;
      }

      id = R.id.btn_go_to_account;
      Button btnGoToAccount = rootView.findViewById(id);
      if (btnGoToAccount == null) {
        break missingId;
      }

      id = R.id.btn_go_to_evaluate;
      Button btnGoToEvaluate = rootView.findViewById(id);
      if (btnGoToEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_modify_group_info;
      Button btnModifyGroupInfo = rootView.findViewById(id);
      if (btnModifyGroupInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      DrawerLayout layoutDrawer = rootView.findViewById(id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_drawer_child;
      DrawerSelectLabor layoutDrawerChild = rootView.findViewById(id);
      if (layoutDrawerChild == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.view_line_temp;
      View viewLineTemp = rootView.findViewById(id);
      if (viewLineTemp == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast requires a LinearLayout root.
      return new GroupInfoBinding((LinearLayout) rootView, btnDeleteGroup, btnGoToAccount, btnGoToEvaluate, btnModifyGroupInfo, layoutBottom, layoutDrawer, layoutDrawerChild, listView, viewLineTemp);
    }
    // The resource name of the first missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
