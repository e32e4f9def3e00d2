/*
 * Binds the layout_material_purchase_add_view layout to an add-material text view and two divider
 * views held as plain View. inflate() builds the tree and hands its root to bind(). bind() can
 * also wrap a root the caller already has, and it throws if any of the three ids is missing.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the layout_material_purchase_add_view layout that its callers use, each looked up once in bind().
 */
public final class LayoutMaterialPurchaseAddViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddMaterial;

  /**
   * Typed as View, so bind() accepts any kind of view with this id.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  private LayoutMaterialPurchaseAddViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddMaterial, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.tvAddMaterial = tvAddMaterial;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialPurchaseAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialPurchaseAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case so bind() gets the layout root; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_material_purchase_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialPurchaseAddViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_add_material;
      TextView tvAddMaterial = rootView.findViewById(id);
      if (tvAddMaterial == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // view_divider2 is checked after view_divider, so if both are missing only view_divider is
      // named in the exception.
      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutMaterialPurchaseAddViewBinding((LinearLayout) rootView, tvAddMaterial, viewDivider, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
