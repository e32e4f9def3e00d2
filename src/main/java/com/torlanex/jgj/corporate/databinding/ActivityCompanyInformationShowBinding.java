/*
 * Wraps the activity_company_information_show view tree, whose one required child is a
 * ScaffoldBottomTwoButtonLayout kept as btnAdd. bind finds it under the id btn_add and throws with
 * that resource name when it is absent. Otherwise the instance is built around the LinearLayout
 * root.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_company_information_show layout that its callers use, each looked up once in bind().
 */
public final class ActivityCompanyInformationShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the two-button layout, not as a Button, so the view under btn_add in this layout must
   * be of that type.
   */
  @NonNull
  public final ScaffoldBottomTwoButtonLayout btnAdd;

  private ActivityCompanyInformationShowBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInformationShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInformationShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. Attaching, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_company_information_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInformationShowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      ScaffoldBottomTwoButtonLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityCompanyInformationShowBinding((LinearLayout) rootView, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
