/*
 * Shows one group's payment data as a paged, searchable list of projects, and lets the user open
 * either the record screen for a project or a filtered record list. The view model holds the group
 * taken from the intent and the current page number, and `loadHttp` sends the page together with
 * the last committed search text. Results come back through `projectListShowData`: page 1 replaces
 * `mList`, while later pages are appended to it. Pull-to-refresh, load-more, the debounced search
 * box and a bus event each set the page and then call `loadHttp`.
 */
package com.dortario.mvvm.receive_payment.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.receive_payment.adapter.ReceivePaymentProjectShowAdapter;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.receive_payment.bean.ProjectShowListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.LUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import com.torlanex.jgj.corporate.databinding.ActivityReceivePaymentProjectShowBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.dortario.mvvm.receive_payment.viewmodel.ReceivePaymentViewModel;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseActivity.class)
@Route(path = "/mvvm/receive_payment/record_project_show")
public class ReceivePaymentProjectShowActivity extends Hilt_ReceivePaymentProjectShowActivity<ActivityReceivePaymentProjectShowBinding, ReceivePaymentViewModel> {
    /**
     * Backing list shared with the adapter. It is only changed in place (clear/addAll), so a new
     * list assigned here would no longer reach the adapter.
     */
    private List<ProjectShowListBean> mList = new ArrayList<>();
    private ReceivePaymentProjectShowAdapter adapter;
    /**
     * Last committed search text, set only by `runnableSearch`, so refresh and load-more reuse it
     * rather than the live contents of the box.
     */
    private String inputValue = "";

    public static void startAction(Context context, Bundle bundle) {
        ARouter.getInstance()
                .build("/mvvm/receive_payment/record_project_show")
                .with(bundle)
                .navigation(context);
    }

    @Override
    protected void preActive() {
        // Must run before `initView`, which reads the group name that this call sets up in the
        // view model.
        initIntentData();

        initView();

        initRecycler();

        initSmartRefresh();

    }

