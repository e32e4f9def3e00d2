/*
 * Binds the worker_activity_recruitment_detail layout and keeps 20 of its views as typed fields:
 * three buttons, containers, an avatar image, a RecyclerView, a navigation bar and a set of text
 * views. Both inflate overloads inflate the layout without attaching it and then call bind, so
 * every binding, whichever way it is made, passes the same checks. bind looks the 20 ids up in the
 * order the fields are declared and builds the binding only when all of them resolve. The first
 * absent id aborts the search with a NullPointerException carrying that id's resource name. The
 * root view must be a LinearLayout.
 */
package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workerimpl.R;

/**
 * Views of the worker_activity_recruitment_detail layout that its callers use, each looked up once in bind().
 */
public final class WorkerActivityRecruitmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCloseRecruitment;

  @NonNull
  public final Button btModify;

  @NonNull
  public final Button btStickyOnTop;

  @NonNull
  public final ConstraintLayout clPublicChannel;

  /**
   * Bound as a LinearLayout: bind accepts only a LinearLayout or a subclass under flow_work_type.
   */
  @NonNull
  public final LinearLayout flowWorkType;

  @NonNull
  public final ImageView ivPublisherAvatar;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final RecyclerView rvRecommendWorkers;

  @NonNull
  public final ScaffoldNavbarView topBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContactDescription;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvPublicChannel;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvPublisherRealnameAuth;

  @NonNull
  public final TextView tvPublisherTelephone;

  @NonNull
  public final TextView tvSecurityTips;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes the views in the same order as the fields.
   */
  private WorkerActivityRecruitmentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btCloseRecruitment, @NonNull Button btModify, @NonNull Button btStickyOnTop, @NonNull ConstraintLayout clPublicChannel, @NonNull LinearLayout flowWorkType, @NonNull ImageView ivPublisherAvatar, @NonNull LinearLayout llBottomAction, @NonNull RecyclerView rvRecommendWorkers, @NonNull ScaffoldNavbarView topBar, @NonNull TextView tvCity, @NonNull TextView tvContactDescription, @NonNull AppCompatTextView tvDescription, @NonNull TextView tvPublicChannel, @NonNull TextView tvPublisherName, @NonNull TextView tvPublisherRealnameAuth, @NonNull TextView tvPublisherTelephone, @NonNull TextView tvSecurityTips, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCloseRecruitment = btCloseRecruitment;
    this.btModify = btModify;
    this.btStickyOnTop = btStickyOnTop;
    this.clPublicChannel = clPublicChannel;
    this.flowWorkType = flowWorkType;
    this.ivPublisherAvatar = ivPublisherAvatar;
    this.llBottomAction = llBottomAction;
    this.rvRecommendWorkers = rvRecommendWorkers;
    this.topBar = topBar;
    this.tvCity = tvCity;
    this.tvContactDescription = tvContactDescription;
    this.tvDescription = tvDescription;
    this.tvPublicChannel = tvPublicChannel;
    this.tvPublisherName = tvPublisherName;
    this.tvPublisherRealnameAuth = tvPublisherRealnameAuth;
    this.tvPublisherTelephone = tvPublisherTelephone;
    this.tvSecurityTips = tvSecurityTips;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerActivityRecruitmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root has no layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerActivityRecruitmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent, so bind
    // searches the right tree. A parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.worker_activity_recruitment_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added after inflation, with
      // the params built above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerActivityRecruitmentDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_close_recruitment;
      // The generic findViewById result is cast to Button on assignment, so a non-Button under
      // this id throws ClassCastException instead of being reported as missing.
      Button btCloseRecruitment = rootView.findViewById(id);
      if (btCloseRecruitment == null) {
        break missingId;
      }

      id = R.id.bt_modify;
      Button btModify = rootView.findViewById(id);
      if (btModify == null) {
        break missingId;
      }

      id = R.id.bt_sticky_on_top;
      Button btStickyOnTop = rootView.findViewById(id);
      if (btStickyOnTop == null) {
        break missingId;
      }

      id = R.id.cl_public_channel;
      ConstraintLayout clPublicChannel = rootView.findViewById(id);
      if (clPublicChannel == null) {
        break missingId;
      }

      id = R.id.flow_work_type;
      LinearLayout flowWorkType = rootView.findViewById(id);
      if (flowWorkType == null) {
        break missingId;
      }

      id = R.id.iv_publisher_avatar;
      ImageView ivPublisherAvatar = rootView.findViewById(id);
      if (ivPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = rootView.findViewById(id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.rv_recommend_workers;
      // Only found here; the caller must give the RecyclerView a layout manager and an adapter
      // before it shows items.
      RecyclerView rvRecommendWorkers = rootView.findViewById(id);
      if (rvRecommendWorkers == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ScaffoldNavbarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_contact_description;
      TextView tvContactDescription = rootView.findViewById(id);
      if (tvContactDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // AppCompatTextView is narrower than TextView: a view under tv_description that is only a
      // TextView fails here.
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_public_channel;
      TextView tvPublicChannel = rootView.findViewById(id);
      if (tvPublicChannel == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      TextView tvPublisherName = rootView.findViewById(id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tv_publisher_realname_auth;
      TextView tvPublisherRealnameAuth = rootView.findViewById(id);
      if (tvPublisherRealnameAuth == null) {
        break missingId;
      }

      id = R.id.tv_publisher_telephone;
      TextView tvPublisherTelephone = rootView.findViewById(id);
      if (tvPublisherTelephone == null) {
        break missingId;
      }

      id = R.id.tv_security_tips;
      TextView tvSecurityTips = rootView.findViewById(id);
      if (tvSecurityTips == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 20 lookups have succeeded; the cast is the last check and throws ClassCastException if
      // rootView is not a LinearLayout.
      return new WorkerActivityRecruitmentDetailBinding((LinearLayout) rootView, btCloseRecruitment, btModify, btStickyOnTop, clPublicChannel, flowWorkType, ivPublisherAvatar, llBottomAction, rvRecommendWorkers, topBar, tvCity, tvContactDescription, tvDescription, tvPublicChannel, tvPublisherName, tvPublisherRealnameAuth, tvPublisherTelephone, tvSecurityTips, tvStatus, tvTime, tvTitle);
    }
    // Reached only through a break. For example, if bt_close_recruitment and bt_modify resolve but
    // bt_sticky_on_top is absent, id still holds R.id.bt_sticky_on_top, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
