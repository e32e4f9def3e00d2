/*
 * Base for payment request screens: a right-side drawer filtering by project, unit and date range,
 * and the conversion of those choices into request parameters. preActive loads intent data into
 * the view model, wires the drawer and its listeners, registers the filter button and styles it.
 * Chosen filters live in this class's fields: opening the drawer copies them into the
 * CommonFilterView, confirming copies them back and hands off to the subclass through
 * onClickConfirmFiltrate. The unit picker is paged, with unitPage and unitKey tracking the page
 * and keyword and the unit observer replacing or extending unitList.
 */
package com.dortario.mvvm.payment_request.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.account.widget.CommonFilterView;
import com.dortario.mvvm.account.widget.FiltrateOptionMoreView;
import com.dortario.mvvm.payment_request.viewmodel.PaymentRequestViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.library.core.http.ParamHashMap;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PaymentRequestFilterBase<VB extends ViewBinding, VM extends PaymentRequestViewModel> extends BaseActivity<VB, VM> {

    /**
     * Navigates to a route with the given bundle as extras through ARouter.
     */
    public static void startBase(Context context, String router, Bundle bundle) {
        ARouter.getInstance().build(router).with(bundle).navigation(context);
    }

    /**
     * The bind hooks are called repeatedly instead of cached, so each must return the same view
     * every time.
     */
    protected abstract DrawerLayout bindDrawerLayout();

    protected abstract View bindFilter();

    protected abstract CommonFilterView bindFiltrateView();

    protected abstract void onClickConfirmFiltrate();

    @Override
    protected void preActive() {
        // Intent data is loaded first so the view model is populated before initDrawerLayout asks
        // it isCompany.
        initIntentData();
        initDrawerLayout();
        initListener();
        showFilter();
    }

    @Override
    protected void subscribeObserver() {
        ((PaymentRequestViewModel) mViewModel).unitListLiveData.observe(this, units -> {
            // Page 1 replaces the list and later pages append, e.g. a full first page followed by
            // 5 more units gives a list of one page plus 5.
            if (unitPage == 1) {
                unitList.clear();
            }
            unitList.addAll(units);
            bindFiltrateView().setUnitList(unitList);
            bindFiltrateView().refreshUnitData();
            if (bindFiltrateView().getUnitView() != null) {
                // fewer than a full page means no more data to load
                bindFiltrateView().getUnitView().closeRefresh(units.size() >= PaymentRequestViewModel.PAGE_SIZE ? false : true);
            }
        });
        ((PaymentRequestViewModel) mViewModel).proListData.observe(this, commonOptionBeans -> {
            bindFiltrateView().setProjectList(commonOptionBeans);
        });
    }

    @Override
    protected void dataObserve() {
        ((PaymentRequestViewModel) mViewModel).loadProject();
        unitKey = "";
        unitPage = 1;
        ((PaymentRequestViewModel) mViewModel).loadUnitList(unitPage, unitKey, "2",
                selectUnit == null ? null : selectUnit.getPro_id());
    }

    private void initIntentData() {
        ((PaymentRequestViewModel) mViewModel).initIntentData(getIntent());
    }

    private void initListener() {
        setOnClick(bindFilter());
    }

    private void initDrawerLayout() {
        // Locked closed so a swipe cannot open the drawer; it is opened through the filter button
        // instead.
        bindDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bindFiltrateView().paymentRequestStatus(((PaymentRequestViewModel) mViewModel).isCompany());
        bindFiltrateView().setDrawerLayout(bindDrawerLayout());
        bindFiltrateView().setOnClickListener(new CommonFilterView.OnClickListener() {

            @Override
            public void onClickBack() {
                bindDrawerLayout().closeDrawers();
            }

            @Override
            public void onClickReset() {

            }

            // A missing project choice clears selectPro only when the project section is shown,
            // otherwise the earlier project stays; a missing unit always clears selectUnit, and
            // the times are copied as given.
            @Override
            public void onClickConfirm() {
                CommonFilterView.SelectedData selectedData = bindFiltrateView().getSelectedData();
                if (selectedData.getProjectData() != null) {
                    selectPro = selectedData.getProjectData();
                } else if (bindFiltrateView().isShowProject()) {
                    selectPro = null;
                }
                if (selectedData.getUnitData() != null) {
                    selectUnit = selectedData.getUnitData();
                } else {
                    selectUnit = null;
                }
                startTime = selectedData.getStartTime();
                endTime = selectedData.getEndTime();
                startTimeShow = selectedData.getStartTimeShow();
                endTimeShow = selectedData.getEndTimeShow();
                onClickConfirmFiltrate();
                bindDrawerLayout().closeDrawers();
            }
        });
        // Opening pushes the stored selections into the drawer; closing refreshes the filter
        // button's look.
        bindDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                onFiltrateViewOpened();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                onFiltrateViewClosed();
            }
        });

        bindFiltrateView().setOpenCLoseSecondListener(new CommonFilterView.OnOpenCLoseSecondListener() {
            @Override
            public void onDrawerClosedSecond(FiltrateOptionMoreView view) {

            }

            @Override
            public FiltrateOptionMoreView.CommonOptionLoadListener onDrawerOpenedSecond(FiltrateOptionMoreView view) {
                return initLoadListener(view.getTagStr());
            }
        });
    }

    /**
     * The project tag resets unit paging and gets no loader; any other tag gets a loader that only
     * acts for the unit tag.
     */
    protected FiltrateOptionMoreView.CommonOptionLoadListener initLoadListener(String tag) {
        if ("PROJECT".equals(tag)) {
            unitPage = 1;
            unitKey = "";
            return null;
        }
        return new FiltrateOptionMoreView.CommonOptionLoadListener() {
            @Override
            public boolean onChangeKey(String keyword, String tag) {
                // Returns false only when both old and new keywords are empty; otherwise it stores
                // the keyword and asks for a reload only for the unit tag, e.g. old "a" and new ""
                // stores "" and reloads units.
                if (TextUtils.equals(unitKey, keyword) && TextUtils.isEmpty(keyword)) {
                    return false;
                } else {
                    unitKey = keyword;
                    return "UNIT".equals(tag);
                }
            }

            @Override
            public void onLoad(boolean refresh, String tag) {
                if ("UNIT".equals(tag)) {
                    // A refresh restarts at page 1, otherwise the next page is requested, narrowed
                    // by the project id of the unit currently selected in the drawer.
                    if (refresh) {
                        unitPage = 1;
                    } else {
                        unitPage++;
                    }
                    FiltrateCommonOptionView.CommonOptionBean proData = bindFiltrateView().getSelectedData().getUnitData();
                    ((PaymentRequestViewModel) mViewModel).loadUnitList(unitPage, unitKey, "2",
                            proData == null ? null : proData.getPro_id());
                }
            }
        };
    }

    /**
     * The plain times go into request params; the show variants are only handed back to the drawer
     * for display.
     */
    private String startTime = null;
    private String startTimeShow = null;
    private String endTime = null;
    private String endTimeShow = null;

    /**
     * Null means no project or unit filter is applied.
     */
    protected FiltrateCommonOptionView.CommonOptionBean selectPro;
    protected FiltrateCommonOptionView.CommonOptionBean selectUnit;
    private int unitPage = 1;
    private String unitKey = "";
    private List<FiltrateCommonOptionView.CommonOptionBean> unitList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == bindFilter()) {
            bindFiltrateView().openDrawerLayout();
        }
    }

    public ParamHashMap getFiltrateParam() {
        ParamHashMap hashMap = new ParamHashMap();
        // Class type and group id are always sent; dates, team group and unit are added only when
        // set.
        hashMap.put("class_type", mViewModel.getClassType());
        hashMap.put("group_id", mViewModel.getGroupId());
        if (!TextUtils.isEmpty(startTime)) {
            hashMap.put("start_date", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            hashMap.put("end_date", endTime);
        }
        if (mViewModel.isCompany()) {
            // For companies the selected project's group id wins; the view model's team group id
            // is the fallback when no project is chosen.
            if (!TextUtils.isEmpty(getGroupId())) {
                hashMap.put("team_group_id", getGroupId());
            } else if (!TextUtils.isEmpty(((PaymentRequestViewModel) mViewModel).getTeamGroupId())) {
                hashMap.put("team_group_id", ((PaymentRequestViewModel) mViewModel).getTeamGroupId());
            }
        }
        if (selectUnit != null) {
            hashMap.put("unit_id", selectUnit.getCooper_id());
        }
        return hashMap;
    }

    protected String getGroupId() {
        // Returns an empty string rather than null so the isEmpty check above falls through to the
        // fallback.
        return selectPro != null ? selectPro.getGroup_id() : "";
    }

    public void showFilter() {
        View tvFilter = bindFilter();
        setFilterView(isHasFilter(), (TextView) tvFilter);
    }

    public boolean isHasFilter() {
        boolean hasProject = selectPro != null;
        boolean hasUnit = selectUnit != null;
        // Any date, project or unit counts as an active filter.
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            return true;
        }
        return hasProject || hasUnit;
    }

    public static void setFilterView(boolean filterSelect, TextView tvFilter) {
        // A null view is ignored, so the method can be called before the filter view is bound.
        if (tvFilter == null) {
            return;
        }
        int px = DisplayUtils.dp2px(tvFilter.getContext(), 22);
        Drawable drawableLeft = null;
        if (filterSelect) {
            drawableLeft = ContextCompat.getDrawable(tvFilter.getContext(), R.drawable.ic_filter_select);
            if (drawableLeft != null) {
                drawableLeft.setTint(ContextCompat.getColor(tvFilter.getContext(), com.torlanex.useri.R.color.scaffold_primary));
            }
            tvFilter.setTextColor(ContextCompat.getColor(tvFilter.getContext(), com.torlanex.useri.R.color.scaffold_primary));
        } else {
            drawableLeft = ContextCompat.getDrawable(tvFilter.getContext(), R.drawable.ic_filter_normal);
            if (drawableLeft != null) {
                drawableLeft.setTint(ContextCompat.getColor(tvFilter.getContext(), com.torlanex.workerimpl.R.color.color_333333));
            }
            tvFilter.setTextColor(ContextCompat.getColor(tvFilter.getContext(), com.torlanex.workerimpl.R.color.color_333333));
        }
        if (drawableLeft != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to a 22 dp
            // square; without them the icon has no size.
            drawableLeft.setBounds(0, 0, px, px);
        }
        tvFilter.setCompoundDrawables(drawableLeft, null, null, null);
        tvFilter.setText(R.string.labor_filter);
    }

    protected void onFiltrateViewOpened() {
        // Restores the drawer from the confirmed fields, so edits made without confirming are
        // dropped the next time it opens.
        bindFiltrateView().setProject(selectPro);
        bindFiltrateView().setUnit(selectUnit);
        bindFiltrateView().setTime(startTime, endTime);
        bindFiltrateView().setTimeShow(startTimeShow, endTimeShow);

        bindFiltrateView().showFiltrate();
        bindFiltrateView().closeSecond();
    }

    /**
     * Collapses any open second-level list and restyles the filter button to match the confirmed
     * selection.
     */
    protected void onFiltrateViewClosed() {
        bindFiltrateView().closeSecond();
        showFilter();
    }
}