    private void initIntentData() {
        mViewModel.initGroupIdClassType(getIntent());
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.projectListShowData.observe(this, new Observer<List<ProjectShowListBean>>() {
            @Override
            public void onChanged(List<ProjectShowListBean> projectShowListBeans) {
                // Both are finished because the observer cannot tell whether a refresh or a
                // load-more produced this result.
                mViewBinding.smartRefresh.finishRefresh();
                mViewBinding.smartRefresh.finishLoadMore();

                // Page 1 means a new result set (first load, refresh, search or bus event), so
                // earlier rows are dropped; any other page is appended.
                if (mViewModel.getCurrentPage() == 1) {
                    mList.clear();
                }

                // A null or empty page ends paging. A page shorter than `PAGE_SIZE` also marks the
                // last page, while a full page keeps load-more enabled.
                if (projectShowListBeans == null || projectShowListBeans.isEmpty()) {
                    mViewBinding.smartRefresh.setNoMoreData(true);
                } else {
                    mViewBinding.smartRefresh.setNoMoreData(projectShowListBeans.size() < ReceivePaymentViewModel.PAGE_SIZE);
                    mList.addAll(projectShowListBeans);
                }

                adapter.notifyDataSetChanged();

                // Decided from the accumulated list rather than this page, so an empty later page
                // still leaves the earlier rows on screen.
                if (mList.isEmpty()) {
                    mViewBinding.multipleView.showEmpty();
                } else {
                    mViewBinding.multipleView.showContent();
                }
            }
        });

        // Any change announced on this bus key restarts the list from page 1 with the loading
        // indicator shown.
        LiveEventBus.get("receive_payment_info_change")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        LUtils.d(ReceivePaymentProjectShowActivity.class.getSimpleName(), "receive_payment_info_change" + o.toString());
                        mViewModel.setCurrentPage(1);
                        loadHttp(true);
                    }
                });
    }

    @Override
    protected void dataObserve() {
        // First load of the screen, starting at page 1 with the loading indicator.
        mViewModel.setCurrentPage(1);
        loadHttp(true);
    }

    /**
     * The page number is not passed here; the view model supplies its own current page. The flag
     * only chooses whether a loading indicator is requested, and user gestures pass false.
     */
    private void loadHttp(boolean isNeedShowLoading) {
        mViewModel.getCollectListByProject(inputValue, isNeedShowLoading);
    }

    private void initView() {
        mViewBinding.llProName.setVisibility(View.VISIBLE);
        mViewBinding.tvProName.setText(mViewModel.getGroupName());

        NavigationCenterTitleBinding.bind(mViewBinding.getRoot()).title.setText("按项目查看");

        mViewBinding.searchLayout.setHint("请输入项目名称查找");
        mViewBinding.searchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit cancels the pending search and schedules it again 200 ms
                // later. Typing three characters quickly therefore runs one search, for the final
                // text.
                mViewBinding.searchLayout.removeCallbacks(runnableSearch);
                mViewBinding.searchLayout.postDelayed(runnableSearch, 200);
            }
        });


        mViewBinding.searchLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        mViewBinding.searchLayout.setMargin(DensityUtils.dp2px(this, 12.0f));
        mViewBinding.searchLayout.setBgColor(R.color.color_ededed);
    }

    private void initSmartRefresh() {
        mViewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the observer sees a page other than
                // 1 and appends the result.
                mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
                loadHttp(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1, so the observer replaces the list instead of
                // appending.
                mViewModel.setCurrentPage(1);
                loadHttp(false);
            }
        });

    }

    private void initRecycler() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceivePaymentProjectShowAdapter(this, mList);
        // Sub-item click builds a single-option filter from the row, using `group_id` for both ids
        // and `pro_name` for both names, then forwards `subPosition` and the current group bundle
        // to the record list.
        adapter.setClickJumpRecordListener((view, position, subPosition) -> {
            FiltrateCommonOptionView.CommonOptionBean commonOptionBean = new FiltrateCommonOptionView.CommonOptionBean();
            ProjectShowListBean projectShowListBean = mList.get(position);
            commonOptionBean.setPro_id(projectShowListBean.getGroup_id());
            commonOptionBean.setGroup_id(projectShowListBean.getGroup_id());
            commonOptionBean.setPro_name(projectShowListBean.getPro_name());
            commonOptionBean.setGroup_name(projectShowListBean.getPro_name());

            List<FiltrateCommonOptionView.CommonOptionBean> checkModelList = new ArrayList<>();
            checkModelList.add(commonOptionBean);
            ReceivePaymentRecordListActivity.startAction(
                    this,
                    subPosition,
                    -1,
                    checkModelList,
                    null,
                    null,
                    null,
                    mViewModel.getGroupIdBean().createBundleInner(),
                    "1"
            );
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Row click opens the record screen scoped to the clicked project as class type
                // "team", keeping the company id of the current view model.
                GroupIdBean bean = new GroupIdBean();
                bean.setGroupId(mList.get(position).getGroup_id());
                bean.setGroupName(mList.get(position).getPro_name());
                bean.setClassType("team");
                bean.setCompanyId(mViewModel.getCompanyId());
                ReceivePaymentRecordActivity.startAction(
                        ReceivePaymentProjectShowActivity.this,
                        bean.createBundleInner()
                );
            }
        });

        mViewBinding.recyclerView.setAdapter(adapter);
    }

    // Runs the search once the input has stopped changing for a short delay
    private final Runnable runnableSearch = new Runnable() {
        @Override
        public void run() {
            // The text is read when the runnable fires, not when it was scheduled, so the final
            // input is captured. Resetting to page 1 makes the results replace the list.
            inputValue = mViewBinding.searchLayout.getEditTextValue();
            mViewModel.setCurrentPage(1);
            loadHttp(false);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending search so it cannot run after the activity is destroyed.
        mViewBinding.searchLayout.removeCallbacks(runnableSearch);
    }
}
