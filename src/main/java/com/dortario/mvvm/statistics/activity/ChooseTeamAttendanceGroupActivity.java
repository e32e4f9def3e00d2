/*
 * Shows the attendance groups loaded by SignInViewModel as a multi-select list and returns the
 * chosen ids and names to the caller as comma-joined strings. The ids chosen earlier arrive under
 * "BEAN"; initIntentData stores them and dataObserve passes them to loadAttendanceGroupList. Each
 * emission of listLiveData replaces the adapter data. Every selection change runs
 * showSelectedData, which recounts the selection, relabels the select-all toggle and enables or
 * disables the confirm button. The adapter and empty-view binding must exist before the observer
 * delivers data, because onChanged uses both.
 */
package com.dortario.mvvm.statistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.adapter.ChooseTeamAttendanceGroupAdapter;
import com.dortario.mvvm.statistics.bean.AttendanceBean;
import com.dortario.mvvm.statistics.viewmodel.SignInViewModel;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityTeamLaboursChooseUserBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.library.core.base.BaseActivity;

import java.util.List;

public class ChooseTeamAttendanceGroupActivity extends BaseActivity<ActivityTeamLaboursChooseUserBinding, SignInViewModel> {
    /**
     * Result code sent with setResult when the user confirms; it is the only code this class
     * passes to setResult.
     */
    public static final int RESULT_CODE = 0x105;

    /**
     * title replaces the toolbar text when it is non-empty; group_ids_last holds the earlier
     * chosen ids and is forwarded unchanged to the view model's load call.
     */
    private String title, group_ids_last;
    private NavigationRightTitleBinding bindingNavigation;
    private EmptyViewBinding bindingEmptyView;
    private ChooseTeamAttendanceGroupAdapter adapter;

