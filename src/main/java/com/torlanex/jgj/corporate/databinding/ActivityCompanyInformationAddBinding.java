/*
 * Wraps the activity_company_information_add view tree and exposes seven children as fields: an
 * add button, two CommonItemLayout rows, a container frame, and a more-info row with its icon and
 * text. The inflate overloads create the tree and hand its root to bind. bind searches for the
 * seven children in order and throws on the first one missing, naming it. Only when all are found
 * is the instance built around the LinearLayout root.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_company_information_add layout that its callers use, each looked up once in bind().
 */
public final class ActivityCompanyInformationAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CommonItemLayout ciCompanyInfoName;

  @NonNull
  public final CommonItemLayout ciCompanyInfoType;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared as a LinearLayout, so the view under fl_more_info must be one. A view of another type
   * under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout flMoreInfo;

  @NonNull
  public final AppCompatImageView ivMoreInfo;

  @NonNull
  public final TextView tvMoreInfo;

  /**
   * The two CommonItemLayout parameters sit next to each other, so the argument order in bind
   * decides which row becomes name and which becomes type.
   */
  private ActivityCompanyInformationAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull CommonItemLayout ciCompanyInfoName, @NonNull CommonItemLayout ciCompanyInfoType, @NonNull FrameLayout flContainer, @NonNull LinearLayout flMoreInfo, @NonNull AppCompatImageView ivMoreInfo, @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ciCompanyInfoName = ciCompanyInfoName;
    this.ciCompanyInfoType = ciCompanyInfoType;
    this.flContainer = flContainer;
    this.flMoreInfo = flMoreInfo;
    this.ivMoreInfo = ivMoreInfo;
    this.tvMoreInfo = tvMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInformationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInformationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind needs. The parent supplies only layout
    // params.
    View root = inflater.inflate(R.layout.activity_company_information_add, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInformationAddBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ci_company_info_name;
      CommonItemLayout ciCompanyInfoName = rootView.findViewById(id);
      if (ciCompanyInfoName == null) {
        break missingId;
      }

      id = R.id.ci_company_info_type;
      CommonItemLayout ciCompanyInfoType = rootView.findViewById(id);
      if (ciCompanyInfoType == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Example: with the first four views present and fl_more_info absent, the block exits here
      // with id equal to R.id.fl_more_info, and iv_more_info and tv_more_info are never searched.
      id = R.id.fl_more_info;
      LinearLayout flMoreInfo = rootView.findViewById(id);
      if (flMoreInfo == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      AppCompatImageView ivMoreInfo = rootView.findViewById(id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCompanyInformationAddBinding((LinearLayout) rootView, btnAdd, ciCompanyInfoName, ciCompanyInfoType, flContainer, flMoreInfo, ivMoreInfo, tvMoreInfo);
    }
    // The message names only the first missing view in lookup order, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
