/*
 * Lets the user pick one attendance type from a list that the view model loads, and returns the
 * choice to the caller. The starting type arrives as a string extra. When the list arrives, the
 * observer marks the entry with that type and remembers it. Item taps then move the single
 * selection. Save returns the remembered bean as the "attendance_type" result extra and closes the
 * screen. The observer writes into the adapter that initRecyclerView creates and into the shared
 * list field.
 */
package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.mvvm.statistics.adapter.AttendanceTypeAdapter;
import com.dortario.mvvm.statistics.bean.AttendanceTypeBean;
import com.dortario.mvvm.statistics.viewmodel.SignInViewModel;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityAttendanceTypeBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendanceTypeActivity extends BaseActivity<ActivityAttendanceTypeBinding, SignInViewModel> {

    /**
     * The same list object is given to the adapter and is refilled in place by the observer, so
     * both always see the same entries.
     */
    private List<AttendanceTypeBean> list = new ArrayList<>();
    private AttendanceTypeAdapter adapter;
    private String selectedType;
    private AttendanceTypeBean selectedBean;

    /**
     * The bundle is copied in first. The preset type goes under "attendanceType", which initIntent
     * reads back; the result is returned under the different key "attendance_type".
     */
    public static Intent startActionIntent(Context context, Bundle bundle, String attendanceType) {
        Intent intent = new Intent(context, AttendanceTypeActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("attendanceType", attendanceType);
        return intent;
    }

    @Override
    protected void preActive() {
        initIntent();
        initView();
        initRecyclerView();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.typeLiveData.observe(this, beanList -> {
            list.clear();
            list.addAll(beanList);
            // With no preset type, the flags are left as loaded and selectedBean stays as it was
            // until the user taps an item.
            if (!TextUtils.isEmpty(selectedType)) {
                for (AttendanceTypeBean attendanceTypeBean : list) {
                    if (TextUtils.equals(selectedType, attendanceTypeBean.getType())) {
                        attendanceTypeBean.setSelected(true);
                        selectedBean = attendanceTypeBean;
                    } else {
                        attendanceTypeBean.setSelected(false);
                    }
                }
            }
            adapter.setNewData(list);
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.loadAttendanceTypeList();
    }

    private void initIntent() {
        selectedType = this.getIntent().getStringExtra("attendanceType");
    }

    private void initView() {
        NavigationCenterTitleBinding bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText(getString(R.string.attendance_type));

        mViewBinding.btnSave.setOnClickListener(v -> {
            // The result is set and the screen finished only when
            // FastClickUtil.isSafeFastDoubleClick accepts this click.
            if(FastClickUtil.isSafeFastDoubleClick(v)){
                Intent intent = new Intent();
                // If no entry matched the preset type and no item was tapped, selectedBean is
                // still null here.
                intent.putExtra("attendance_type", selectedBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mViewBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new AttendanceTypeAdapter(list);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AttendanceTypeBean bean = this.adapter.getItem(position);
            if (bean == null) {
                return;
            }
            // Every flag is cleared first so that exactly one item ends up selected.
            for (AttendanceTypeBean moduleListBean : this.adapter.getData()) {
                moduleListBean.setSelected(false);
            }
            bean.setSelected(true);
            // A full refresh is used because the previously selected row can be at any position.
            this.adapter.notifyDataSetChanged();
            selectedBean = bean;
        });
        mViewBinding.recyclerView.setAdapter(adapter);
    }
}
