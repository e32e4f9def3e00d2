/*
 * Binds the layout_item_of_project_selector_for_dialog layout to typed references: a create
 * button, a description text, a LinearLayout, a RecyclerView, a SmartRefreshLayoutWrap and an
 * add-child text. inflate() builds the tree and calls bind(), which looks up each view once, in a
 * fixed order, and passes them to the private constructor. bind() can also be called on a root
 * inflated elsewhere.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the layout_item_of_project_selector_for_dialog layout that its callers use, each looked up once in bind().
 */
public final class LayoutItemOfProjectSelectorForDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCreateItem;

  @NonNull
  public final TextView defaultDesc;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayoutWrap srl;

  @NonNull
  public final TextView tvAddChild;

  /**
   * Parameters follow the same order as the lookups in bind(); the constructor does no checks of
   * its own and relies on bind() having rejected nulls.
   */
  private LayoutItemOfProjectSelectorForDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btCreateItem, @NonNull TextView defaultDesc, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv, @NonNull SmartRefreshLayoutWrap srl, @NonNull TextView tvAddChild) {
    this.rootView = rootView;
    this.btCreateItem = btCreateItem;
    this.defaultDesc = defaultDesc;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvAddChild = tvAddChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOfProjectSelectorForDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOfProjectSelectorForDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching is done by addView below, so
    // bind() receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_item_of_project_selector_for_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOfProjectSelectorForDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_create_item;
      Button btCreateItem = rootView.findViewById(id);
      if (btCreateItem == null) {
        break missingId;
      }

      id = R.id.defaultDesc;
      TextView defaultDesc = rootView.findViewById(id);
      if (defaultDesc == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      // findViewById is generic, so the result is cast to SmartRefreshLayoutWrap on assignment; a
      // view of another type with this id throws ClassCastException here.
      SmartRefreshLayoutWrap srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add_child;
      TextView tvAddChild = rootView.findViewById(id);
      if (tvAddChild == null) {
        break missingId;
      }

      return new LayoutItemOfProjectSelectorForDialogBinding((LinearLayout) rootView, btCreateItem, defaultDesc, llEmpty, rv, srl, tvAddChild);
    }
    // Only a break reaches this; the message carries the resource name of the first missing id,
    // for example package:id/rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
