/*
 * Pages through removal records. dataObserve loads the view model's current page, and each
 * load-more first advances that page and then loads again. removeRecordResultLD then replaces the
 * adapter's rows on page 1 and appends them on later pages. The scope comes from the
 * "int_parameter" extra together with the company id and current project in GlobalVariable.
 */
package com.dortario.mvvm.blacklist.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.blacklist.adapter.AdapterBlacklist;
import com.dortario.mvvm.blacklist.bean.BlacklistBean;
import com.dortario.mvvm.blacklist.viewmodel.BlacklistViewModel;
import com.dortario.util.ActionStartUtils;
import com.torlanex.jgj.corporate.databinding.ActivityRemoveBlacklistRecordBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

/**
 * 移除记录: the people taken off the blacklist of the company (flag 1) or the current project
 * (flag 2), a page at a time; a tap opens the entry as a removed record, which cannot be removed
 * again.
 */
public class RemoveBlacklistRecordActivity extends BaseActivity<ActivityRemoveBlacklistRecordBinding, BlacklistViewModel> {
    private final AdapterBlacklist adapter = new AdapterBlacklist();
    private int flag;

    @Override
    protected void preActive() {
        // Defaults to 1 when the extra is absent, so only an explicit 2 narrows the list to the
        // current project.
        flag = getIntent().getIntExtra("int_parameter", 1);
        NavigationCenterTitleBinding.bind(mViewBinding.getRoot()).title.setText("移除记录");
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BlacklistBean bean = (BlacklistBean) adapter1.getItem(position);
            // The entry id goes on with true and the same flag that chose this list's scope.
            ActionStartUtils.actionStartBlacklistDetailActivity(this, bean.getId(), true, flag);
        });
        // Pull-to-refresh is off, so after the first load in dataObserve only load-more sends
        // further requests.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is bumped before the request because the view model reads getCurrentPage()
            // when it builds the call; after page 1, the next load-more asks for page 2.
            mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
            getRemoveRecord();
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.removeRecordResultLD.observe(this, result -> {
            // Runs for every result, including the empty one the view model posts on failure, so
            // the load-more footer always stops.
            mViewBinding.refreshLayout.finishLoadMore();
            if (mViewModel.getCurrentPage() == 1) {
                // Page 1 replaces the rows outright, even with a null list.
                adapter.setNewData(result.getList());
            } else if (result.getList() != null) {
                adapter.addData(result.getList());
            }
            // A short page ends paging. With PAGE_SIZE 20, a full page of 20 rows keeps load-more
            // on, while 7 rows or a failed request with a null list turns it off.
            if (result.getList() == null || result.getList().size() < BlacklistViewModel.PAGE_SIZE) {
                mViewBinding.refreshLayout.setNoMoreData(true);
            }
        });
    }

    @Override
    protected void dataObserve() {
        getRemoveRecord();
    }

    private void getRemoveRecord() {
        // An empty company id becomes null and is left out of the query; otherwise it is parsed as
        // an integer.
        Integer corpId = TextUtils.isEmpty(GlobalVariable.getGroupId()) ? null : Integer.valueOf(GlobalVariable.getGroupId());
        // pro_id is sent only when the flag is 2 and a current project with a non-empty pro_id
        // exists. In every other case it stays null, so flag 1 asks for company-wide records.
        Integer proId = flag != 2 || GlobalVariable.getCurrentInfo() == null || TextUtils.isEmpty(GlobalVariable.getCurrentInfo().getPro_id())
                ? null : Integer.valueOf(GlobalVariable.getCurrentInfo().getPro_id());
        mViewModel.getRemoveRecord(GlobalVariable.getClassType(), corpId, proId);
    }
}
