/*
 * Collects two Buttons and an inner LinearLayout from a layout whose root is itself a
 * LinearLayout. Callers get an instance through inflate or bind. bind resolves btn_change, btn_del
 * and lin_bottom in that order and throws a NullPointerException naming the first one absent, so a
 * returned binding always holds all three.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the include_include_bottom layout that its callers use, each looked up once in bind().
 */
public final class IncludeIncludeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnDel;

  /**
   * Found by id like the buttons. findViewById also tests the root itself, so this would be the
   * same object as getRoot() if the root carried the lin_bottom id.
   */
  @NonNull
  public final LinearLayout linBottom;

  /**
   * Private so instances come only from bind; argument order matches the field order, and the two
   * Button arguments could be swapped without a compile error.
   */
  private IncludeIncludeBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange, @NonNull Button btnDel, @NonNull LinearLayout linBottom) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnDel = btnDel;
    this.linBottom = linBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIncludeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIncludeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so attaching happens in one place; a true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.include_include_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIncludeBottomBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If btn_change exists but btn_del does not, the block exits with id set to R.id.btn_del and
    // lin_bottom is never searched.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      return new IncludeIncludeBottomBinding((LinearLayout) rootView, btnChange, btnDel, linBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
