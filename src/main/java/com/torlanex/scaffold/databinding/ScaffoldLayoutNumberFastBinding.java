/*
 * Wraps the scaffold_layout_number_fast tree, a LinearLayout root with two Buttons and an
 * EditText, in a holder whose final fields point straight at those children. The inflate overloads
 * create the tree and delegate to bind, which looks up bt_dec, bt_inc and et_number in that order
 * and builds the holder only when all three exist.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_layout_number_fast layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldLayoutNumberFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDec;

  @NonNull
  public final Button btInc;

  @NonNull
  public final EditText etNumber;

  /**
   * Only bind calls this, after confirming each child is present.
   */
  private ScaffoldLayoutNumberFastBinding(@NonNull LinearLayout rootView, @NonNull Button btDec, @NonNull Button btInc, @NonNull EditText etNumber) {
    this.rootView = rootView;
    this.btDec = btDec;
    this.btInc = btInc;
    this.etNumber = etNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldLayoutNumberFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldLayoutNumberFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // to parent on the next line, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.scaffold_layout_number_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldLayoutNumberFastBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_dec;
      Button btDec = rootView.findViewById(id);
      if (btDec == null) {
        break missingId;
      }

      id = R.id.bt_inc;
      Button btInc = rootView.findViewById(id);
      if (btInc == null) {
        break missingId;
      }

      id = R.id.et_number;
      // If bt_inc exists but et_number does not, two lookups succeed and this one breaks out, so
      // the message names et_number.
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      return new ScaffoldLayoutNumberFastBinding((LinearLayout) rootView, btDec, btInc, etNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
