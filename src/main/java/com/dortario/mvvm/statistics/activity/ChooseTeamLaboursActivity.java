/*
 * Lets the user pick labour group entries of a team from a list loaded by
 * ChooseTeamLabourViewModel, and returns the chosen group ids and group names as comma-joined
 * strings. The screen is opened through ARouter on the same path as its @Route, with the earlier
 * chosen ids under "BEAN". dataObserve passes those ids to loadLaboursList. Each emission of
 * userLaboursListLivaData fills the adapter. Every selection change runs showSelectedData, which
 * updates the select-all label and the confirm button. The adapter and empty-view binding must be
 * created before data arrives, because the observer uses both.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.statistics.adapter.ChooseTeamLaboursAdapter;
import com.dortario.mvvm.statistics.bean.CompanyGroupLaboursBean;
import com.dortario.mvvm.statistics.viewmodel.ChooseTeamLabourViewModel;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityTeamLaboursChooseUserBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.library.core.base.BaseActivity;

import java.util.List;

/**
 * 选择班组内的工人
 */
@Route(path = "/mvvm/group/choose_labours")
public class ChooseTeamLaboursActivity extends BaseActivity<ActivityTeamLaboursChooseUserBinding, ChooseTeamLabourViewModel> {
    /**
     * Result code sent with setResult on confirm; it is the only code this class passes to
     * setResult.
     */
    public static final int RESULT_CODE = 0x101;

    /**
     * Constant handed to the ChooseTeamLaboursAdapter constructor; how rows change with it is
     * decided inside the adapter.
     */
    public static final boolean SHOW_LABOUR_USER = false;

    private String title;
    /**
     * Earlier chosen group ids from the launching intent, forwarded unchanged to loadLaboursList.
     */
    private String group_ids_last;
    private NavigationRightTitleBinding bindingNavigation;
    private EmptyViewBinding bindingEmptyView;
    private ChooseTeamLaboursAdapter adapter;

    /**
     * Navigates by the route path with request code 1, so the result comes back to the given
     * activity. The bundle built by the view model, "STRING" and "BEAN" are the extras that
     * initIntentData reads.
     */
    public static void startAction(Activity activity, String group_id, String group_name, String last_labour_group_ids, String title) {
        ARouter.getInstance().build("/mvvm/group/choose_labours")
                .with(ChooseTeamLabourViewModel.createBundle(group_id, group_name))
                .withString("STRING", title)
                .withString("BEAN", last_labour_group_ids)
                .navigation(activity, 1);
    }

    @Override
    protected void preActive() {
        initIntentData();
        initView();
        initRecycler();
    }

    private void initView() {
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        // Uses the choose_role string whenever the passed title is null or empty.
        bindingNavigation.title.setText(TextUtils.isEmpty(title) ? getString(R.string.choose_role) : title);

        bindingEmptyView = EmptyViewBinding.bind(mViewBinding.getRoot());
        bindingEmptyView.defaultBtn.setVisibility(View.GONE);
        bindingEmptyView.defaultDesc.setText("暂无数据");
        // Zero counts make the toggle read "全选" and keep confirm disabled until a list is loaded.
        setBtnText("0", "0");
        btnUnClick();

        mViewBinding.tvChooseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getData() == null || adapter.getData().isEmpty()) {
                    return;
                }
                // Whether to select or clear everything is read from the toggle's label. "取消全选"
                // means all items are currently selected, so they are all cleared; any other label
                // selects every item. For example, with 2 of 5 selected the label is "全选", and a
                // click selects all 5.
                boolean isAll = !TextUtils.equals(mViewBinding.tvChooseCount.getText().toString(), "取消全选");
                for (CompanyGroupLaboursBean itemBean : adapter.getData()) {
                    itemBean.setSelected(isAll);
                }
                // A full refresh is needed because every row's state may have changed.
                adapter.notifyDataSetChanged();
                showSelectedData();
            }
        });
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // The view model takes the intent first; group_ids_last, read below, must be set before
        // dataObserve runs the load.
        mViewModel.initIntentData(intent);
        title = intent.getStringExtra("STRING");
        group_ids_last = intent.getStringExtra("BEAN");
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(manager);
        adapter = new ChooseTeamLaboursAdapter(SHOW_LABOUR_USER);
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets an extra 8dp top offset.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(ChooseTeamLaboursActivity.this, 8);
                }
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field, because the listener parameter named adapter
                // shadows it.
                CompanyGroupLaboursBean itemBean = ChooseTeamLaboursActivity.this.adapter.getItem(position);
                if (null == itemBean) {
                    return;
                }
                // Toggles a single row and redraws just that position, then recounts the
                // selection.
                itemBean.setSelected(!itemBean.isSelected());
                ChooseTeamLaboursActivity.this.adapter.notifyItemChanged(position);
                showSelectedData();
            }
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.userLaboursListLivaData.observe(this, new Observer<List<CompanyGroupLaboursBean>>() {
            @Override
            public void onChanged(List<CompanyGroupLaboursBean> list) {
                // A null or empty result switches to the empty view without clearing the adapter's
                // previous data.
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
        // Starts the load whose result comes back through userLaboursListLivaData.
        mViewModel.loadLaboursList(group_ids_last);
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
     * Builds the selected count as a string by repeated MathUtils.add calls and compares the total
     * with "0" to decide whether confirm is usable. A non-empty list enables confirm even with
     * nothing selected; for example, 3 rows with 0 selected pass "0" and "3" to setBtnText and
     * still call btnClick.
     */
    private void showSelectedData() {
        List<CompanyGroupLaboursBean> data = adapter.getData();
        String SelectedCount = "0";
        for (CompanyGroupLaboursBean itemBean : data) {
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
        // An empty total resets the toggle and skips changing the confirm button's visibility.
        if (TextUtils.equals(totalCount, "0")) {
            mViewBinding.tvChooseCount.setText("全选");
            mViewBinding.tvChooseCount.setSelected(false);
            mViewBinding.tvConfirm.setText("确定");
            return;
        }
        // The toggle reads "取消全选" only when every row is selected.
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
     * Removes the listener along with disabling, so a click cannot return a result while the list
     * is empty.
     */
    private void btnUnClick() {
        mViewBinding.tvConfirm.setClickable(false);
        mViewBinding.tvConfirm.setEnabled(false);
        mViewBinding.tvConfirm.setOnClickListener(null);
    }

    private void btnClick() {
        mViewBinding.tvConfirm.setClickable(true);
        mViewBinding.tvConfirm.setEnabled(true);
        // Installed again after every selection change, replacing the previous listener.
        mViewBinding.tvConfirm.setOnClickListener(v -> {
            // The result is returned and the screen closed only when FastClickUtil accepts the
            // click.
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                String[] ids = getLaboursGroupIds();
                Intent intent = new Intent();
                // Selected group ids go back under "BEAN" and the group names in the same order
                // under "BEAN1".
                intent.putExtra("BEAN", ids[0]);
                intent.putExtra("BEAN1", ids[1]);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    /**
     * Joins the group_id and group_name of selected rows with commas, in list order, putting a
     * comma only between entries. Rows with ids 3, 4 and 8 where 4 and 8 are selected give "4,8"
     * and their names joined the same way; no selection gives two empty strings.
     */
    private String[] getLaboursGroupIds() {
        List<CompanyGroupLaboursBean> data = adapter.getData();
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
                group_ids.append(data.get(i).getGroup_id());
                gector_names.append(data.get(i).getGroup_name());
            }
        }
        return new String[]{group_ids.toString(), gector_names.toString()};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
