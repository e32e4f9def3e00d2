/*
 * Wraps the item_fee_item_input layout, exposing its LinearLayout root, the unit-price EditText
 * and the item-name TextView. inflate() creates the view tree and hands it to bind(), which
 * resolves both children before constructing, so no field of a built instance is null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_fee_item_input layout that its callers use, each looked up once in bind().
 */
public final class ItemFeeItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUnitPrice;

  @NonNull
  public final TextView tvNameOfItem;

  private ItemFeeItemInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etUnitPrice, @NonNull TextView tvNameOfItem) {
    this.rootView = rootView;
    this.etUnitPrice = etUnitPrice;
    this.tvNameOfItem = tvNameOfItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind() needs. parent
    // still supplies layout params, and when attachToParent is true parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_fee_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeItemInputBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.et_unit_price;
      EditText etUnitPrice = rootView.findViewById(id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_of_item;
      TextView tvNameOfItem = rootView.findViewById(id);
      if (tvNameOfItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemFeeItemInputBinding((LinearLayout) rootView, etUnitPrice, tvNameOfItem);
    }
    // Only reached by a break. If tv_name_of_item is absent, id still holds its value, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