    /**
     * Starts for a result with request code 1. The group bundle from GroupIdBean, the title under
     * "STRING" and the earlier chosen ids under "BEAN" use the same keys that initIntentData reads
     * back.
     */
    public static void startAction(Activity activity, String group_id, String group_name, String attendance_group_ids, String title) {
        Intent intent = new Intent(activity, ChooseTeamAttendanceGroupActivity.class);
        intent.putExtras(GroupIdBean.createBundle(group_id, group_name));
        intent.putExtra("STRING", title);
        intent.putExtra("BEAN", attendance_group_ids);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void preActive() {
        initIntentData();
        initView();
        initRecycler();
    }

    private void initView() {
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        // Falls back to the choose_role string when no title was passed or it is empty.
        bindingNavigation.title.setText(TextUtils.isEmpty(title) ? getString(R.string.choose_role) : title);

        bindingEmptyView = EmptyViewBinding.bind(mViewBinding.getRoot());
        bindingEmptyView.defaultBtn.setVisibility(View.GONE);
        bindingEmptyView.defaultDesc.setText("暂无数据");
        // Starts from zero counts, so the toggle reads "全选" and confirm stays disabled until data
        // arrives.
        setBtnText("0", "0");
        btnUnClick();

        mViewBinding.tvChooseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getData() == null || adapter.getData().isEmpty()) {
                    return;
                }
                // The toggle's current label decides the action: if it reads "取消全选" every item is
                // deselected, otherwise every item is selected. With 3 items all selected the
                // label is "取消全选", so a click clears all three and showSelectedData sets the label
                // back to "全选".
                boolean isAll = !TextUtils.equals(mViewBinding.tvChooseCount.getText().toString(), "取消全选");
                for (AttendanceBean itemBean : adapter.getData()) {
                    itemBean.setSelected(isAll);
                }
                // Refreshes the whole list because every row may have changed; showSelectedData
                // then recomputes the label and the button state.
                adapter.notifyDataSetChanged();
                showSelectedData();
            }
        });
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // Hands the intent to the view model before the extras below are read; dataObserve relies
        // on group_ids_last being set here.
        mViewModel.initGroupIdClassType(intent);
        title = intent.getStringExtra("STRING");
        group_ids_last = intent.getStringExtra("BEAN");
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(manager);
        adapter = new ChooseTeamAttendanceGroupAdapter();
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8dp of top spacing above the first row only; other rows keep the default
                // offsets.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(ChooseTeamAttendanceGroupActivity.this, 8);
                }
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, because the listener's own adapter
                // parameter shadows it.
                AttendanceBean itemBean = ChooseTeamAttendanceGroupActivity.this.adapter.getItem(position);
                if (null == itemBean) {
                    return;
                }
                // Flips one item's selection and redraws only that row, then refreshes the counter
                // and the buttons.
                itemBean.setSelected(!itemBean.isSelected());
                ChooseTeamAttendanceGroupActivity.this.adapter.notifyItemChanged(position);
                showSelectedData();
            }
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.listLiveData.observe(this, new Observer<List<AttendanceBean>>() {
            @Override
            public void onChanged(List<AttendanceBean> list) {
                // A null or empty list shows the empty view and hides the list and the bottom bar;
                // the adapter keeps whatever data it already had.
                if (null == list || list.isEmpty()) {
                    changeLayout(false);
                } else {
                    changeLayout(true);
                    adapter.setNewData(list);
                    showSelectedData();
                }
            }
        });
    }

    @Override
    protected void dataObserve() {
        // Starts the load whose result arrives through listLiveData; group_ids_last must already
        // be set by initIntentData.
        mViewModel.loadAttendanceGroupList(true, group_ids_last);
    }

    private void changeLayout(boolean isShowCont) {
        if (isShowCont) {
            bindingEmptyView.defaultLayout.setVisibility(View.GONE);
            mViewBinding.recyclerView.setVisibility(View.VISIBLE);
            mViewBinding.smartRefresh.setVisibility(View.VISIBLE);
            mViewBinding.clBottom.setVisibility(View.VISIBLE);
            mViewBinding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            bindingEmptyView.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.recyclerView.setVisibility(View.GONE);
            mViewBinding.smartRefresh.setVisibility(View.GONE);
            mViewBinding.clBottom.setVisibility(View.GONE);
            mViewBinding.bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the selected items as a numeric string through MathUtils.add, then passes the
     * formatted selected and total counts to setBtnText. Confirm is enabled whenever the list has
     * at least one item, even if none is selected. For example, 4 items with 2 selected give "2"
     * and "4", the toggle reads "全选" and confirm is clickable.
     */
    private void showSelectedData() {
        List<AttendanceBean> data = adapter.getData();
        String SelectedCount = "0";
        for (AttendanceBean itemBean : data) {
            if (itemBean.isSelected()) {
                SelectedCount = MathUtils.add("1", SelectedCount);
            }
        }
        String totalCount = String.valueOf(data.size());
        setBtnText(MathUtils.numberFormatter(SelectedCount), MathUtils.numberFormatter(totalCount));
        if (MathUtils.compareTo(totalCount, "0") > 0) {
            btnClick();
        } else {
            btnUnClick();
        }
    }

    private void setBtnText(String SelectedCount, String totalCount) {
        // With no items the toggle is reset and the confirm button's visibility is left as it was.
        if (TextUtils.equals(totalCount, "0")) {
            mViewBinding.tvChooseCount.setText("全选");
            mViewBinding.tvChooseCount.setSelected(false);
            mViewBinding.tvConfirm.setText("确定");
            return;
        }
        // Equal counts mean every item is selected, so the toggle offers to clear the selection.
        if (TextUtils.equals(SelectedCount, totalCount)) {
            mViewBinding.tvChooseCount.setText("取消全选");
            mViewBinding.tvChooseCount.setSelected(true);
        } else {
            mViewBinding.tvChooseCount.setText("全选");
            mViewBinding.tvChooseCount.setSelected(false);
        }
        mViewBinding.tvConfirm.setText("确定");
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Disables the button and also drops its click listener, so no result can be sent until
     * btnClick installs a new one.
     */
    private void btnUnClick() {
        mViewBinding.tvConfirm.setClickable(false);
        mViewBinding.tvConfirm.setEnabled(false);
        mViewBinding.tvConfirm.setOnClickListener(null);
    }

    private void btnClick() {
        mViewBinding.tvConfirm.setClickable(true);
        mViewBinding.tvConfirm.setEnabled(true);
        // The listener is replaced on every call, and a call follows each selection change.
        mViewBinding.tvConfirm.setOnClickListener(v -> {
            // The result is built and the screen finished only when FastClickUtil lets this click
            // through.
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                String[] ids = getAttendanceGroupIds();
                Intent intent = new Intent();
                // Comma-joined ids go back under "BEAN" and the matching names under "BEAN1".
                intent.putExtra("BEAN", ids[0]);
                intent.putExtra("BEAN1", ids[1]);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    /**
     * Walks the list in adapter order and joins the ids and names of selected items with commas. A
     * separator is added only before the second and later entries. For items with ids 5, 7 and 9
     * where 5 and 9 are selected, this gives "5,9" and their two names joined the same way. With
     * nothing selected, both strings are empty.
     */
    private String[] getAttendanceGroupIds() {
        List<AttendanceBean> data = adapter.getData();
        if (data == null || data.isEmpty()) {
            return new String[]{"", ""};
        }
        StringBuilder group_ids = new StringBuilder();
        StringBuilder gector_names = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                if (group_ids.length() > 0) {
                    group_ids.append(",");
                    gector_names.append(",");
                }
                group_ids.append(data.get(i).getId());
                gector_names.append(data.get(i).getAttendanceGroupName());
            }
        }
        return new String[]{group_ids.toString(), gector_names.toString()};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
