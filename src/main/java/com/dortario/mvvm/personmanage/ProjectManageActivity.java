/*
 * Shows the current group's projects in a paged list with pull-to-refresh and load-more. An edit
 * mode, toggled from the header's right title, switches every item into edit state and hides the
 * bottom add bar. The activity sets the view model's page number to 1 on refresh and raises it by
 * one on load-more before calling getProject. Each page arrives through beanResult and is appended
 * to the list the adapter shows. Deleting a project, or an "event_project_result" LiveEventBus
 * event (posted in turn by an "update_pro_info_success" EventBus event), reloads page one and
 * posts "refresh_company_authority_manage".
 */
package com.dortario.mvvm.personmanage;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.BaseNetNewBean;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.DialogCreateProject;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.personmanage.adapter.ProjectManageAdapter;
import com.dortario.mvvm.personmanage.viewmodel.PersonManageViewModel;
import com.dortario.mvvm.project.activity.ProBasicInfoAddEditActivity;
import com.dortario.util.CommonMethod;
import com.dortario.util.GroupHttpRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityProjectManageBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.bean.BaseEventBusBean;
import com.lidroid.xutils.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectManageActivity extends BaseActivity<ActivityProjectManageBinding, PersonManageViewModel> implements
        BaseQuickAdapter.OnItemChildClickListener {
    private ProjectManageAdapter adapter;
    /**
     * This is the same list instance handed to the adapter in init, so clearing or appending here
     * changes what the adapter shows; each change is followed by notifyDataSetChanged.
     */
    private List<FiltrateCommonOptionView.CommonOptionBean> mList = new ArrayList<>();

    @Override
    protected void preActive() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated preActive from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        initListener();
    }

    private void initListener() {

        mViewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is stored on the view model before the request, because
                // getProject is not passed a page; the result observer also reads it back to
                // decide whether to clear.
                mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
                onLoadPage(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onLoadPageFirst(false);
            }
        });

    }

    private void onLoadPageFirst(boolean isShowLoading) {
        // Page 1 tells the beanResult observer to drop the accumulated items and leave edit mode.
        mViewModel.setCurrentPage(1);
        onLoadPage(isShowLoading);
    }

    private void onLoadPage(boolean isShowLoading) {
        mViewModel.getProject(GlobalVariable.getGroupId(), isShowLoading);
    }

    @Override
    protected void subscribeObserver() {
        //  获取
        mViewModel.beanResult.observe(this, datas -> {
            // A first page replaces everything, and resetting the title text to "编辑" is how edit
            // mode is switched off.
            if (mViewModel.getCurrentPage() == 1) {
                mViewBinding.personManageHead.rightTitle.setText("编辑");
                mList.clear();
            }
            if (datas != null && !datas.isEmpty()) {
                // a page holds 20 items; fewer means the last page
                mViewBinding.smartRefresh.setNoMoreData(datas.size() < 20);
                // New rows copy the edit state of the first existing row. On page 1 the list was
                // just cleared, so they get false; loading page 2 while in edit mode gives all 20
                // new rows true.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setEdit(mList.size() > 0 && mList.get(0).isEdit());
                }
                mList.addAll(datas);
            } else {
                mViewBinding.smartRefresh.setNoMoreData(true);
            }
            // Both are finished because the observer cannot tell whether a refresh or a load-more
            // started the request.
            mViewBinding.smartRefresh.finishRefresh();
            mViewBinding.smartRefresh.finishLoadMore();
            adapter.notifyDataSetChanged();
            // With no projects the edit toggle and bottom bar are hidden and the empty layout,
            // whose default button also opens the add screen, is shown.
            if (mList == null || mList.isEmpty()) {
                mViewBinding.personManageHead.rightTitle.setVisibility(View.GONE);
                mViewBinding.emptyLayout.setVisibility(View.VISIBLE);
                mViewBinding.bottomLayout.setVisibility(View.GONE);
            } else {
                mViewBinding.personManageHead.rightTitle.setVisibility(View.VISIBLE);
                mViewBinding.emptyLayout.setVisibility(View.GONE);
                // The bottom add bar appears only outside edit mode, read from the title text.
                mViewBinding.bottomLayout.setVisibility(mViewBinding.personManageHead.rightTitle.getText().toString().equals("编辑") ? View.VISIBLE : View.GONE);
            }
        });
        //  项目是否添加成功
        LiveEventBus.get("event_project_result").observe(this, o -> {
            onLoadPageFirst(true);
            // The title is reset here as well, so edit mode ends at once rather than when the
            // reloaded page arrives.
            mViewBinding.personManageHead.rightTitle.setText("编辑");
            EventBus.getDefault().post(new BaseEventBusBean("refresh_company_authority_manage"));
        });
    }

    @Override
    protected void dataObserve() {
        onLoadPageFirst(true);
    }

    private void init() {
        mViewBinding.personManageHead.returnText.setText("返回");
        mViewBinding.personManageHead.title.setText("项目管理");
        mViewBinding.personManageHead.rightTitle.setBackgroundResource(R.drawable.white_background_3dip_radius);
        mViewBinding.personManageHead.rightTitle.setText("编辑");//编辑
        mViewBinding.personManageHead.rightTitle.setTextColor(getResources().getColor(com.torlanex.workerimpl.R.color.color_000000));
        mList.clear();
        adapter = new ProjectManageAdapter(mList);
        adapter.setOnItemChildClickListener(this);
        // These three views are registered so that their clicks reach onClick below.
        setOnClick(mViewBinding.personManageHead.rightTitle, mViewBinding.defaultBtn, mViewBinding.bottomLayout);
        mViewBinding.projectManageRecycle.setAdapter(adapter);
        initDrawerLayout();
    }

    public void loadData() {
        // The add/edit screen is opened for the current group and class type; it is reached from
        // both the bottom bar and the empty-state button.
        ProBasicInfoAddEditActivity.actionStart(this, GlobalVariable.getGroupId(), GlobalVariable.getClassType(), false, true);
    }

    private void initDrawerLayout() {
        // 1: drawer locked closed
        mViewBinding.layoutDrawer.setDrawerLockMode(1);
        mViewBinding.layoutDrawerChild.inflateView(mViewBinding.layoutDrawer, this);
    }

    public void openDrawer() {
        mViewBinding.layoutDrawer.openDrawer(Gravity.END);
    }

    //    点击返回按钮不应该退出页面而是关闭筛选弹框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the end drawer is open, back only closes it and the event is consumed; otherwise
        // normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewBinding.layoutDrawer.isDrawerOpen(Gravity.END)) {
            mViewBinding.layoutDrawer.closeDrawer(Gravity.END);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setEdit(boolean isEdit) {
        // The adapter was built on mList, so flipping every row here covers all pages loaded so
        // far.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setEdit(isEdit);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bottom_layout || id == com.jz.common.R.id.defaultBtn) {
            loadData();
        } else if (id == com.torlanex.workerimpl.R.id.right_title) {
            // The title text is the only record of edit mode: "编辑" means edit mode is off, and
            // pressing it switches to "取消", hides the add bar and marks every row editable.
            if (mViewBinding.personManageHead.rightTitle.getText().toString().equals("编辑")) {
                mViewBinding.personManageHead.rightTitle.setText("取消");
                mViewBinding.bottomLayout.setVisibility(View.GONE);
                setEdit(true);
            } else {
                mViewBinding.personManageHead.rightTitle.setText("编辑");
                mViewBinding.bottomLayout.setVisibility(View.VISIBLE);
                setEdit(false);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            // The project, group and class type come from the row at the clicked position, and the
            // adapter's last delete time is sent along with them.
            case R.id.manage_delete:
                //删除
                GroupHttpRequest.deleteTeam(this, this.adapter.getData().get(position).getPro_id(),
                        this.adapter.getData().get(position).getGroup_id(), this.adapter.getData().get(position).getClass_type(),
                        this.adapter.getLastDeleteTime(), new CommonHttpRequest.CommonRequestCallBack<BaseNetNewBean>() {
                            @Override
                            public void onSuccess(BaseNetNewBean responseBean) {
                                // The delete time is stamped only after a successful delete, so
                                // the next request carries the time of the last completed one.
                                ProjectManageActivity.this.adapter.setLastDeleteTime(System.currentTimeMillis());
                                CommonMethod.makeNoticeShort(ProjectManageActivity.this, getString(R.string.delete_team_success), true);
                                EventBus.getDefault().post(new BaseEventBusBean("refresh_company_authority_manage"));
                                // Reloading page one rebuilds the list without the removed
                                // project, and the title reset leaves edit mode.
                                onLoadPageFirst(true);
                                mViewBinding.personManageHead.rightTitle.setText("编辑");
                            }

                            @Override
                            public void onFailure(HttpException e, String errorMsg) {

                            }
                        }
                );
                break;
            case R.id.manage_edit:
                // The dialog is prefilled with the current group's name and id plus the clicked
                // project's name and group id.
                DialogCreateProject dialog = new DialogCreateProject(this, GlobalVariable.getCurrentInfo().getGroup_name(),
                        GlobalVariable.getGroupId(), this.adapter.getData().get(position).getPro_name(),
                        this.adapter.getData().get(position).getGroup_id());
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean baseEventBusBean) {
        // The update event is turned into the LiveEventBus signal that subscribeObserver handles
        // with a first-page reload.
        if ("update_pro_info_success".equals(baseEventBusBean.getType())) {
            LiveEventBus.get("event_project_result").post("");
            EventBus.getDefault().post(new BaseEventBusBean("refresh_company_authority_manage"));
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in preActive, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
