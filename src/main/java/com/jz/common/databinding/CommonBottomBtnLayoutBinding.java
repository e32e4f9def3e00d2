/*
 * Inflates or wraps the shared bottom-button layout and gives typed access to its left, more and
 * right buttons and the bottom container. Both inflate paths end in bind. bind looks up every view
 * by id and fails on the first one missing, so a binding is never returned half filled.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.common.R;

/**
 * Views of the common_bottom_btn_layout layout that its callers use, each looked up once in bind().
 */
public final class CommonBottomBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout llBottom;

  private CommonBottomBtnLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft, @NonNull AppCompatTextView btnMore, @NonNull Button btnRight, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnMore = btnMore;
    this.btnRight = btnRight;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout root's layout_ attributes are not applied, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind receives the layout's own root
    // rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_bottom_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomBtnLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each break jumps to the error path below; reaching the return means all four views were
    // found.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatTextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type fails this cast.
      return new CommonBottomBtnLayoutBinding((LinearLayout) rootView, btnLeft, btnMore, btnRight, llBottom);
    }
    // Turns the last id tried into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
