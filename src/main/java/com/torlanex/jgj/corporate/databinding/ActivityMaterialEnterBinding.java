/*
 * Wraps the activity_material_enter view tree in one object that holds direct references to its
 * six named views and the nested title binding. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing tree to bind. Both paths end in bind, which finds
 * every view once, in a fixed order, and throws a NullPointerException naming the first id it
 * cannot find. The fields are final, so each reference stays tied to the tree it was found in.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_material_enter layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final EditText editPrice;

  /**
   * This is not a view but the binding of the included title layout. It is built by
   * NavigationRightTitleBinding.bind while this class's bind runs.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMaterial;

  private ActivityMaterialEnterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull EditText editNumber, @NonNull EditText editPrice, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvGroup, @NonNull TextView tvMaterial) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editNumber = editNumber;
    this.editPrice = editPrice;
    this.titleLayout = titleLayout;
    this.tvGroup = tvGroup;
    this.tvMaterial = tvMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // without adding the view. Attaching is left to the next step, so attachToParent decides it,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialEnterBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return. Control therefore reaches
    // the throw below only with id set to the view that was missing.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = rootView.findViewById(id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the LinearLayout cast still requires the
      // layout's top element to be a LinearLayout.
      return new ActivityMaterialEnterBinding((LinearLayout) rootView, btnCommit, editNumber, editPrice, binding_titleLayout, tvGroup, tvMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
