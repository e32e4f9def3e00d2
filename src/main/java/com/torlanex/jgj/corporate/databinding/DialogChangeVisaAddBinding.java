/*
 * Gives typed access to a LinearLayout, a RadioGroup and a TextView inside the inflated
 * dialog_change_visa_add tree. bind resolves all three by id before constructing, so a binding
 * exists only for a complete tree.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_change_visa_add layout that its callers use, each looked up once in bind().
 */
public final class DialogChangeVisaAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeTypes;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvContract;

  /**
   * Private so construction always passes through bind's checks.
   */
  private DialogChangeVisaAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChangeTypes, @NonNull RadioGroup rgType, @NonNull TextView tvContract) {
    this.rootView = rootView;
    this.llChangeTypes = llChangeTypes;
    this.rgType = rgType;
    this.tvContract = tvContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeVisaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree; nothing is attached, and the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVisaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the root; parent only informs the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_change_visa_add, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVisaAddBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ll_change_types;
      LinearLayout llChangeTypes = rootView.findViewById(id);
      if (llChangeTypes == null) {
        break missingId;
      }

      // The view under rg_type must be a RadioGroup or subclass, or the implicit cast throws
      // ClassCastException.
      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a non-LinearLayout root fails the cast.
      return new DialogChangeVisaAddBinding((LinearLayout) rootView, llChangeTypes, rgType, tvContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. ending in id/rg_type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
