/*
 * Holds typed references to the root LinearLayout and two child views of one inflated
 * dialog_company_manage_delete_content tree. Both inflate overloads build the tree and hand its
 * root to bind, so every instance comes from bind. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the dialog_company_manage_delete_content layout that its callers use, each looked up once in bind().
 */
public final class DialogCompanyManageDeleteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentList;

  @NonNull
  public final TextView tvContent;

  private DialogCompanyManageDeleteContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContentList, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llContentList = llContentList;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyManageDeleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyManageDeleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's own root instead of parent. A given parent
    // still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_company_manage_delete_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyManageDeleteContentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups stop at the first miss, so if both views are absent, id still holds ll_content_list
    // and only that name is reported.
    missingId: {
      id = R.id.ll_content_list;
      LinearLayout llContentList = rootView.findViewById(id);
      if (llContentList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCompanyManageDeleteContentBinding((LinearLayout) rootView, llContentList, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
