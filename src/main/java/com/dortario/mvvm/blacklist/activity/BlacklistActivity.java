/*
 * Shows a paged blacklist of workers, scoped to the company when flag is 1 or to the current
 * project when flag is 2, with a side drawer of filters. Every fetch goes through getBlacklist,
 * which turns the drawer's current selection into query parameters, asks BlacklistViewModel for
 * the page in its current-page counter, and updates the title's filter icon. The blacklistResultLD
 * observer then replaces or appends adapter data and chooses between the list and one of several
 * empty states. Confirming filters, closing the filter summary and a refresh_blacklist event all
 * reset the page to 1 and clear the no-more-data mark before refetching, while load-more only
 * increments the page. Filter options are fetched only on the first tap of the title's right
 * button.
 */
package com.dortario.mvvm.blacklist.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.common.EvaluateTag;
import com.dortario.constance.GlobalVariable;
import com.dortario.functionmodule.widget.personfiltrate.SideFiltrateView;
import com.dortario.mvvm.blacklist.adapter.AdapterBlacklist;
import com.dortario.mvvm.blacklist.bean.BlacklistBean;
import com.dortario.mvvm.blacklist.bean.FiltrateDataResult;
import com.dortario.mvvm.blacklist.viewmodel.BlacklistViewModel;
import com.dortario.util.ActionStartUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityBlacklistBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBlacklistBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.bean.BaseEventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlacklistActivity extends BaseActivity<ActivityBlacklistBinding, BlacklistViewModel> {
    private AdapterBlacklist adapter = new AdapterBlacklist();
    private NavigationRightTitleBinding bindingNavigation;
    private EmptyViewBlacklistBinding bindingEmptyView;
    /**
     * 1 when GlobalVariable reports a company context, otherwise 2. It picks company or project
     * scoping for the filter view and the query, and is passed on to the detail and removed-record
     * screens.
     */
    private int flag;
    /**
     * 是否存在黑名单记录，1表示存在
     */
    private int isExistBlacklistRecord;
    /**
     * Stays null until the first filter-options fetch returns, so a right-title tap requests the
     * options the first time and only opens the drawer afterwards.
     */
    private FiltrateDataResult filtrateData;
    /**
     * 是否是第一次
     */
    private boolean isFirst;
    /**
     * 是否存在筛选
     */
    private boolean isHaveFiltrate;

    @Override
    protected void preActive() {
        // Registered here and unregistered in onDestroy so that refreshBlacklist receives the
        // event the detail screen posts after a successful removal.
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    protected void subscribeObserver() {
        //黑名单记录
        mViewModel.blacklistResultLD.observe(this, result -> {
            // The load-more animation is finished for every result, empty or not, so the footer
            // never stays spinning.
            mViewBinding.refreshLayout.finishLoadMore();
            isExistBlacklistRecord = result.getIs_exists_balck_list_record();
            // An empty or null list ends paging. The empty view is shown only on page 1, because
            // an empty later page just means the previous page was the last.
            if (result.getList() == null || result.getList().isEmpty()) {
                mViewBinding.refreshLayout.setNoMoreData(true);
                if (mViewModel.getCurrentPage() == 1) {
                    isHaveData(false);
                }
            } else {
                isHaveData(true);
                // Page 1 replaces the adapter contents, since filters or a refresh may have
                // changed the result set. Later pages append.
                if (mViewModel.getCurrentPage() == 1) {
                    adapter.setNewData(result.getList());
                } else {
                    adapter.addData(result.getList());
                }
                // A page shorter than PAGE_SIZE is taken as the last one. For example, with a
                // PAGE_SIZE of 20, a page of 7 rows disables further load-more without another
                // request.
                if (result.getList().size() < BlacklistViewModel.PAGE_SIZE) {
                    mViewBinding.refreshLayout.setNoMoreData(true);
                }
            }
        });
        //筛选数据
        mViewModel.filtrateDataLD.observe(this, result -> {
            // The options are cached and handed to the filter view before the drawer opens, so
            // later taps can open it directly.
            filtrateData = result;
            mViewBinding.filtrateView.setFiltrateData(filtrateData);
            mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
        });
    }

    @Override
    protected void dataObserve() {
        // Marking the first load lets isHaveData show the initial empty page, which has the add
        // button, rather than the no-results text.
        isFirst = true;
        getBlacklist();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBlacklist(BaseEventBusBean baseEventBusBean) {
        // The event is compared by its type string. It must match the string
        // BlacklistDetailActivity posts after a removal, or the list will not reload.
        if (baseEventBusBean.getType().equals("refresh_blacklist")) {
            // 刷新黑名单列表
            mViewModel.setCurrentPage(1);
            // Clearing no-more-data re-enables load-more that an earlier short page had switched
            // off.
            mViewBinding.refreshLayout.setNoMoreData(false);
            getBlacklist();
        }
    }

    private void initData() {
        if (GlobalVariable.isCompany()) {
            flag = 1;
        } else {
            flag = 2;
        }
        // Runs before initView, so the summary bar reflects whatever selection the filter view
        // already holds, which is usually none, hiding the bar.
        showFiltrateText();
    }

    private void initView() {
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingEmptyView = EmptyViewBlacklistBinding.bind(mViewBinding.getRoot());
        initNavigationTitle();
        initRecyclerView();
        initSmartRefreshLayout();
        initDrawerLayout();

        // The same onClick handles all five of these views, switching on the view id.
        bindingNavigation.rightTitle.setOnClickListener(this);
        mViewBinding.tvRemoveRecord.setOnClickListener(this);
        mViewBinding.tvAddBlacklist.setOnClickListener(this);
        mViewBinding.ivClose.setOnClickListener(this);
        bindingEmptyView.tvButton.setOnClickListener(this);
    }

    private void initNavigationTitle() {
        if (GlobalVariable.isCompany()) {
            bindingNavigation.title.setText("本企业黑名单");
        } else {
            bindingNavigation.title.setText("黑名单");
        }
        showFilter(false);
    }

    public void showFilter(boolean isShow) {//标题右侧显示样式
        if (isShow) {//显示筛选样式
            // Both branches set the same text and padding. The active branch uses the red icon and
            // primary color, while the inactive branch tints the white icon and text color_333333.
            bindingNavigation.rightTitle.setCompoundDrawablePadding(DisplayUtils.dp2px(this, 5));
            Drawable drawable = getResources().getDrawable(R.drawable.red_evaluate_filter);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            bindingNavigation.rightTitle.setCompoundDrawables(drawable, null, null, null);
            bindingNavigation.rightTitle.setText(R.string.labor_filter);
            bindingNavigation.rightTitle.setTextColor(getResources().getColor(com.torlanex.useri.R.color.scaffold_primary));
        } else {
            bindingNavigation.rightTitle.setCompoundDrawablePadding(DisplayUtils.dp2px(this, 5));
            Drawable drawable = getResources().getDrawable(R.drawable.white_evaluate_filter);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setTint(ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_333333));
            bindingNavigation.rightTitle.setCompoundDrawables(drawable, null, null, null);
            bindingNavigation.rightTitle.setText(R.string.labor_filter);
            bindingNavigation.rightTitle.setTextColor(getResources().getColor(com.torlanex.workerimpl.R.color.color_333333));
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BlacklistBean bean = (BlacklistBean) adapter1.getItem(position);
            // Passing false tells the detail screen this is not a removed record, so it shows the
            // remove button. flag is forwarded with it.
            ActionStartUtils.actionStartBlacklistDetailActivity(this, bean.getId(), false, flag);
        });
    }

    private void initSmartRefreshLayout() {
        // Pull-to-refresh is off. Reloading from page 1 happens only through filter actions and
        // the refresh_blacklist event.
        mViewBinding.refreshLayout.setEnableRefresh(false);
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is advanced before fetching because getBlacklist reads the page from the
            // view model.
            mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
            getBlacklist();
        });
    }

    private void initDrawerLayout() {//初始化筛选控件
        // The filter view is scoped either to the company group id or to the current project's id,
        // matching how getBlacklist scopes the query.
        if (flag == 1) {
            mViewBinding.filtrateView.setCompanyId(GlobalVariable.getGroupId());
        } else {
            mViewBinding.filtrateView.setProId(GlobalVariable.getCurrentInfo().pro_id);
        }
        // Locked closed, so swiping cannot open the drawer. It opens only through openDrawer calls
        // from the right-title tap or the filter-data observer.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mViewBinding.filtrateView.setOnClickListener(new SideFiltrateView.OnClickListener() {
            @Override
            public void onClickBack() {
                mViewBinding.drawerLayout.closeDrawers();
            }

            @Override
            public void onClickConfirm() {
                // A confirmed filter restarts paging at page 1 with load-more re-enabled, and the
                // observer then replaces the adapter data.
                mViewModel.setCurrentPage(1);
                mViewBinding.refreshLayout.setNoMoreData(false);
                //重新获取黑名单列表数据
                getBlacklist();
                // The summary text is rebuilt after the fetch is started. It sets isHaveFiltrate,
                // which isHaveData reads only when the response arrives.
                mViewBinding.drawerLayout.closeDrawers();
                //展示筛选词条
                showFiltrateText();
            }

            @Override
            public void onClickReset() {

            }
        });
    }

    /**
     * 展示筛选词条
     */
    private void showFiltrateText() {
        // Builds a summary from the drawer's selection in a fixed order: project, team, work type,
        // identity, tags and work status. Parts are joined with a full-width comma, and tags are
        // joined with "|" among themselves.
        SideFiltrateView.SelectedData selectedData = mViewBinding.filtrateView.getSelectedData();

        StringBuilder text = new StringBuilder();
        if (selectedData.getProjectData() != null && !TextUtils.isEmpty(selectedData.getProjectData().getGroup_name())) {
            text.append(selectedData.getProjectData().getGroup_name());
        }

        if (selectedData.getTeamData() != null && !TextUtils.isEmpty(selectedData.getTeamData().getGroup_name())) {
            // A separator is added only when earlier text exists, so the summary never begins with
            // a comma. For example, team A, work type B and tags X and Y give "A，工种为B，X|Y的劳务人员".
            if (text.toString().length() > 0) text.append("，");
            text.append(selectedData.getTeamData().getGroup_name());
        }

        if (selectedData.getWorkType() != null) {
            if (text.toString().length() > 0) text.append("，");
            text.append("工种为" + selectedData.getWorkType().getName());
        }

        if (selectedData.getIdentityData() != null) {
            if (text.toString().length() > 0) text.append("，");
            text.append("身份为" + selectedData.getIdentityData().getText());
        }

        if (selectedData.getTagList() != null && !selectedData.getTagList().isEmpty()) {
            if (text.toString().length() > 0) text.append("，");
            // The "|" is skipped after the last tag, so tags X and Y become "X|Y".
            for (int i = 0; i < selectedData.getTagList().size(); i++) {
                text.append(selectedData.getTagList().get(i).getContent());
                if (i < selectedData.getTagList().size() - 1) {
                    text.append("|");
                }
            }
        }

        if (selectedData.getWorkStatusData() != null) {
            if (text.toString().length() > 0) text.append("，");
            text.append(selectedData.getWorkStatusData().getText());
        }

        // Any non-empty summary counts as an active filter. This flag later selects the "未搜索到相关内容"
        // empty state over the plain no-data state.
        if (!TextUtils.isEmpty(text.toString())) {
            text.append("的劳务人员");
            mViewBinding.llFiltrateText.setVisibility(View.VISIBLE);
            mViewBinding.tvFiltrateText.setText(text.toString());
            isHaveFiltrate = true;
        } else {
            mViewBinding.llFiltrateText.setVisibility(View.GONE);
            isHaveFiltrate = false;
        }
    }

    /**
     * 展示数据
     */
    private void isHaveData(boolean isHaveData) {
        // Data present means the list, bottom bar and right title are shown and the empty view is
        // hidden.
        if (isHaveData) {
            bindingNavigation.rightTitle.setVisibility(View.VISIBLE);
            mViewBinding.refreshLayout.setVisibility(View.VISIBLE);
            mViewBinding.flBottom.setVisibility(View.VISIBLE);
            bindingEmptyView.flParent.setVisibility(View.GONE);
        } else {
            if (isFirst) {//如果是第一次，展示空页面
                // On the first load with no rows, a value of 1 keeps the bottom bar visible and
                // hides the empty view's add button. INVISIBLE keeps its space. Otherwise the add
                // button is shown and the bottom bar hidden.
                if (isExistBlacklistRecord == 1) {
                    bindingNavigation.rightTitle.setVisibility(View.GONE);
                    mViewBinding.refreshLayout.setVisibility(View.GONE);
                    bindingEmptyView.flParent.setVisibility(View.VISIBLE);
                    bindingEmptyView.tvButton.setVisibility(View.INVISIBLE);
                    mViewBinding.flBottom.setVisibility(View.VISIBLE);
                } else {
                    bindingNavigation.rightTitle.setVisibility(View.GONE);
                    mViewBinding.refreshLayout.setVisibility(View.GONE);
                    bindingEmptyView.flParent.setVisibility(View.VISIBLE);
                    bindingEmptyView.tvButton.setVisibility(View.VISIBLE);
                    mViewBinding.flBottom.setVisibility(View.GONE);
                }
            } else if (isHaveFiltrate) {//如果不是第一次，并且存在筛选，展示：未搜索到相关内容
                bindingNavigation.rightTitle.setVisibility(View.VISIBLE);
                mViewBinding.refreshLayout.setVisibility(View.GONE);
                bindingEmptyView.flParent.setVisibility(View.VISIBLE);
                bindingEmptyView.tvButton.setVisibility(View.INVISIBLE);
                mViewBinding.flBottom.setVisibility(View.GONE);
                bindingEmptyView.defaultDesc.setText("未搜索到相关内容");
            } else {//如果不是第一次，并且不存在筛选，展示：暂无黑名单人员哦~
                bindingNavigation.rightTitle.setVisibility(View.VISIBLE);
                mViewBinding.refreshLayout.setVisibility(View.GONE);
                bindingEmptyView.flParent.setVisibility(View.VISIBLE);
                bindingEmptyView.tvButton.setVisibility(View.INVISIBLE);
                mViewBinding.flBottom.setVisibility(View.VISIBLE);
                bindingEmptyView.defaultDesc.setText("暂无黑名单人员哦~");
            }
        }
        // Cleared after the first response, so every later empty result, including one after a
        // refresh_blacklist event, falls into the filter or no-data branch.
        isFirst = false;
    }

    private void getBlacklist() {
        SideFiltrateView.SelectedData data = mViewBinding.filtrateView.getSelectedData();
        String classType = GlobalVariable.getClassType();

        // The group id string is parsed as the corporation id, or left null when it is empty.
        Integer corpId = TextUtils.isEmpty(GlobalVariable.getGroupId()) ? null :
                Integer.parseInt(GlobalVariable.getGroupId());

        // A default project id is used only in project mode, when flag is 2 and current info has a
        // project id. Otherwise it is null.
        Integer firstProId = flag != 2 || GlobalVariable.getCurrentInfo() == null || TextUtils.isEmpty(GlobalVariable.getCurrentInfo().getPro_id()) ? null : Integer.parseInt(GlobalVariable.getCurrentInfo().getPro_id());

        // A project picked in the drawer overrides the default. With no pick, project mode still
        // queries the current project, and company mode sends null.
        Integer proId = (data.getProjectData() == null || TextUtils.isEmpty(data.getProjectData().getPro_id())) ? firstProId :
                Integer.valueOf(data.getProjectData().getPro_id());

        Integer groupId = (data.getTeamData() == null || TextUtils.isEmpty(data.getTeamData().getGroup_id())) ? null :
                Integer.parseInt(data.getTeamData().getGroup_id());

        Integer workTypeId = data.getWorkType() == null ? null :
                Integer.valueOf(data.getWorkType().getId());

        Integer workerType = data.getIdentityData() == null ? null :
                data.getIdentityData().getType();

        Integer workerStatus = data.getWorkStatusData() == null ? null :
                data.getWorkStatusData().getStatus();

        String tagIds = null;
        if (data.getTagList() != null && !data.getTagList().isEmpty()) {
            StringBuilder ids = new StringBuilder();

            for (EvaluateTag tag : data.getTagList()) {
                ids.append(tag.getId());
                ids.append(",");
            }
            // Each id is followed by a comma and the text is cut at the last one. For example, ids
            // 3 and 7 give "3,7," and then "3,7".
            tagIds = ids.toString().substring(0, ids.toString().lastIndexOf(","));
        }

        //获取黑名单列表数据
        mViewModel.getBlacklist(classType, corpId, proId, groupId, workTypeId, workerType, workerStatus, tagIds);

        //刷新右侧筛选
        if (flag == 2) {
            // In project mode, proId is left out of this check because it is filled with the
            // current project by default. Including it would always show the icon as active.
            if (groupId == null && workTypeId == null && workerType == null && workerStatus == null && tagIds == null)
                showFilter(false);
            else
                showFilter(true);
        } else {
            if (proId == null && groupId == null && workTypeId == null && workerType == null && workerStatus == null && tagIds == null) {
                showFilter(false);
            } else {
                showFilter(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.torlanex.workerimpl.R.id.right_title://右侧
                // Filter options are requested once using the class type and group id. The
                // filtrateDataLD observer then caches them and opens the drawer.
                if (filtrateData == null) {//如果没有获取到过筛选数据，就获取过筛选数据
                    mViewModel.getFiltrateData(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
                } else {//如果获取到了,直接打开抽屉
                    mViewBinding.drawerLayout.openDrawer(GravityCompat.END);
                }
                break;
            case R.id.tv_button://添加
            case R.id.tv_add_blacklist://添加
                // A company adds to the blacklist by group id, and a project by the current
                // project's id.
                if (GlobalVariable.isCompany()) {
                    ActionStartUtils.actionStartAddBlacklistActivity(this, GlobalVariable.getGroupId());
                } else {
                    ActionStartUtils.actionStartAddBlacklistActivity(this, GlobalVariable.getCurrentInfo().pro_id, null);
                }

                break;
            case R.id.tv_remove_record://移除记录
                // flag tells the removed-record screen whether it is in company or project scope.
                ActionStartUtils.actionStartRemoveBlacklistRecordActivity(this, flag);
                break;
            case com.jz.mqtt.R.id.iv_close:
                //移除筛选
                mViewModel.setCurrentPage(1);
                // The filter view is reset before getBlacklist reads its selection, so this fetch
                // runs unfiltered from page 1.
                mViewBinding.refreshLayout.setNoMoreData(false);
                mViewBinding.filtrateView.resetFiltrate();
                mViewBinding.llFiltrateText.setVisibility(View.GONE);
                isHaveFiltrate = false;
                getBlacklist();
                break;
        }
    }
}
