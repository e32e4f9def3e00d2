/*
 * Gives typed access to seven views of the activity_receive_payment_record layout, including a
 * drawer, a tab strip and a pager. A caller gets an instance through inflate, which inflates the
 * layout and optionally attaches it to a parent, or through bind on a view inflated elsewhere.
 * bind checks the ids one after another and throws NullPointerException naming the first absent
 * one. Because the constructor is private, a half-filled binding can never be seen.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jz.basic.widget.BasicEllipsizedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_receive_payment_record layout that its callers use, each looked up once in bind().
 */
public final class ActivityReceivePaymentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SlidingTabLayout navigationView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final BasicEllipsizedTextView tvProName;

  /**
   * Typed as plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View viewLineTopBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReceivePaymentRecordBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flContainer, @NonNull SlidingTabLayout navigationView, @NonNull TextView tvAnalysis, @NonNull BasicEllipsizedTextView tvProName, @NonNull View viewLineTopBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flContainer = flContainer;
    this.navigationView = navigationView;
    this.tvAnalysis = tvAnalysis;
    this.tvProName = tvProName;
    this.viewLineTopBar = viewLineTopBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivePaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free for the caller to
    // add, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached. When attachToParent is true, it is
    // added explicitly afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_receive_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePaymentRecordBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in declaration order, and the first null one ends the search. Views after a
    // missing one are never fetched.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      SlidingTabLayout navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      // findViewById returns its generic type, and the assignment inserts a cast. If the view
      // under tv_pro_name has some other class, this line throws ClassCastException rather than
      // the missing-view exception.
      BasicEllipsizedTextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.view_line_top_bar;
      View viewLineTopBar = rootView.findViewById(id);
      if (viewLineTopBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityReceivePaymentRecordBinding((LinearLayout) rootView, drawerLayout, flContainer, navigationView, tvAnalysis, tvProName, viewLineTopBar, viewPager);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message reads as a
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
