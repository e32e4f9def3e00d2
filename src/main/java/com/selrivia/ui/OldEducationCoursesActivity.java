/*
 * Lists a project's earlier education courses page by page, with pull-to-refresh and load-more,
 * using PreEduCourseViewModel as the data source. The first getList call supplies the LiveData
 * whose updates go to showList; refresh and load-more only request another page. The page field
 * follows the view model's current page, so showList knows whether to replace the list or append
 * to it. Tapping a row opens the course check screen, while tapping a row's child view opens the
 * second setup step and remembers the row so LiveBus sign events can mark it. Result codes 100 and
 * 200 from those screens close this one, and 200 is passed on.
 */
package com.selrivia.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityOldEducationCoursesBinding;
import com.torlanex.library.base.LiveBus;
import com.torlanex.library.base.activity.BaseActivityOfViewModel;
import com.torlanex.library.base.custom.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrivia.adapter.PreEduAdapter;
import com.selrivia.bean.PreEduBean;
import com.selrivia.viewmodel.PreEduCourseViewModel;

@Route(path = "/teach/pre_edu")
public class OldEducationCoursesActivity extends BaseActivityOfViewModel<PreEduCourseViewModel, ActivityOldEducationCoursesBinding> {
    private PreEduAdapter preEduAdapter;
    private String pro_id;
    /**
     * Starts at 1, which showList treats as the first page.
     */
    private int page = 1;
    /**
     * Row whose child view was last tapped; the sign events below update this index.
     */
    private int currentPosition;

    @Override
    protected void interactive() {
        setNavigationInfo(this, true);
        setTextTitleAndRight(R.string.last_teach, R.string.space);
        pro_id = getIntent().getStringExtra("pro_id");
        initRecyclerView();
        setOnClick(mViewBinding.goSetEdu);
        // Only this first call's LiveData is observed; later getList calls ignore their return
        // value and rely on updates reaching this observer.
        mViewModel.getList(pro_id, page, true).observe(this, new Observer<PreEduBean>() {
            @Override
            public void onChanged(PreEduBean preEduBean) {
                showList(preEduBean);
            }
        });
        // Overwrites the locally incremented page with the view model's value, keeping the
        // replace-or-append decision in showList in step with what was loaded.
        mViewModel.getCurrentPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                page = value;
            }
        });
        // Only true is acted on; it swaps the list for the empty view and stops both refresh
        // indicators so they do not spin.
        mViewModel.emptyView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    mViewBinding.refreshLayout.setVisibility(View.GONE);
                    mViewBinding.emptyView.setVisibility(View.VISIBLE);
                    mViewBinding.canDownTip.setVisibility(View.GONE);
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }
            }
        });
        //公司签署状态监听
        LiveBus.get().subscribe("refresh_com").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Marks the remembered row as company-signed and redraws just that item rather
                // than reloading the page.
                PreEduBean.PreEduList mPreEduList = preEduAdapter.getData().get(currentPosition);
                mPreEduList.setIs_company_sign(1);
                preEduAdapter.notifyItemChanged(currentPosition);
            }
        });
        //项目签署状态监听
        LiveBus.get().subscribe("refresh_pro").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Same pattern as the company event, but sets the project-signed flag.
                PreEduBean.PreEduList mPreEduList = preEduAdapter.getData().get(currentPosition);
                mPreEduList.setIs_project_sign(1);
                preEduAdapter.notifyItemChanged(currentPosition);
            }
        });
    }

    /**
     * The download tip is shown for any delivered page, including an empty one.
     */
    private void showList(PreEduBean value) {
        mViewBinding.canDownTip.setVisibility(View.VISIBLE);
        // Page 1 resets the no-more-data flag so load-more works again after a refresh.
        if (page == 1) {
            mViewBinding.refreshLayout.setNoMoreData(false);
            // An empty first page only stops the refresh and keeps the rows already shown.
            if (value.getList() == null || value.getList().isEmpty()) {
                mViewBinding.refreshLayout.finishRefresh();
                return;
            }
            int pageSize = value.getList().size();
            // A page with fewer than 20 rows is taken as the last one; for example, 12 rows stops
            // further load-more, while 20 rows allows another request.
            mViewBinding.refreshLayout.finishRefresh(0, true, pageSize < 20);
            preEduAdapter.replaceData(value.getList());
        } else {
            // An empty later page stops the load-more spinner without adding rows and without
            // marking no more data.
            if (value.getList() == null || value.getList().isEmpty()) {
                mViewBinding.refreshLayout.finishLoadMore();
                return;
            }
            int pageSize = value.getList().size();
            mViewBinding.refreshLayout.finishLoadMore(0, true, pageSize < 20);
            preEduAdapter.addData(value.getList());
        }
    }

    /**
     * Wires the adapter and the refresh listeners; it must run before the observers deliver data,
     * since showList uses preEduAdapter.
     */
    private void initRecyclerView() {
        preEduAdapter = new PreEduAdapter(R.layout.pre_edu_item);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mViewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 0, 10));
        mViewBinding.recyclerView.setLayoutManager(lm);
        mViewBinding.recyclerView.setAdapter(preEduAdapter);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page so showList replaces the data.
                page = 1;
                mViewModel.getList(pro_id, page, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so showList sees a page above 1 and
                // appends.
                page++;
                mViewModel.getList(pro_id, page, false);
            }
        });
        //item点击事件
        preEduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreEduBean.PreEduList list = preEduAdapter.getData().get(position);
                ARouter.getInstance().build("/teach/check_course").
                        withString("pro_id", pro_id).withString("education_id", list.getEducation_id()).navigation(OldEducationCoursesActivity.this, 5);
            }
        });
        //item子控件点击事件
        preEduAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered before navigating so a sign event sent by the second step updates the
                // correct row.
                currentPosition = position;
                PreEduBean.PreEduList list = preEduAdapter.getData().get(position);
                ARouter.getInstance().build("/teach/secondstep").
                        withString("pro_id", pro_id).withString("education_id", list.getEducation_id()).navigation(OldEducationCoursesActivity.this, 5);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The "go set education" button simply closes this screen.
        if (v.getId() == R.id.go_set_edu) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch here uses request code 5, so only the result code is checked: 100 closes
        // this screen, and 200 also closes it after passing 200 back to the caller.
        if (resultCode == 100) {
            finish();
        } else if (resultCode == 200) {
            setResult(200);
            finish();
        }
    }
}
