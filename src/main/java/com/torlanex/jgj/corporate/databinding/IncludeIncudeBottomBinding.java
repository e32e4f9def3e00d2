/*
 * Wraps a LinearLayout root and its single save Button, reached by inflating the layout or by
 * binding an existing tree. bind looks up btn_save once and throws a NullPointerException naming
 * the id if the button is not there.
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
 * Views of the include_incude_bottom layout that its callers use, each looked up once in bind().
 */
public final class IncludeIncudeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Called only from bind, after btn_save has been found and the root cast to LinearLayout.
   */
  private IncludeIncudeBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIncudeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIncudeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches only on request, so parent may be null whenever attachToParent is
    // false.
    View root = inflater.inflate(R.layout.include_incude_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIncudeBottomBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // With a single lookup, id always equals R.id.btn_save when the block is left, so the message
    // can only name btn_save.
    missingId: {
      id = R.id.btn_save;
      // A view under btn_save that is not a Button throws ClassCastException on this assignment
      // rather than being reported as missing.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      return new IncludeIncudeBottomBinding((LinearLayout) rootView, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
