/*
 * Wraps the choose_invoice_type_dialog_layout view tree, keeping its LinearLayout root and two
 * InvoiceTypeOptionLayout children with ids ll_dedicated_type and ll_normal_type. The inflate
 * overloads build the tree and delegate to bind. bind finds both children by id in order and
 * throws on the first one absent, so any instance it returns has non-null fields.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.dortario.mvvm.invoice.widget.InvoiceTypeOptionLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the choose_invoice_type_dialog_layout layout that its callers use, each looked up once in bind().
 */
public final class ChooseInvoiceTypeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as InvoiceTypeOptionLayout, so the element with id ll_dedicated_type must be that class
   * or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InvoiceTypeOptionLayout llDedicatedType;

  @NonNull
  public final InvoiceTypeOptionLayout llNormalType;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private ChooseInvoiceTypeDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull InvoiceTypeOptionLayout llDedicatedType, @NonNull InvoiceTypeOptionLayout llNormalType) {
    this.rootView = rootView;
    this.llDedicatedType = llDedicatedType;
    this.llNormalType = llNormalType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseInvoiceTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the tree is detached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseInvoiceTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the new root, which is what bind
    // searches.
    View root = inflater.inflate(R.layout.choose_invoice_type_dialog_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseInvoiceTypeDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If ll_dedicated_type is found but ll_normal_type is not, id is left at R.id.ll_normal_type
    // and the error names that view.
    missingId: {
      id = R.id.ll_dedicated_type;
      InvoiceTypeOptionLayout llDedicatedType = rootView.findViewById(id);
      if (llDedicatedType == null) {
        break missingId;
      }

      id = R.id.ll_normal_type;
      InvoiceTypeOptionLayout llNormalType = rootView.findViewById(id);
      if (llNormalType == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ChooseInvoiceTypeDialogLayoutBinding((LinearLayout) rootView, llDedicatedType, llNormalType);
    }
    // Yields the readable resource name of the id that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
