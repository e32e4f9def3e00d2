/*
 * Hosts a horizontally scrolling row of shortcut functions in a TransformersView and routes each
 * tap to the matching screen, reporting an event through AppWorkEventUtils for the built-in keys.
 * setSettingListData refills the mList that TopFunctionAdapter renders, notifyDataSetChangedRedKey
 * changes one item's red dot and setShowAgency passes a flag to the adapter. The item click
 * handler is installed in onAttachedToWindow and removed in onDetachedFromWindow and destroy,
 * together with clickFunctionListener. Keys without a built-in branch go to
 * HomeProFunctionClickListener, which is built only when the context is a FragmentActivity.
 */
package com.dortario.fragment.home.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.constance.GlobalVariable;
import com.dortario.event.AppWorkEventUtils;
import com.dortario.fragment.home.ConstanceFunction;
import com.dortario.fragment.home.adapter.TopFunctionAdapter;
import com.dortario.fragment.home.bean.TopListFunctionBean;
import com.dortario.listener.ClickFunctionListener;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.mvvm.plan_schedule.activity.PlanScheduleActivity;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.work_msg.activity.WorkMessageTodoActivity;
import com.dortario.util.CommonMethod;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.jz.workspace.widget.transformers.TransformersLinearLayoutManager;
import com.jz.workspace.widget.transformers.TransformersView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HeadViewLayout extends FrameLayout {
    /**
     * Passed to the adapter at construction and only ever cleared and refilled, never reassigned,
     * with notifyDataSetChanged after each change.
     */
    List<TopListFunctionBean> mList = new ArrayList<>();
    private TopFunctionAdapter adapter;
    public ClickFunctionListener clickFunctionListener;
    private int isDefault;
    private FunctionSpecialModel specialModel;
    private int gridCount = 4;
    private TransformersView transformersView;

    public HeadViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeadViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TransformersView is built in code, full width and wrap-content height, and its
        // RecyclerView gets a horizontal TransformersLinearLayoutManager below.
        transformersView = new TransformersView(context);
        transformersView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(transformersView);
        // In the layout editor, four copies of one sample item fill the row for preview.
        if (isInEditMode()) {
            TopListFunctionBean functionBean = new TopListFunctionBean();
            functionBean.icon = R.drawable.home_function_top_5;
            functionBean.text = "标题";
            mList.add(functionBean);
            mList.add(functionBean);
            mList.add(functionBean);
            mList.add(functionBean);
        }

        adapter = new TopFunctionAdapter(mList);
        transformersView.getRecyclerView().setLayoutManager(new TransformersLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        transformersView.getRecyclerView().setAdapter(adapter);
    }

    /**
     * Called from onAttachedToWindow, so the handler is installed again each time the view is
     * attached after a detach removed it.
     */
    public void initAdapterListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getContext() == null) {
                    return;
                }
                TopListFunctionBean bean = mList.get(position);
                //0为不可用，点击提示
                if (bean != null && Objects.equals(bean.enable, "0")) {
                    CommonMethod.makeNoticeLong(getContext(), bean.msg, false);
                    return;
                }
                // isTop becomes true only for key gn_kqzkqqd and is handed to
                // HomeProFunctionClickListener as isTopClick.
                boolean isTop = false;
                // Built-in keys open their screens directly. For qt_gn_db, qt_gn_rc, qt_gn_bb and
                // qt_gn_sz, the event label gets a project prefix when GlobalVariable.isCompany is
                // false, while gn_kb and qt_gn_ty_sp use the item text as the label.
                if (TextUtils.equals(bean.getKey(), "qt_gn_db")) {
                    chatTodo(bean.isRedShow());
                    if (GlobalVariable.isCompany()) {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "待办",6);
                    }else {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "项目-待办",6);
                    }
                } else if (TextUtils.equals(bean.getKey(), "qt_gn_rc")) {
                    PlanScheduleActivity.start(getContext());
                    if (GlobalVariable.isCompany()) {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "日程",7);
                    }else {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "项目-日程",7);
                    }
                } else if (TextUtils.equals(bean.getKey(), "qt_gn_bb")) {
                    ConstanceFunction.startActionReport();
                    if (GlobalVariable.isCompany()) {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "报表",9);
                    }else {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "项目-报表",9);
                    }
                } else if (TextUtils.equals(bean.getKey(), "gn_kb")) {
                    ConstanceFunction.launchDashboard();
                    AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), bean.getText(),30);
                } else if (TextUtils.equals(bean.getKey(), "qt_gn_ty_sp")) {
                    ConstanceFunction.startApproval();
                    AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), bean.getText(),24);
                } else if (TextUtils.equals(bean.getKey(), "qt_gn_sz")) {
                    ConstanceFunction.startSetting();
                    if (GlobalVariable.isCompany()) {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "设置",10);
                    }else {
                        AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "项目-设置",10);
                    }
                } else {
                    // Any other key needs a FragmentActivity to build
                    // HomeProFunctionClickListener; with any other context only a notice is shown.
                    if (getContext() instanceof FragmentActivity) {
                        if (TextUtils.equals(bean.getKey(), "gn_kqzkqqd")) {
                            isTop = true;
                            if (GlobalVariable.isCompany()) {
                                AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "新签到",8);
                            }else {
                                AppWorkEventUtils.clickWorkTitleCompanyIdButton(AppWorkEventUtils.checkPage(), "项目-新签到",8);
                            }
                        }
                        // Items without a FunctionModelList get one built from their own text,
                        // icon, id, key and red-dot flag, stored as 1 when shown and 0 otherwise.
                        FunctionModelList model = bean.getFunctionModelList();
                        if (model == null) {
                            model = new FunctionModelList();
                            model.setName(bean.getText());
                            model.setPic(bean.getIcon().toString());
                            model.setId(bean.getId());
                            model.setKey(bean.getKey());
                            model.setRed_num(bean.isRedShow() ? 1 : 0);
                        }
                        GroupDiscussionInfo discussionInfo = GlobalVariable.getCurrentInfo();
                        // A new listener is built for each tap with the current group info and
                        // specialModel, so a later setSpecialModel call takes effect on the next
                        // tap.
                        HomeProFunctionClickListener homeFunctionClickListener = new HomeProFunctionClickListener((FragmentActivity) getContext(), discussionInfo, model, specialModel, bean.getId());
                        homeFunctionClickListener.isTopClick = isTop;
                        homeFunctionClickListener.onClick(view);
                    } else {
                        CommonMethod.makeNoticeLong(getContext(), "当前功能暂时无法使用～", false);
                    }
                }
                // Reached after every branch, including the notice for a non-activity context, but
                // not for disabled items, which return early.
                if (clickFunctionListener != null) {
                    clickFunctionListener.onFunctionClick(bean.getKey());
                }
            }
        });
    }

    /**
     * Opens the to-do screen with a bundle of the current group id, group name, class type and
     * belonging company id from GlobalVariable.
     */
    private void chatTodo(boolean isRedShow) {
        if (getContext() != null) {
            Bundle bundle = GroupIdBean.createBundle(GlobalVariable.getGroupId(), GlobalVariable.getGroupName(),
                    GlobalVariable.getClassType(), GlobalVariable.getBelongCompanyId());
            WorkMessageTodoActivity.actionStart(getContext(), isRedShow, bundle);
        }
    }

    public void setBannerListData(@NonNull LifecycleOwner lifecycleOwner, List<String> list) {
    }

    public void setInfo(String bannerListUrl) {

    }

    /**
     * Used only when building HomeProFunctionClickListener on a tap; destroy clears it.
     */
    public void setSpecialModel(FunctionSpecialModel specialModel) {
        this.specialModel = specialModel;
    }

    public void setBannerVisible(Integer bannerCount) {

    }

    /**
     * Null or empty input leaves the row empty. The indicator shows only for more than 5 items,
     * e.g. 6 items show it and 5 hide it, and VdsAgent is told of the change.
     */
    public void setSettingListData(List<TopListFunctionBean> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        int size = mList.size();
        // transformersView is null after destroy, in which case only the indicator update is
        // skipped.
        if (transformersView != null) {
            View indicatorView = transformersView.getIndicatorView();
            int visibility = size > 5 ? VISIBLE : GONE;
            indicatorView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(indicatorView, visibility);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the first item with a matching key is changed, and the list is redrawn even when no key
     * matches.
     */
    public void notifyDataSetChangedRedKey(String key, boolean isRedShow) {
        for (TopListFunctionBean functionBean : mList) {
            if (TextUtils.equals(key, functionBean.getKey())) {
                functionBean.setRedShow(isRedShow);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setShowAgency(Integer agencyCount) {
        // A null, zero or negative count turns the adapter flag off; any count above 0 turns it
        // on.
        if (agencyCount != null && agencyCount > 0) {
            adapter.setShowAgency(true);
        } else {
            adapter.setShowAgency(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both listeners are dropped on detach, and onAttachedToWindow restores only the item
        // click handler, so clickFunctionListener must be set again after a re-attach.
        super.onDetachedFromWindow();
        setClickFunctionListener(null);
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initAdapterListener();
    }

    public ClickFunctionListener getClickFunctionListener() {
        return clickFunctionListener;
    }

    public void setClickFunctionListener(ClickFunctionListener clickFunctionListener) {
        this.clickFunctionListener = clickFunctionListener;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * After this, setSettingListData skips the indicator update because transformersView is null,
     * while the adapter and mList stay usable.
     */
    public void destroy() {
        setClickFunctionListener(null);
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
        }
        specialModel = null;
        transformersView = null;
    }
}
