/*
 * Shows a paged, searchable list of units of one kind, chosen by the UnitTypeBean in the launching
 * intent, with a side drawer of label filters for kinds 1 and 2. preActive caches the kind, sets
 * per-kind texts and wires the adapters, search box, drawer and refresh layout; dataObserve then
 * asks for page 1 and, for kinds 1 and 2, the labels. Every list request goes through getListData,
 * which combines the current label, keyword and page into one view-model call. Results come back
 * through the LiveData observed in subscribeObserver, which merges pages into the shared list and
 * switches between the empty and filled views.
 */
package com.dortario.mvvm.unitinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.mvvm.unitinfo.adapter.UnitLabelTypeAdapter;
import com.dortario.mvvm.unitinfo.adapter.UnitListAdapter;
import com.dortario.mvvm.unitinfo.bean.UnitLabelTypeBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.dortario.mvvm.unitinfo.viewmodel.UnitInfoViewModel;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.databinding.ActivityUnitListBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.utils.CallPhoneUtil;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UnitListActivity extends BaseActivity<ActivityUnitListBinding, UnitInfoViewModel> {
    /**
     * Bound to the activity's root view, so the empty-state views are looked up inside this
     * activity's layout.
     */
    private EmptyViewBinding emptyViewBinding;
    private UnitTypeBean type;
    /**
     * The same instance is handed to UnitListAdapter and later cleared and appended to in place,
     * so it must not be reassigned or the adapter would keep showing the old list.
     */
    private List<UnitListBean> list = new ArrayList<>();

    private UnitListAdapter listAdapter;
    private UnitLabelTypeAdapter typeAdapter;
    /**
     * Currently chosen filter label; null before any choice, and id -1 is the synthetic "all"
     * entry, both of which mean no filter.
     */
    private UnitLabelTypeBean label;
    /**
     * Page number of the last response received, not the last request, so load-more always asks
     * for the page after what is actually shown.
     */
    private int page = 1;

    /**
     * Its visibility is switched by the list observer according to the kind and the empty state.
     */
    private TextView rightFilter;
    /**
     * The extra keys must match those read by getType, getClassType and getGroupId.
     */
    public static void start(Context context, UnitTypeBean type, String classType, String groupId) {
        context.startActivity(new Intent(context, UnitListActivity.class)
                .putExtra("BEAN", type)
                .putExtra("class_type", classType)
                .putExtra("group_id", groupId));
    }

    public UnitTypeBean getType() {
        // Deserializes the extra on each call; preActive stores the result in the type field for
        // the other methods.
        return (UnitTypeBean) getIntent().getSerializableExtra("BEAN");
    }

    private String getClassType() {
        return getIntent().getStringExtra("class_type");
    }
    private String getGroupId() {
        return getIntent().getStringExtra("group_id");
    }

    @Override
    protected void preActive() {
        type = getType();
        // Locked closed so the user cannot swipe it open, while openDrawer still works from code;
        // the listener unlocks it while open so it can be swiped shut, then locks it again.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mViewBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        emptyViewBinding = EmptyViewBinding.bind(mViewBinding.getRoot());
        emptyViewBinding.defaultBtn.setVisibility(View.VISIBLE);
        TextView title = findViewById(R.id.title);
        // Ids other than 1, 2 and 3 fall to default and keep the layout's own texts.
        switch (type.getId()) {
            case 1:
                // The bracketed part of the title is passed separately with a gray color and a
                // 15sp size.
                title.setText(Utils.setSelectedFontSizeColor("甲方单位(建设单位等机构)信息",
                        "(建设单位等机构)",
                        ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_666666),
                        DisplayUtils.sp2px(this, 15)));
                mViewBinding.etKeyword.getClearEditText().setHint("请输入单位名称查找");
                mViewBinding.tvAddUnit.setText("添加甲方单位信息");
                emptyViewBinding.defaultBtn.setText("添加甲方单位信息");
                emptyViewBinding.defaultDesc.setText("暂无甲方单位信息记录～");
                break;
            case 2:
                title.setText(Utils.setSelectedFontSizeColor("供应商(材料,劳务等)信息",
                        "(材料,劳务等)",
                        ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_666666),
                        DisplayUtils.sp2px(this, 15)));
                mViewBinding.etKeyword.getClearEditText().setHint("请输入供应商名称搜索");
                mViewBinding.tvAddUnit.setText("添加供应商信息");
                emptyViewBinding.defaultBtn.setText("添加供应商信息");
                emptyViewBinding.defaultDesc.setText("暂无供应商信息记录～");
                break;
            case 3:
                title.setText(Utils.setSelectedFontSizeColor("我方单位(本企业内部单位)信息",
                        "(本企业内部单位)",
                        ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_666666),
                        DisplayUtils.sp2px(this, 15)));
                mViewBinding.etKeyword.getClearEditText().setHint("请输入单位名称搜索");
                mViewBinding.tvAddUnit.setText("添加我方单位信息");
                emptyViewBinding.defaultBtn.setText("添加我方单位信息");
                emptyViewBinding.defaultDesc.setText("暂无我方单位信息记录～");
                break;
            default:
                break;
        }
        mViewBinding.etKeyword.setBgColor(com.torlanex.workerimpl.R.color.white);
        mViewBinding.etKeyword.setHintColor(ContextCompat.getColor(this, com.hcs.library_base.R.color.color_cccccc));
        rightFilter = findViewById(com.torlanex.jgj.corporate.R.id.tv_filter);

        // Only kinds 1 and 2 get the filter button, matching dataObserve, which loads labels only
        // for these kinds.
        if (type.getId() == 1 || type.getId() == 2) {
            rightFilter.setVisibility(View.VISIBLE);
            rightFilter.setOnClickListener(v -> mViewBinding.drawerLayout.openDrawer(GravityCompat.END));
        } else {
            mViewBinding.tvFilter.setVisibility(View.GONE);
            rightFilter.setOnClickListener(null);
        }
        mViewBinding.ivCloseFilter.setOnClickListener(v -> mViewBinding.drawerLayout.closeDrawer(GravityCompat.END));
        mViewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));

        // Item taps open the detail screen with the same kind, class type and group id; the phone
        // action dials the row's linkman_telephone.
        listAdapter = new UnitListAdapter(list)
                .setItemListener(bean -> CompanyInformationShowActivity.start(this, type, bean, getClassType(), getGroupId()))
                .setPhoneListener(bean -> CallPhoneUtil.callPhone(UnitListActivity.this, bean.getLinkman_telephone()));
        mViewBinding.rvList.setAdapter(listAdapter);

        mViewBinding.rvFilter.setLayoutManager(new LinearLayoutManager(this));
        // Choosing a label stores it, recolors the filter button and reloads from page 1, which
        // makes the observer clear rows fetched under the old filter.
        typeAdapter = new UnitLabelTypeAdapter().setItemListener(label -> {
            mViewBinding.drawerLayout.closeDrawer(GravityCompat.END);
            this.label = label;
            setFilterView(isHasFilter(), mViewBinding.tvFilter);
            getListData(1);
        });
        mViewBinding.rvFilter.setAdapter(typeAdapter);
        emptyViewBinding.defaultBtn.setOnClickListener(v -> CompanyInformationAddActivity.start(UnitListActivity.this, type, getClassType(), getGroupId()));
        mViewBinding.llBottomAdd.setOnClickListener(v -> CompanyInformationAddActivity.start(UnitListActivity.this, type, getClassType(), getGroupId()));
        // Each text change reloads page 1 with the new keyword; there is no delay, so every
        // keystroke sends a request.
        mViewBinding.etKeyword.getClearEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getListData(1);
            }
        });
        // Refresh turns load-more back on because the list observer turns it off after a short
        // page.
        mViewBinding.srl.setEnableLoadMoreWhenContentNotFull(false);
        mViewBinding.srl.setOnRefreshListener(refreshlayout -> {
            refreshlayout.setEnableLoadMore(true);
            getListData(1);
        });
        mViewBinding.srl.setOnLoadMoreListener(refreshlayout -> {
            // Example: after page 3 arrives, page is 3 and this asks for page 4.
            getListData(page + 1);
        });

        // On first call label is null, so the button is drawn in its unselected colors.
        setFilterView(isHasFilter(), mViewBinding.tvFilter);
    }

    public boolean isHasFilter() {
        // A label with id -1 is the "all" entry added by the label observer, so it counts as no
        // filter.
        return label != null && label.getId() != -1;
    }

    /**
     * Switches the filter button between a tinted selected icon and text color and a gray
     * unselected one.
     */
    private void setFilterView(boolean isHasFilter, TextView rightFilter) {
        if (rightFilter == null) {
            return;
        }
        Drawable drawable1;
        if (isHasFilter) {
            //修改选中颜色
            drawable1 = ContextCompat.getDrawable(rightFilter.getContext(), com.torlanex.jgj.corporate.R.drawable.red_evaluate_filter);
            if (drawable1 != null) {
                drawable1.setTint(ContextCompat.getColor(rightFilter.getContext(), com.torlanex.useri.R.color.scaffold_primary));
            }
            rightFilter.setTextColor(ContextCompat.getColor(rightFilter.getContext(), com.torlanex.useri.R.color.scaffold_primary));
        } else {
            //修改未选中颜色
            drawable1 = ContextCompat.getDrawable(rightFilter.getContext(), com.torlanex.jgj.corporate.R.drawable.white_evaluate_filter);
            if (drawable1 != null) {
                drawable1.setTint(ContextCompat.getColor(rightFilter.getContext(), com.torlanex.workerimpl.R.color.color_333333));
            }
            rightFilter.setTextColor(ContextCompat.getColor(rightFilter.getContext(), com.torlanex.workerimpl.R.color.color_333333));
        }
        // setCompoundDrawables draws with the drawable's bounds, so they are set here to 16 by 18
        // dp.
        if (drawable1 != null) {
            //设置宽高
            drawable1.setBounds(0, 0, DisplayUtils.dp2px(rightFilter.getContext(), 16), DisplayUtils.dp2px(rightFilter.getContext(), 18));
        }
        //筛选原生图片
        rightFilter.setCompoundDrawables(drawable1, null, null, null);
        //设置文字
        rightFilter.setText(com.torlanex.jgj.corporate.R.string.labor_filter);
        //设置图片和文字的padding
        rightFilter.setCompoundDrawablePadding(DisplayUtils.dp2px(rightFilter.getContext(), 4));
    }


    @Override
    protected void subscribeObserver() {
        // On failure only the spinners stop; the list and page stay as they were.
        mViewModel.unitExceptionLiveData.observe(this, unused -> {
            mViewBinding.srl.finishLoadMore();
            mViewBinding.srl.finishRefresh();
        });
        mViewModel.listUnitLiveData.observe(this, listPair -> {
            mViewBinding.srl.finishLoadMore();
            mViewBinding.srl.finishRefresh();
            // The response pair carries the page number first and its rows second.
            page = listPair.first;
            // Page 1 replaces the rows, while any later page is appended.
            if (listPair.first == 1) {
                list.clear();
            }
            // A page of fewer than 20 rows is treated as the last one. A full page turns
            // load-more back on.
            if (listPair.second.size() < 20) { //设置加载到底 不显示查看更多字样
                mViewBinding.srl.setEnableLoadMore(false);
            } else {
                mViewBinding.srl.setEnableLoadMore(true);
            }
            list.addAll(listPair.second);
            mViewBinding.llSearchBg.setBackgroundColor(ContextCompat.getColor(this, com.torlanex.jgj.corporate.R.color.color_f7f8f9));

            // With no rows and an empty keyword, the search bar and filter are hidden unless a
            // real label is active, so the user can still change the filter for kinds 1 and 2.
            if (list.isEmpty()) {
                emptyViewBinding.defaultLayout.setVisibility(View.VISIBLE);
                mViewBinding.srl.setVisibility(View.INVISIBLE);
                mViewBinding.llAddUnit.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mViewBinding.etKeyword.clearEditText.getText().toString())) {
                    mViewBinding.etKeyword.setVisibility(View.INVISIBLE);
                    rightFilter.setVisibility(View.GONE);
                    if (label == null || (label != null && label.getId() == -1)) {
                        rightFilter.setVisibility(View.GONE);
                        mViewBinding.llSearchBg.setBackgroundColor(ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.white));
                    } else {
                        mViewBinding.etKeyword.setVisibility(type.getId() == 1 || type.getId() == 2 ? View.VISIBLE : View.GONE);
                        rightFilter.setVisibility(type.getId() == 1 || type.getId() == 2 ? View.VISIBLE : View.GONE);
                    }

                } else {
                    mViewBinding.etKeyword.setVisibility(View.VISIBLE);
                    rightFilter.setVisibility(type.getId() == 1 || type.getId() == 2 ? View.VISIBLE : View.GONE);
                }
            } else {
                mViewBinding.etKeyword.setVisibility(View.VISIBLE);
                rightFilter.setVisibility(View.VISIBLE);

                emptyViewBinding.defaultLayout.setVisibility(View.INVISIBLE);
                mViewBinding.srl.setVisibility(View.VISIBLE);
                mViewBinding.llAddUnit.setVisibility(View.VISIBLE);
                // This overrides the VISIBLE set a few lines above, so the filter ends up shown
                // only for kinds 1 and 2.
                rightFilter.setVisibility(type.getId() == 1 || type.getId() == 2 ? View.VISIBLE : View.GONE);
                // Only this branch notifies the adapter, because in the empty branch the list is
                // hidden.
                listAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.listLabelTypeLiveData.observe(this, list -> {
            // A synthetic "all" entry with id -1 is inserted at the front of the received list,
            // which is changed in place.
            UnitLabelTypeBean unitLabelTypeBean = new UnitLabelTypeBean();
            unitLabelTypeBean.setTag_type_name("全部类型");
            unitLabelTypeBean.setId(-1);

            list.add(0, unitLabelTypeBean);

            // The current label is matched by id. If it is not found,
            // "全部类型" is preselected, but this.label is not changed.
            UnitLabelTypeBean isHasList = Utils.find(list, bean -> UnitListActivity.this.label != null
                    && Objects.equals(UnitListActivity.this.label.getId(), bean.getId()));
            // With no match, or with label still null, the "all" entry is preselected.
            if (isHasList != null) {
                typeAdapter.setList(list, isHasList);
            } else {
                typeAdapter.setList(list, unitLabelTypeBean);
            }
        });
        // Any unit change event reloads the list from page 1.
        mViewModel.unitChangeLiveData.observe(this, changeEvent -> getListData(1));
        // Unlike dataObserve, this refetches labels without checking the kind.
        mViewModel.labelChangeLiveData.observe(this, labelChangeEvent -> mViewModel.getUnitLabelType(getClassType(), getGroupId(), type));
    }

    @Override
    protected void dataObserve() {
        // Runs after preActive, so type and the adapters are already set.
        getListData(1);

        if (type.getId() == 1 || type.getId() == 2) {
            mViewModel.getUnitLabelType(getClassType(), getGroupId(), type);
        }
    }

    private void getListData(int page) {
        // A null or id -1 label is sent as null, meaning no filter; the page argument shadows the
        // field, which changes only when the response arrives.
        mViewModel.getUnitList(getClassType(), getGroupId(), type, label == null || (label != null && label.getId() == -1) ? null : label, mViewBinding.etKeyword.getClearEditText().getText().toString(), page);
    }
}
