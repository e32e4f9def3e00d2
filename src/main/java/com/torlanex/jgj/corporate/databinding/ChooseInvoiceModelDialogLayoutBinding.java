/*
 * Wraps the choose_invoice_model_dialog_layout view tree, keeping its LinearLayout root and two
 * LinearLayout children with ids ll_export_model and ll_receive_model. The inflate overloads build
 * the tree and pass it to bind. bind looks up both children, throws naming the first one missing,
 * and otherwise returns a holder in which all three references are non-null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the choose_invoice_model_dialog_layout layout that its callers use, each looked up once in bind().
 */
public final class ChooseInvoiceModelDialogLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExportModel;

  @NonNull
  public final LinearLayout llReceiveModel;

  /**
   * Reached only from bind, after both children have been found.
   */
  private ChooseInvoiceModelDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExportModel, @NonNull LinearLayout llReceiveModel) {
    this.rootView = rootView;
    this.llExportModel = llExportModel;
    this.llReceiveModel = llReceiveModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseInvoiceModelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseInvoiceModelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.choose_invoice_model_dialog_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseInvoiceModelDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // ll_export_model is checked first, so if both children are absent the error names
    // ll_export_model only.
    missingId: {
      id = R.id.ll_export_model;
      LinearLayout llExportModel = rootView.findViewById(id);
      if (llExportModel == null) {
        break missingId;
      }

      id = R.id.ll_receive_model;
      LinearLayout llReceiveModel = rootView.findViewById(id);
      if (llReceiveModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ChooseInvoiceModelDialogLayoutBinding((LinearLayout) rootView, llExportModel, llReceiveModel);
    }
    // Converts the failing int id into its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
