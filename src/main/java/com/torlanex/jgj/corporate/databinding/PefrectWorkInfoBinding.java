/*
 * Binds the pefrect_work_info layout, which under a LinearLayout root holds two EditText inputs
 * and six TextViews, to typed final fields. inflate creates the tree and calls bind, and bind can
 * also be used on a tree inflated elsewhere. bind resolves each id in a fixed order and either
 * returns an instance with every field set or throws a NullPointerException naming the first id it
 * could not find.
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
 * Views of the pefrect_work_info layout that its callers use, each looked up once in bind().
 */
public final class PefrectWorkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so its id in the layout must belong to an EditText or a subclass; the same holds
   * for inputName.
   */
  @NonNull
  public final EditText inputGroupNumber;

  @NonNull
  public final TextView inputGroupNumberUnit;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView txtRole;

  @NonNull
  public final TextView txtRolerTips4;

  @NonNull
  public final TextView txtWorkCity;

  @NonNull
  public final TextView txtWorkLevel;

  @NonNull
  public final TextView txtWorkType;

  private PefrectWorkInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText inputGroupNumber, @NonNull TextView inputGroupNumberUnit, @NonNull EditText inputName, @NonNull TextView txtRole, @NonNull TextView txtRolerTips4, @NonNull TextView txtWorkCity, @NonNull TextView txtWorkLevel, @NonNull TextView txtWorkType) {
    this.rootView = rootView;
    this.inputGroupNumber = inputGroupNumber;
    this.inputGroupNumberUnit = inputGroupNumberUnit;
    this.inputName = inputName;
    this.txtRole = txtRole;
    this.txtRolerTips4 = txtRolerTips4;
    this.txtWorkCity = txtWorkCity;
    this.txtWorkLevel = txtWorkLevel;
    this.txtWorkType = txtWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parent is null, so layout attributes on the root element are not turned into layout params,
   * and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static PefrectWorkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is built against parent but attached only by the explicit addView below, so bind
   * always gets the inflated root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PefrectWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pefrect_work_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in the order the fields are declared; the first null stops the rest.
   */
  @NonNull
  public static PefrectWorkInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if only txt_work_city is absent, the first five lookups succeed, the sixth breaks
    // with id equal to R.id.txt_work_city, and txt_work_level and txt_work_type are never looked
    // up.
    missingId: {
      id = R.id.input_group_number;
      EditText inputGroupNumber = rootView.findViewById(id);
      if (inputGroupNumber == null) {
        break missingId;
      }

      id = R.id.input_group_number_unit;
      TextView inputGroupNumberUnit = rootView.findViewById(id);
      if (inputGroupNumberUnit == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.txt_role;
      TextView txtRole = rootView.findViewById(id);
      if (txtRole == null) {
        break missingId;
      }

      id = R.id.txt_roler_tips4;
      TextView txtRolerTips4 = rootView.findViewById(id);
      if (txtRolerTips4 == null) {
        break missingId;
      }

      id = R.id.txt_work_city;
      TextView txtWorkCity = rootView.findViewById(id);
      if (txtWorkCity == null) {
        break missingId;
      }

      id = R.id.txt_work_level;
      TextView txtWorkLevel = rootView.findViewById(id);
      if (txtWorkLevel == null) {
        break missingId;
      }

      id = R.id.txt_work_type;
      TextView txtWorkType = rootView.findViewById(id);
      if (txtWorkType == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new PefrectWorkInfoBinding((LinearLayout) rootView, inputGroupNumber, inputGroupNumberUnit, inputName, txtRole, txtRolerTips4, txtWorkCity, txtWorkLevel, txtWorkType);
    }
    // id here always holds the lookup that returned null, since each assignment to id comes just
    // before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
