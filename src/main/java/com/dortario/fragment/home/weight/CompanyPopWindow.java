/*
 * Shows a searchable, paged list of companies inside a rounded panel and turns a tap on one into a
 * workspace switch on the shared view model. Nothing loads until upData runs: it stores the
 * HomeWorkFunctionViewModel, subscribes listObserver to its companyListData and requests the first
 * page. Refresh, load-more and the debounced search box all call getCompanyList485 with the shared
 * page counter. The observer feeds each result into changeList, which reads that same counter to
 * decide whether to replace the list or append to it. destroy unsubscribes, cancels any pending
 * search and drops the view model, so later refresh or search callbacks send nothing.
 */
package com.dortario.fragment.home.weight;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.constance.GlobalVariable;
import com.dortario.fragment.home.adapter.CompanySelectListAdapter;
import com.dortario.fragment.home.viewmodel.HomeWorkFunctionViewModel;
import com.dortario.util.FastClickUtil;
import com.dortario.util.ScreenUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.HomeFunctionCompanyListPopwindowBinding;
import com.torlanex.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.bean.resp.CompanySummaryResp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyPopWindow extends JGJUILinearLayout implements SelectPopWindowBase {
    HomeFunctionCompanyListPopwindowBinding binding;
    private HomeWorkFunctionViewModel viewModel;
    View.OnClickListener onClickCreateListener;
    private OperatingListener onOperatingListener;
    private CompanySelectListAdapter selectListAdapter;
    private List<CompanySummaryResp.Company> mList = new ArrayList<>();
    /**
     * 1-based page of the most recent request. changeList reads it when a result arrives: on 1 it
     * clears mList first, and on any other value it appends.
     */
    int page = 1;

    public CompanyPopWindow(Context context) {
        super(context);
        // setPopView must run first, because it inflates binding, which setPopViewListener
        // dereferences.
        setPopView();
        setPopViewListener();
    }

    public CompanyPopWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPopView();
        setPopViewListener();
    }

    public CompanyPopWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPopView();
        setPopViewListener();
    }

    private void setPopViewListener () {
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting, e.g. from 1 to 2, and keeps the current
                // search text so paging stays within the filtered results.
                page++;
                if (viewModel != null) {
                    viewModel.getCompanyList485(page, binding.searchLayout.getEditTextValue());
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the current query, so the next result
                // replaces the list in changeList.
                page = 1;
                if (viewModel != null) {
                    viewModel.getCompanyList485(page, binding.searchLayout.getEditTextValue());
                }
            }
        });

        binding.searchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // 延迟搜索，输入停止后再请求
                binding.searchLayout.removeCallbacks(runnableSearch);
                // Each text change cancels the queued search and schedules it again, so a request
                // only goes out once the text has stayed unchanged for 200 ms.
                binding.searchLayout.postDelayed(runnableSearch, 200);
            }
        });
    }

    /**
     * Query of the last search actually sent. runnableSearch skips the request when the text still
     * equals it, e.g. typing a letter and deleting it again before the delay ends sends nothing.
     */
    private String oldSearch = "";
    private final Runnable runnableSearch = new Runnable() {
        @Override
        public void run() {
            String content = binding.searchLayout.getEditTextValue();
            if (TextUtils.equals(oldSearch, content)) {
                return;
            }
            // oldSearch is updated only when a request is sent, so a query dropped for lack of a
            // view model is sent the next time the search runs with that text.
            if (viewModel != null) {
                page = 1;
                viewModel.getCompanyList485(page, content);
                oldSearch = content;
            }
        }
    };

    /**
     * Clears the search box, sets the hint, stops any running refresh or load-more animation and
     * posts a page-1 request with the now empty query. The extra flag is true only while
     * companyListData has never held a value. Because oldSearch is reset to empty first, a search
     * triggered by clearing the text finds no change and sends nothing.
     */
    public void loadLazyData() {
        oldSearch = "";
        binding.searchLayout.setEditTextValue("");
        binding.searchLayout.setHint("请输入企业名称查找");
        binding.smartRefresh.finishLoadMore();
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.post(() -> {
            page = 1;
            if (viewModel != null) {
                viewModel.getCompanyList485(page, binding.searchLayout.getEditTextValue(), viewModel.companyListData.getValue() == null);
            }
        });
    }

    /**
     * Calling removeObserver before observe keeps repeated calls from registering listObserver
     * twice. The create listener is copied onto llCreateItem here, so setOnClickCreateListener
     * must be called before this.
     */
    public void upData(HomeWorkFunctionViewModel homeWorkFunctionViewModel, LifecycleOwner lifecycleOwner) {
        viewModel = homeWorkFunctionViewModel;

        binding.llCreateItem.setOnClickListener(onClickCreateListener);
        homeWorkFunctionViewModel.companyListData.removeObserver(listObserver);
        homeWorkFunctionViewModel.companyListData.observe(lifecycleOwner, listObserver);

        loadLazyData();
    }

    /**
     * Caps the list at 60% of the screen height and gives the empty view the same height. For
     * example, a 1920 px screen gives 1152 px, so the panel keeps one size with or without
     * results.
     */
    public void resize() {
        int height = (int)(ScreenUtils.getScreenHeight(getContext()) * 0.6);
        binding.recyclerViewV.setMaxHeight(height);
        View emptyView = binding.multipleView.getEmptyView();
        if (emptyView != null) {
            ViewGroup.LayoutParams params = emptyView.getLayoutParams();
            params.height = height;
            emptyView.setLayoutParams(params);
        }
    }

    private void setPopView() {
        setBackgroundResource(R.drawable.workspace_bg_fill_white_bottom_12r);
        setOrientation(VERTICAL);
        // Inflating with this as the parent attaches the layout to the panel. resize runs right
        // after because it needs recyclerViewV and multipleView.
        binding = HomeFunctionCompanyListPopwindowBinding.inflate(LayoutInflater.from(getContext()), this);
        resize();

        // Sets up the empty state: the default layout is shown with the no-data text and its
        // button is hidden, and VdsAgent is notified of each visibility change.
        View emptyView = binding.multipleView.getEmptyView();
        if (emptyView != null) {
            View defaultLayout = emptyView.findViewById(com.torlanex.signimpl.R.id.defaultLayout);
            defaultLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(defaultLayout, VISIBLE);
            TextView defaultDesc = emptyView.findViewById(R.id.defaultDesc);
            View defaultBtn = emptyView.findViewById(com.jz.common.R.id.defaultBtn);
            defaultBtn.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(defaultBtn, INVISIBLE);
            defaultDesc.setText("暂无数据");
        }
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerViewV.setLayoutManager(new LinearLayoutManager(getContext()));
        selectListAdapter = new CompanySelectListAdapter(mList);
        // A tap is ignored when there is no operating listener or when FastClickUtil rejects it as
        // a repeated tap.
        selectListAdapter.setOnItemClickListener((adapter, view, position, id) -> {
            VdsAgent.lambdaOnItemClick(adapter, view, position, id);
            if (onOperatingListener != null) {
                if (FastClickUtil.isSafeFastDoubleClick(view)) {
                    if (viewModel != null) {
                        CompanySummaryResp.Company company = selectListAdapter.getData().get(position);
                        // Tapping the company already in use, matched against either the group id
                        // or the belonging company id, leaves the view model alone and reports
                        // onClick with true.
                        if (TextUtils.equals(GlobalVariable.getGroupId(), String.valueOf(company.getGroupId())) ||
                                TextUtils.equals(GlobalVariable.getBelongCompanyId(), String.valueOf(company.getGroupId()))) {
                            onOperatingListener.onClick(view, true);
                            return;
                        }

                        // When the class type is team and the company maps to a team id that is
                        // neither empty nor 0, the switch goes to that team and reports true.
                        // Otherwise it switches to the company itself, passing needChangeIdentity,
                        // and reports false, which is also reported when there is no view model.
                        boolean needChangeIdentity = "team".equals(GlobalVariable.getClassType());
                        String teamIdForCompanyId = HomeWorkFunctionViewModel.getTeamIdForCompanyId(String.valueOf(company.getGroupId()));
                        if (needChangeIdentity && !TextUtils.isEmpty(teamIdForCompanyId) && !TextUtils.equals(teamIdForCompanyId, "0")) {
                            viewModel.setIndexList("team", teamIdForCompanyId, String.valueOf(company.getGroupId()), company.getName(), company.getLogo(), false);
                            onOperatingListener.onClick(view, true);
                            return;
                        }
                        viewModel.setIndexList("company", String.valueOf(company.getGroupId()), String.valueOf(company.getGroupId()), company.getName(), company.getLogo(), needChangeIdentity);
                    }
                    onOperatingListener.onClick(view, false);
                }
            }
        });

        binding.recyclerViewV.setAdapter(selectListAdapter);
        binding.recyclerViewV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 8 dp below the last item only.
                if (parent.getChildLayoutPosition(view) == selectListAdapter.getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dp2px(getContext(), 8);
                }
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append. A null or empty page marks no more data;
     * otherwise fewer than 20 items does, e.g. 13 items on page 3 stop load-more while exactly 20
     * keep it on. The empty view is chosen from the accumulated list, so an empty later page still
     * shows the earlier rows.
     */
    public void changeList(List<CompanySummaryResp.Company> list) {
        if (page == 1) {
            mList.clear();
        }
        if (list == null || list.isEmpty()) {
            binding.smartRefresh.setNoMoreData(true);
        } else {
            mList.addAll(list);
            binding.smartRefresh.setNoMoreData(list.size() < 20);
        }
        if (mList.isEmpty()) {
            binding.multipleView.showEmpty();
        } else {
            binding.multipleView.showContent();
        }
    }

    /**
     * Runs on each companyListData update: it merges the page, stops both loading indicators and
     * redraws the whole list.
     */
    private Observer<List<CompanySummaryResp.Company>> listObserver = new Observer<List<CompanySummaryResp.Company>>() {
        @Override
        public void onChanged(List<CompanySummaryResp.Company> list) {
            changeList(list);
            binding.smartRefresh.finishRefresh();
            binding.smartRefresh.finishLoadMore();
            selectListAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void setOnClickCreateListener(View.OnClickListener listener) {
        this.onClickCreateListener = listener;
    }

    @Override
    public void destroy() {
        // With viewModel null afterwards, a late refresh, load-more or search callback sends no
        // request, and removing runnableSearch stops a queued search from running at all.
        if (viewModel != null) {
            viewModel.companyListData.removeObserver(listObserver);
        }
        binding.searchLayout.removeCallbacks(runnableSearch);
        viewModel = null;
    }

    @Override
    public void setOnOperatingListener(OperatingListener onOperatingListener) {
        this.onOperatingListener = onOperatingListener;
    }
}
