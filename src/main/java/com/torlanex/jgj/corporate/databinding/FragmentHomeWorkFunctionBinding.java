/*
 * Holds typed references to thirty-two child views of the fragment_home_work_function layout,
 * whose root must be a ConstraintLayout. Either inflate method inflates that layout, optionally
 * adds the root to a parent, and hands it to bind, and bind can also be called on an existing
 * tree. bind looks up each id in a fixed order and constructs the binding only when all thirty-two
 * are present; otherwise it throws, naming the first absent id. Once built, the object just
 * exposes the root and its fields; it keeps no state beyond these references and performs no work
 * on the views.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dortario.fragment.home.weight.HeadViewLayout;
import com.dortario.fragment.home.weight.NoticeView;
import com.dortario.util.DrawableLinerarLayout;
import com.dortario.widget.LinearLayoutTouchChangeAlpha;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.textview.DrawableSizeTextView;
import com.jz.common.widget.roundImage.RoundedImageView;

public final class FragmentHomeWorkFunctionBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; it is the very view handed to bind, so
   * the binding and the caller share it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; none can be null in a built
   * binding, because bind checks each one first.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flDialog1;

  @NonNull
  public final FrameLayout flDialogParent;

  @NonNull
  public final FrameLayout flTempAll;

  /**
   * Declared with project widget types such as HeadViewLayout and NoticeView, so the layout must
   * use these classes or subclasses for the ids, else the lookup throws ClassCastException.
   */
  @NonNull
  public final HeadViewLayout headView;

  @NonNull
  public final AppBarLayout homeWorkAppbar;

  @NonNull
  public final AppCompatImageView homeWorkFunctionImage;

  @NonNull
  public final FrameLayout homeWorkGuideRelative;

  @NonNull
  public final FrameLayout homeWorkGuideRelativeBg;

  @NonNull
  public final LinearLayout homeWorkHeadContentLinear;

  @NonNull
  public final RoundedImageView ivCompanyLogo;

  @NonNull
  public final LinearLayoutTouchChangeAlpha llCompany;

  @NonNull
  public final DrawableLinerarLayout llProjectNameView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final NoticeView noticeView;

  /**
   * The two radio buttons and both radio groups are looked up independently from the root; bind
   * does not check which group holds which button.
   */
  @NonNull
  public final AppCompatRadioButton rbtnCompany;

  @NonNull
  public final AppCompatRadioButton rbtnProject;

  @NonNull
  public final RadioGroup rgroupCompany;

  /**
   * rgroupCompany1 has its own id, rgroup_company1, and is required just like rgroupCompany;
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final RadioGroup rgroupCompany1;

  @NonNull
  public final SlidingTabLayout tabLayoutWorkBottom;

  @NonNull
  public final DrawableSizeTextView tvChangeCompany;

  @NonNull
  public final AppCompatTextView tvTeamName;

  @NonNull
  public final AppCompatTextView txtCompanyName;

  /**
   * The plain View fields, from vProjectNameDivider to viewTempBg2, accept any view class at their
   * ids, so only their absence, never their type, can stop bind.
   */
  @NonNull
  public final View vProjectNameDivider;

  @NonNull
  public final View viewGuideBg;

  @NonNull
  public final View viewNavigationBg;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTabBgGradient;

  @NonNull
  public final View viewTabBottomLine;

  @NonNull
  public final View viewTempBg;

  @NonNull
  public final View viewTempBg2;

  /**
   * The tab layout and this ViewPager2 are only stored side by side; the binding does no wiring
   * between them.
   */
  @NonNull
  public final ViewPager2 viewpagerBottom;

  /**
   * Only bind calls this constructor, after all lookups have succeeded; it copies the arguments in
   * parameter order and adds no checks.
   */
  private FragmentHomeWorkFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flDialog1,
      @NonNull FrameLayout flDialogParent, @NonNull FrameLayout flTempAll,
      @NonNull HeadViewLayout headView, @NonNull AppBarLayout homeWorkAppbar,
      @NonNull AppCompatImageView homeWorkFunctionImage,
      @NonNull FrameLayout homeWorkGuideRelative, @NonNull FrameLayout homeWorkGuideRelativeBg,
      @NonNull LinearLayout homeWorkHeadContentLinear, @NonNull RoundedImageView ivCompanyLogo,
      @NonNull LinearLayoutTouchChangeAlpha llCompany,
      @NonNull DrawableLinerarLayout llProjectNameView, @NonNull LinearLayout llTab,
      @NonNull NoticeView noticeView, @NonNull AppCompatRadioButton rbtnCompany,
      @NonNull AppCompatRadioButton rbtnProject, @NonNull RadioGroup rgroupCompany,
      @NonNull RadioGroup rgroupCompany1, @NonNull SlidingTabLayout tabLayoutWorkBottom,
      @NonNull DrawableSizeTextView tvChangeCompany, @NonNull AppCompatTextView tvTeamName,
      @NonNull AppCompatTextView txtCompanyName, @NonNull View vProjectNameDivider,
      @NonNull View viewGuideBg, @NonNull View viewNavigationBg, @NonNull View viewStatusBar,
      @NonNull View viewTabBgGradient, @NonNull View viewTabBottomLine, @NonNull View viewTempBg,
      @NonNull View viewTempBg2, @NonNull ViewPager2 viewpagerBottom) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.flDialog1 = flDialog1;
    this.flDialogParent = flDialogParent;
    this.flTempAll = flTempAll;
    this.headView = headView;
    this.homeWorkAppbar = homeWorkAppbar;
    this.homeWorkFunctionImage = homeWorkFunctionImage;
    this.homeWorkGuideRelative = homeWorkGuideRelative;
    this.homeWorkGuideRelativeBg = homeWorkGuideRelativeBg;
    this.homeWorkHeadContentLinear = homeWorkHeadContentLinear;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llCompany = llCompany;
    this.llProjectNameView = llProjectNameView;
    this.llTab = llTab;
    this.noticeView = noticeView;
    this.rbtnCompany = rbtnCompany;
    this.rbtnProject = rbtnProject;
    this.rgroupCompany = rgroupCompany;
    this.rgroupCompany1 = rgroupCompany1;
    this.tabLayoutWorkBottom = tabLayoutWorkBottom;
    this.tvChangeCompany = tvChangeCompany;
    this.tvTeamName = tvTeamName;
    this.txtCompanyName = txtCompanyName;
    this.vProjectNameDivider = vProjectNameDivider;
    this.viewGuideBg = viewGuideBg;
    this.viewNavigationBg = viewNavigationBg;
    this.viewStatusBar = viewStatusBar;
    this.viewTabBgGradient = viewTabBgGradient;
    this.viewTabBottomLine = viewTabBottomLine;
    this.viewTempBg = viewTempBg;
    this.viewTempBg2 = viewTempBg2;
    this.viewpagerBottom = viewpagerBottom;
  }

  /**
   * Returns the root typed as ConstraintLayout, which the ViewBinding contract allows as a
   * narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; without a parent, layout_ attributes
   * on the root element yield no layout parameters until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentHomeWorkFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose, so inflate returns the root of this layout instead of the
    // parent; passing the parent still lets the inflater build matching layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_home_work_function, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached; if a view is missing, an attached
    // root stays in the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Finds all thirty-two ids under rootView, the root itself included, because findViewById also
   * checks the view it is called on.
   */
  @NonNull
  public static FragmentHomeWorkFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still set to the lookup that failed; there is no fall-through, since the block ends in a
    // return.
    missingId: {
      // The lookup order here decides which id is reported when several are missing: if both
      // coordinatorLayout and viewpagerBottom were absent, only coordinatorLayout would appear in
      // the message.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_dialog1;
      FrameLayout flDialog1 = rootView.findViewById(id);
      if (flDialog1 == null) {
        break missingId;
      }

      id = R.id.fl_dialog_parent;
      FrameLayout flDialogParent = rootView.findViewById(id);
      if (flDialogParent == null) {
        break missingId;
      }

      id = R.id.fl_temp_all;
      FrameLayout flTempAll = rootView.findViewById(id);
      if (flTempAll == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadViewLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.home_work_appbar;
      AppBarLayout homeWorkAppbar = rootView.findViewById(id);
      if (homeWorkAppbar == null) {
        break missingId;
      }

      id = R.id.home_work_function_image;
      AppCompatImageView homeWorkFunctionImage = rootView.findViewById(id);
      if (homeWorkFunctionImage == null) {
        break missingId;
      }

      id = R.id.home_work_guide_relative;
      FrameLayout homeWorkGuideRelative = rootView.findViewById(id);
      if (homeWorkGuideRelative == null) {
        break missingId;
      }

      id = R.id.home_work_guide_relative_bg;
      FrameLayout homeWorkGuideRelativeBg = rootView.findViewById(id);
      if (homeWorkGuideRelativeBg == null) {
        break missingId;
      }

      id = R.id.home_work_head_content_linear;
      LinearLayout homeWorkHeadContentLinear = rootView.findViewById(id);
      if (homeWorkHeadContentLinear == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      RoundedImageView ivCompanyLogo = rootView.findViewById(id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayoutTouchChangeAlpha llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      // The id is spelled ll_project_name_View with a capital V, and R.id must match that spelling
      // exactly.
      id = R.id.ll_project_name_View;
      DrawableLinerarLayout llProjectNameView = rootView.findViewById(id);
      if (llProjectNameView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.noticeView;
      NoticeView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.rbtn_company;
      AppCompatRadioButton rbtnCompany = rootView.findViewById(id);
      if (rbtnCompany == null) {
        break missingId;
      }

      id = R.id.rbtn_project;
      AppCompatRadioButton rbtnProject = rootView.findViewById(id);
      if (rbtnProject == null) {
        break missingId;
      }

      id = R.id.rgroup_company;
      RadioGroup rgroupCompany = rootView.findViewById(id);
      if (rgroupCompany == null) {
        break missingId;
      }

      id = R.id.rgroup_company1;
      RadioGroup rgroupCompany1 = rootView.findViewById(id);
      if (rgroupCompany1 == null) {
        break missingId;
      }

      id = R.id.tabLayoutWorkBottom;
      SlidingTabLayout tabLayoutWorkBottom = rootView.findViewById(id);
      if (tabLayoutWorkBottom == null) {
        break missingId;
      }

      id = R.id.tv_change_company;
      DrawableSizeTextView tvChangeCompany = rootView.findViewById(id);
      if (tvChangeCompany == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      AppCompatTextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.v_project_name_divider;
      View vProjectNameDivider = rootView.findViewById(id);
      if (vProjectNameDivider == null) {
        break missingId;
      }

      id = R.id.view_guide_bg;
      View viewGuideBg = rootView.findViewById(id);
      if (viewGuideBg == null) {
        break missingId;
      }

      id = R.id.view_navigation_bg;
      View viewNavigationBg = rootView.findViewById(id);
      if (viewNavigationBg == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_tab_bg_gradient;
      View viewTabBgGradient = rootView.findViewById(id);
      if (viewTabBgGradient == null) {
        break missingId;
      }

      id = R.id.view_tab_bottom_line;
      View viewTabBottomLine = rootView.findViewById(id);
      if (viewTabBottomLine == null) {
        break missingId;
      }

      id = R.id.view_temp_bg;
      View viewTempBg = rootView.findViewById(id);
      if (viewTempBg == null) {
        break missingId;
      }

      id = R.id.view_temp_bg2;
      View viewTempBg2 = rootView.findViewById(id);
      if (viewTempBg2 == null) {
        break missingId;
      }

      // This is the last lookup; reaching its check means the thirty-one earlier ids were all
      // found.
      id = R.id.viewpagerBottom;
      ViewPager2 viewpagerBottom = rootView.findViewById(id);
      if (viewpagerBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException only now, after all children were found.
      return new FragmentHomeWorkFunctionBinding((ConstraintLayout) rootView, coordinatorLayout,
          flDialog1, flDialogParent, flTempAll, headView, homeWorkAppbar, homeWorkFunctionImage,
          homeWorkGuideRelative, homeWorkGuideRelativeBg, homeWorkHeadContentLinear, ivCompanyLogo,
          llCompany, llProjectNameView, llTab, noticeView, rbtnCompany, rbtnProject, rgroupCompany,
          rgroupCompany1, tabLayoutWorkBottom, tvChangeCompany, tvTeamName, txtCompanyName,
          vProjectNameDivider, viewGuideBg, viewNavigationBg, viewStatusBar, viewTabBgGradient,
          viewTabBottomLine, viewTempBg, viewTempBg2, viewpagerBottom);
    }
    // getResourceName gives the full name, such as package:id/view_status_bar when that is the
    // first missing id, so the message points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked type, so the failure surfaces at the call to
    // bind or inflate without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
