/*
 * Gives typed access to the three TextViews of the scaffold_top_radius_bottom_dialog layout, whose
 * root is a LinearLayout. Both inflate overloads lead into bind. bind finds each view by id under
 * the given root and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first id it did not find. The fields are final and set once in
 * the private constructor, so a binding keeps the views found at bind time.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_top_radius_bottom_dialog layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldTopRadiusBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scaffoldCloseDialog;

  @NonNull
  public final TextView scaffoldDialogTitle;

  @NonNull
  public final TextView scaffoldSureDialog;

  private ScaffoldTopRadiusBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView scaffoldCloseDialog, @NonNull TextView scaffoldDialogTitle, @NonNull TextView scaffoldSureDialog) {
    this.rootView = rootView;
    this.scaffoldCloseDialog = scaffoldCloseDialog;
    this.scaffoldDialogTitle = scaffoldDialogTitle;
    this.scaffoldSureDialog = scaffoldSureDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldTopRadiusBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldTopRadiusBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scaffold_top_radius_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldTopRadiusBottomDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.scaffold_close_dialog;
      TextView scaffoldCloseDialog = rootView.findViewById(id);
      if (scaffoldCloseDialog == null) {
        break missingId;
      }

      id = R.id.scaffold_dialog_title;
      TextView scaffoldDialogTitle = rootView.findViewById(id);
      if (scaffoldDialogTitle == null) {
        break missingId;
      }

      id = R.id.scaffold_sure_dialog;
      TextView scaffoldSureDialog = rootView.findViewById(id);
      if (scaffoldSureDialog == null) {
        break missingId;
      }

      // The cast requires the bound root to be the layout's LinearLayout; binding any other view
      // type throws ClassCastException.
      return new ScaffoldTopRadiusBottomDialogBinding((LinearLayout) rootView, scaffoldCloseDialog, scaffoldDialogTitle, scaffoldSureDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
