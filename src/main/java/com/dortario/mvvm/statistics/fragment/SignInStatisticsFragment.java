/*
 * Shows a paged list of sign-in records for one date range, with a header of three totals (total,
 * signed, not signed). newInstance packs the range type and three filter ids into the arguments;
 * initView reads them back, works out startTime and endTime, and wires the list, search box and
 * empty view. Every load goes through loadHttpList: the first load, pull-to-refresh, search edits
 * and load-more. Results come back through the view model's LiveData. listDate brings a (page,
 * items) pair that replaces or extends mList, then emptyUI chooses between the empty view and the
 * content view.
 */
package com.dortario.mvvm.statistics.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.statistics.adapter.SignInStatisticsAdapter;
import com.dortario.mvvm.statistics.bean.SignListBean;
import com.dortario.mvvm.statistics.viewmodel.SignInStatisticsViewModel;
import com.torlanex.jgj.corporate.databinding.FragmentSignInStatisticsBinding;
import com.torlanex.library.core.base.BaseFragment;
import com.jz.common.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignInStatisticsFragment extends BaseFragment<FragmentSignInStatisticsBinding, SignInStatisticsViewModel> {

    private SignInStatisticsAdapter adapter;
    private String startTime;
    private String endTime;
    /**
     * Handed to the adapter in initView and afterwards only cleared and appended to, with
     * notifyDataSetChanged after each change.
     */
    private List<SignListBean> mList = new ArrayList<>();
    /**
     * Page number last confirmed by the view model; load-more asks for page + 1.
     */
    private int page = 0;
    /**
     * One of the TYPE_ constants from the arguments. Any other value, including 0 when there are
     * no arguments, leaves startTime and endTime null.
     */
    private int type;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_LAST_WEEK = 2;
    public static final int TYPE_LAST_MONTH = 3;
    private String classType;
    private String groupId;
    private String proId;

    /**
     * The bundle keys used here must match the ones initView reads back.
     */
    public static SignInStatisticsFragment newInstance(int type,String classType,String groupId,String proId) {
        SignInStatisticsFragment fragment = new SignInStatisticsFragment();
        Bundle args = new Bundle();
        args.putInt("BEAN", type);
        args.putString("BEAN1", classType);
        args.putString("BEAN2", groupId);
        args.putString("STRING", proId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void preActive() {
        initView();
        initSmartRefresh();
        loadingView.showLoading();
    }

    private void initSmartRefresh() {
        mViewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadHttpList(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHttpList(1);
            }
        });
    }

    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("BEAN");
            classType = getArguments().getString("BEAN1");
            groupId = getArguments().getString("BEAN2");
            proId = getArguments().getString("STRING");
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        switch (type) {
            // The start and end dates are both today.
            case TYPE_TODAY:
                endTime = startTime = sdf.format(calendar.getTime());
                break;
            case TYPE_LAST_WEEK:
                // The range runs from Monday of the current week up to today.
                endTime = sdf.format(calendar.getTime());
                // With Monday as the first day, the offset is 2 minus DAY_OF_WEEK, less 7 on a
                // Sunday (1). On a Wednesday (4) that is -2, which moves back to Monday.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
                int offset = calendar.getFirstDayOfWeek() - currentDay;
                calendar.add(Calendar.DAY_OF_MONTH, offset > 0 ? offset - 7 : offset);
                startTime = sdf.format(calendar.getTime());
                break;
            case TYPE_LAST_MONTH:
                // The range runs from the first day of the current month up to today: on the 15th
                // the step is -(15 - 1) = -14 days, which lands on the 1st.
                int date = calendar.get(Calendar.DATE);
                endTime = sdf.format(calendar.getTime());
                calendar.add(Calendar.DATE, -(date - 1));
                startTime = sdf.format(calendar.getTime());
                break;
        }
        adapter = new SignInStatisticsAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        // The search hint asks for a project name in company mode and for a team name otherwise.
        mViewBinding.searchLayout.setHint(GlobalVariable.isCompany()?"请输入项目名称查找":"请输入班组名称查找");
        mViewBinding.searchLayout.addTextChangedListener(textWatcher);
        initEmpty(mViewBinding.multipleView.getEmptyView());
    }


    @Override
    protected void subscribeObserver() {
        // The posted boolean is ignored; the check reads mList directly.
        mViewModel.emptyUI.observe(this, isEmpty -> {
            if (mList == null || mList.isEmpty()) {
                mViewBinding.multipleView.showEmpty();
            } else {
                mViewBinding.multipleView.showContent();
            }
        });
        mViewModel.listDate.observe(this, data -> {
            loadingView.hideLoading();
            mViewBinding.smartRefresh.finishRefresh();
            mViewBinding.smartRefresh.finishLoadMore();
            // Takes the page number from the result rather than the request, so load-more
            // continues from what actually arrived.
            page = data.first;
            // Page 1 means a refresh or a new search, so old rows are dropped before the new ones
            // are added.
            if (data.first == 1){
                mList.clear();
            }
            mList.addAll(data.second);
            // 20 is the page size passed in loadHttpList; a shorter page means the server has no
            // more rows, e.g. 13 items stops further load-more.
            if (data.second.size()<20){
                mViewBinding.smartRefresh.setNoMoreData(true);
            }
            adapter.notifyDataSetChanged();
            mViewModel.emptyUI.postValue(mList.isEmpty());
        });
        // On failure only the spinners stop; mList and page stay as they were, so the next
        // load-more asks for the same page again.
        mViewModel.listException.observe(this, throwable -> {
            loadingView.hideLoading();
            mViewBinding.smartRefresh.finishRefresh();
            mViewBinding.smartRefresh.finishLoadMore();
        });
        mViewModel.topData.observe(this, data -> {
            mViewBinding.head.tvNum1.setText(String.valueOf(data.getTotal_count()));
            mViewBinding.head.tvNum2.setText(String.valueOf(data.getSign_count()));
            mViewBinding.head.tvNum3.setText(String.valueOf(data.getNot_sign()));
        });
    }

    public void scroll2Top() {
        // The binding can be null when the view is not created yet, so the call then does nothing.
        if (mViewBinding != null) {
            mViewBinding.recyclerView.scrollToPosition(0);
            mViewBinding.appBarLayout.setExpanded(true, false);
        }
    }

    @Override
    protected void dataObserve() {
        loadHttpList(1);
    }

    protected void initEmpty(View view) {
        ((TextView) view.findViewById(R.id.tv_top)).setText("暂无数据~");
        view.findViewById(com.torlanex.jgj.corporate.R.id.red_default_layouts).setVisibility(View.GONE);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit reloads from page 1 with the new search text; there is no delay between
            // keystrokes.
            loadHttpList(1);
        }
    };

    protected void loadHttpList(int page){
        String searchName=mViewBinding.searchLayout.getEditTextValue();
        // Clears the no-more-data flag set by an earlier short page, so load-more works again
        // after a refresh or a search.
        if (page == 1) {
            mViewBinding.smartRefresh.setNoMoreData(false);
        }
        // Header totals are fetched only for an unfiltered first page, so while a search is active
        // the header keeps its last unfiltered numbers.
        if (page == 1 && TextUtils.isEmpty(searchName)){
            mViewModel.getDataTop(startTime,endTime,classType,groupId,proId);
        }
        mViewModel.getDataList(page,20,searchName,startTime,endTime,classType,groupId,proId);
    }
}
