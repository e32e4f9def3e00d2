/*
 * Gives typed, final references to the views of the activity_pro_basic_info_add_edit layout, whose
 * root must be a DrawerLayout. Callers either call inflate, which builds the view tree and hands
 * it to bind, or call bind directly on a tree they already have. bind looks up every required view
 * by resource id in a fixed order and passes them all to the private constructor, so an instance
 * exists only when every view was found. If any lookup fails, no object is made and a
 * NullPointerException names the missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortario.widget.WrapGridview;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.edittext.ScrollEditText;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.textview.DrawableTextView;
import com.torlanex.scaffold.widget.ScaffoldBottomOneButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldInfoRow;

/**
 * 工地信息
 */
public final class ActivityProBasicInfoAddEditBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final LinearLayout addImgLayoutTxt;

    @NonNull
    public final ScaffoldBottomOneButtonLayout btnAdd;

    @NonNull
    public final DrawableTextView btnDeletePro;

    @NonNull
    public final ScaffoldInfoRow ciBuildArea;

    @NonNull
    public final ScaffoldInfoRow ciBuildUnit;

    @NonNull
    public final ScaffoldInfoRow ciDesignUnit;

    @NonNull
    public final ScaffoldInfoRow ciInvestAmount;

    @NonNull
    public final ScaffoldInfoRow ciPlanEndDate;

    @NonNull
    public final ScaffoldInfoRow ciPlanStartDate;

    @NonNull
    public final ScaffoldInfoRow ciProManager;

    @NonNull
    public final ScaffoldInfoRow ciProName;

    @NonNull
    public final ScaffoldInfoRow ciProStatus;

    @NonNull
    public final ScaffoldInfoRow ciProjectAddress;

    @NonNull
    public final ScaffoldInfoRow ciProjectType;

    @NonNull
    public final ScaffoldInfoRow ciRealEndDate;

    @NonNull
    public final ScaffoldInfoRow ciRealStartDate;

    @NonNull
    public final ScaffoldInfoRow ciSuperviseUnit;

    @NonNull
    public final ScaffoldInfoRow ciSurveyUnit;

    /**
     * bind fills this by casting the root rather than by an id lookup, so it is the same object
     * that rootView holds and getRoot returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ScrollEditText etIntro;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flMoreContainer;

    @NonNull
    public final LinearLayout flMoreInfo;

    @NonNull
    public final WrapGridview gridView;

    @NonNull
    public final AppCompatImageView ivMoreInfo;

    @NonNull
    public final LinearLayout llMoreInfo;

    @NonNull
    public final ScaffoldNavbarView navTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMoreInfo;

    @NonNull
    public final TextView tvProPic;

    /**
     * Private so that instances come only from bind, after each argument has been checked for null
     * there; the constructor itself stores the references without any check.
     */
    private ActivityProBasicInfoAddEditBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout addImgLayoutTxt,
            @NonNull ScaffoldBottomOneButtonLayout btnAdd, @NonNull DrawableTextView btnDeletePro,
            @NonNull ScaffoldInfoRow ciBuildArea, @NonNull ScaffoldInfoRow ciBuildUnit,
            @NonNull ScaffoldInfoRow ciDesignUnit, @NonNull ScaffoldInfoRow ciInvestAmount,
            @NonNull ScaffoldInfoRow ciPlanEndDate, @NonNull ScaffoldInfoRow ciPlanStartDate,
            @NonNull ScaffoldInfoRow ciProManager, @NonNull ScaffoldInfoRow ciProName,
            @NonNull ScaffoldInfoRow ciProStatus, @NonNull ScaffoldInfoRow ciProjectAddress,
            @NonNull ScaffoldInfoRow ciProjectType, @NonNull ScaffoldInfoRow ciRealEndDate,
            @NonNull ScaffoldInfoRow ciRealStartDate, @NonNull ScaffoldInfoRow ciSuperviseUnit,
            @NonNull ScaffoldInfoRow ciSurveyUnit, @NonNull DrawerLayout drawerLayout,
            @NonNull ScrollEditText etIntro, @NonNull FrameLayout flContainer, @NonNull FrameLayout flMoreContainer,
            @NonNull LinearLayout flMoreInfo, @NonNull WrapGridview gridView, @NonNull AppCompatImageView ivMoreInfo,
            @NonNull LinearLayout llMoreInfo, @NonNull ScaffoldNavbarView navTitle,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvMoreInfo, @NonNull TextView tvProPic) {
        this.rootView = rootView;
        this.addImgLayoutTxt = addImgLayoutTxt;
        this.btnAdd = btnAdd;
        this.btnDeletePro = btnDeletePro;
        this.ciBuildArea = ciBuildArea;
        this.ciBuildUnit = ciBuildUnit;
        this.ciDesignUnit = ciDesignUnit;
        this.ciInvestAmount = ciInvestAmount;
        this.ciPlanEndDate = ciPlanEndDate;
        this.ciPlanStartDate = ciPlanStartDate;
        this.ciProManager = ciProManager;
        this.ciProName = ciProName;
        this.ciProStatus = ciProStatus;
        this.ciProjectAddress = ciProjectAddress;
        this.ciProjectType = ciProjectType;
        this.ciRealEndDate = ciRealEndDate;
        this.ciRealStartDate = ciRealStartDate;
        this.ciSuperviseUnit = ciSuperviseUnit;
        this.ciSurveyUnit = ciSurveyUnit;
        this.drawerLayout = drawerLayout;
        this.etIntro = etIntro;
        this.flContainer = flContainer;
        this.flMoreContainer = flMoreContainer;
        this.flMoreInfo = flMoreInfo;
        this.gridView = gridView;
        this.ivMoreInfo = ivMoreInfo;
        this.llMoreInfo = llMoreInfo;
        this.navTitle = navTitle;
        this.recyclerView = recyclerView;
        this.tvMoreInfo = tvMoreInfo;
        this.tvProPic = tvProPic;
    }

    /**
     * Returns the root exactly as it was passed to bind; on the inflate paths this is the view
     * inflated from the layout, never the parent.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere, so the caller must place it, for example via setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityProBasicInfoAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; passing attachToParent as true requires a non-null parent,
     * since addView is then called on it.
     */
    @NonNull
    public static ActivityProBasicInfoAddEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // the parent's type while still returning the layout's own root; with true it would return
        // the parent, and bind would then search from the parent instead.
        View root = inflater.inflate(R.layout.activity_pro_basic_info_add_edit, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same tree as inflating with attach set to true,
            // but keeps root pointing at the layout's top view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under rootView by id; findViewById checks rootView itself and
     * all its descendants. The root must be a DrawerLayout, or the cast further down throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityProBasicInfoAddEditBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // Labeled block used as a fast exit: any null lookup breaks out past the return to the
        // error code below, skipping all later lookups. For example, if btn_add is absent, id
        // still equals R.id.btn_add when the break happens, and add_img_layout_txt, already found,
        // is simply discarded.
        missingId: {
            id = R.id.add_img_layout_txt;
            LinearLayout addImgLayoutTxt = rootView.findViewById(id);
            // Every lookup below repeats this pattern, so the order of the checks decides which id
            // is reported when several views are missing at once.
            if (addImgLayoutTxt == null) {
                break missingId;
            }

            id = R.id.btn_add;
            ScaffoldBottomOneButtonLayout btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_delete_pro;
            DrawableTextView btnDeletePro = rootView.findViewById(id);
            if (btnDeletePro == null) {
                break missingId;
            }

            id = R.id.ci_build_area;
            ScaffoldInfoRow ciBuildArea = rootView.findViewById(id);
            if (ciBuildArea == null) {
                break missingId;
            }

            id = R.id.ci_build_unit;
            ScaffoldInfoRow ciBuildUnit = rootView.findViewById(id);
            if (ciBuildUnit == null) {
                break missingId;
            }

            id = R.id.ci_design_unit;
            ScaffoldInfoRow ciDesignUnit = rootView.findViewById(id);
            if (ciDesignUnit == null) {
                break missingId;
            }

            id = R.id.ci_invest_amount;
            ScaffoldInfoRow ciInvestAmount = rootView.findViewById(id);
            if (ciInvestAmount == null) {
                break missingId;
            }

            id = R.id.ci_plan_end_date;
            ScaffoldInfoRow ciPlanEndDate = rootView.findViewById(id);
            if (ciPlanEndDate == null) {
                break missingId;
            }

            id = R.id.ci_plan_start_date;
            ScaffoldInfoRow ciPlanStartDate = rootView.findViewById(id);
            if (ciPlanStartDate == null) {
                break missingId;
            }

            id = R.id.ci_pro_manager;
            ScaffoldInfoRow ciProManager = rootView.findViewById(id);
            if (ciProManager == null) {
                break missingId;
            }

            id = R.id.ci_pro_name;
            ScaffoldInfoRow ciProName = rootView.findViewById(id);
            if (ciProName == null) {
                break missingId;
            }

            id = R.id.ci_pro_status;
            ScaffoldInfoRow ciProStatus = rootView.findViewById(id);
            if (ciProStatus == null) {
                break missingId;
            }

            id = R.id.ci_project_address;
            ScaffoldInfoRow ciProjectAddress = rootView.findViewById(id);
            if (ciProjectAddress == null) {
                break missingId;
            }

            id = R.id.ci_project_type;
            ScaffoldInfoRow ciProjectType = rootView.findViewById(id);
            if (ciProjectType == null) {
                break missingId;
            }

            id = R.id.ci_real_end_date;
            ScaffoldInfoRow ciRealEndDate = rootView.findViewById(id);
            if (ciRealEndDate == null) {
                break missingId;
            }

            id = R.id.ci_real_start_date;
            ScaffoldInfoRow ciRealStartDate = rootView.findViewById(id);
            if (ciRealStartDate == null) {
                break missingId;
            }

            id = R.id.ci_supervise_unit;
            ScaffoldInfoRow ciSuperviseUnit = rootView.findViewById(id);
            if (ciSuperviseUnit == null) {
                break missingId;
            }

            id = R.id.ci_survey_unit;
            ScaffoldInfoRow ciSurveyUnit = rootView.findViewById(id);
            if (ciSurveyUnit == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so there is no null check and id is not
            // changed here; if rootView is not a DrawerLayout this throws ClassCastException
            // instead of the NullPointerException below.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Lookups resume after the cast and reassign id; the cast left id at
            // R.id.ci_survey_unit, which no error path reads because that view was already found.
            id = R.id.et_intro;
            ScrollEditText etIntro = rootView.findViewById(id);
            if (etIntro == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_more_container;
            FrameLayout flMoreContainer = rootView.findViewById(id);
            if (flMoreContainer == null) {
                break missingId;
            }

            id = R.id.fl_more_info;
            LinearLayout flMoreInfo = rootView.findViewById(id);
            if (flMoreInfo == null) {
                break missingId;
            }

            id = R.id.gridView;
            WrapGridview gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.iv_more_info;
            AppCompatImageView ivMoreInfo = rootView.findViewById(id);
            if (ivMoreInfo == null) {
                break missingId;
            }

            id = R.id.ll_more_info;
            LinearLayout llMoreInfo = rootView.findViewById(id);
            if (llMoreInfo == null) {
                break missingId;
            }

            id = R.id.nav_title;
            ScaffoldNavbarView navTitle = rootView.findViewById(id);
            if (navTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_more_info;
            TextView tvMoreInfo = rootView.findViewById(id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_pro_pic;
            TextView tvProPic = rootView.findViewById(id);
            if (tvProPic == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed twice, once for
            // rootView and once for drawerLayout, so both fields share one object.
            return new ActivityProBasicInfoAddEditBinding((DrawerLayout) rootView, addImgLayoutTxt, btnAdd,
                    btnDeletePro, ciBuildArea, ciBuildUnit, ciDesignUnit, ciInvestAmount, ciPlanEndDate,
                    ciPlanStartDate, ciProManager, ciProName, ciProStatus, ciProjectAddress, ciProjectType,
                    ciRealEndDate, ciRealStartDate, ciSuperviseUnit, ciSurveyUnit, drawerLayout, etIntro,
                    flContainer, flMoreContainer, flMoreInfo, gridView, ivMoreInfo, llMoreInfo, navTitle,
                    recyclerView, tvMoreInfo, tvProPic);
        }
        // getResourceName gives the full name in package:type/entry form, for example one ending
        // in id/btn_add, so the message points at the exact layout entry rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return contract: callers never receive a half-filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
