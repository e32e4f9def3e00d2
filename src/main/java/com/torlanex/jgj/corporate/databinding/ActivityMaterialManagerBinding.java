/*
 * Gives the activity_material_manager screen four TextView references and its title binding, each
 * found once by id so callers need no lookups of their own. Both inflate overloads inflate the
 * layout resource and then pass the root to bind, the single place where views are resolved. bind
 * checks each id in a fixed order and throws as soon as one is absent, naming that id in the
 * message.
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
 * Views of the activity_material_manager layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialManagerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is the LinearLayout that bind casts the
   * root view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView materialType;

  @NonNull
  public final TextView stockManage;

  @NonNull
  public final TextView stockRecord;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityMaterialManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView materialName, @NonNull TextView materialType, @NonNull TextView stockManage, @NonNull TextView stockRecord, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.materialName = materialName;
    this.materialType = materialType;
    this.stockManage = stockManage;
    this.stockRecord = stockRecord;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the explicit addView below attaches only when asked.
    // With attachToParent true and a null parent, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManagerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.material_name;
      TextView materialName = rootView.findViewById(id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.material_type;
      TextView materialType = rootView.findViewById(id);
      if (materialType == null) {
        break missingId;
      }

      id = R.id.stock_manage;
      TextView stockManage = rootView.findViewById(id);
      if (stockManage == null) {
        break missingId;
      }

      id = R.id.stock_record;
      TextView stockRecord = rootView.findViewById(id);
      if (stockRecord == null) {
        break missingId;
      }

      // The title is an included layout, so it is found as a plain View and then wrapped. The
      // nested binding is built from that view by NavigationRightTitleBinding.bind, and anything
      // that call throws leaves this method as it is.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      return new ActivityMaterialManagerBinding((LinearLayout) rootView, materialName, materialType, stockManage, stockRecord, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
