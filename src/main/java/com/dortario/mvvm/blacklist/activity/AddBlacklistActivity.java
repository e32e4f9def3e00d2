package com.dortario.mvvm.blacklist.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dortario.common.JgjAddrList;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.blacklist.viewmodel.AddBlacklistViewModel;
import com.dortario.mvvm.blacklist.widget.ProjectTeamLaborDrawerLayout;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityAddBlacklistBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.bean.BaseEventBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加黑名单: puts one worker on the blacklist. The worker is either handed in ("BEAN", from the
 * member's page, with its project as "pro_id") or picked in the side drawer: team and worker of
 * the project "pro_id", or, for a company ("group_id"), project first. On success the blacklist
 * list reloads ("refresh_blacklist") and the screen closes with RESULT_OK.
 */
public class AddBlacklistActivity extends BaseActivity<ActivityAddBlacklistBinding, AddBlacklistViewModel> {
    private String proId;
    private String companyId;
    private JgjAddrList worker;

    @Override
    protected void preActive() {
        proId = getIntent().getStringExtra("pro_id");
        companyId = getIntent().getStringExtra("group_id");
        worker = (JgjAddrList) getIntent().getSerializableExtra("BEAN");

        NavigationCenterTitleBinding.bind(mViewBinding.getRoot()).title.setText("添加黑名单");
        // The drawer opens only from the rows below.
        mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mViewBinding.drawerView.setDrawerLayout(mViewBinding.drawerLayout);
        // Workers already on the blacklist are not offered again.
        mViewBinding.drawerView.setExcludeBlacklist(true);
        mViewBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                showSelected();
            }
        });

        if (worker != null) {
            mViewBinding.tvProject.setVisibility(View.GONE);
            mViewBinding.tvTeam.setVisibility(View.GONE);
            mViewBinding.tvLabor.setText(worker.getReal_name());
        } else {
            if (TextUtils.isEmpty(proId)) {
                mViewBinding.drawerView.setCompanyId(companyId);
                setOnClick(mViewBinding.tvProject);
            } else {
                mViewBinding.drawerView.setProId(proId);
                mViewBinding.tvProject.setVisibility(View.GONE);
            }
            setOnClick(mViewBinding.tvTeam, mViewBinding.tvLabor);
        }
        setOnClick(mViewBinding.tvConfirm);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.addBlacklistLD.observe(this, uid -> {
            CommonMethod.makeNoticeShort("添加成功", true);
            //发送EventBus，刷新黑名单列表
            EventBus.getDefault().post(new BaseEventBusBean("refresh_blacklist"));
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void dataObserve() {
    }

    /**
     * Shows the drawer's current picks in the rows; an empty pick shows the row's hint.
     */
    private void showSelected() {
        ProjectTeamLaborDrawerLayout.SelectedData data = mViewBinding.drawerView.getSelectedData();
        mViewBinding.tvProject.setText(data.getProjectData() == null ? null : data.getProjectData().getPro_name());
        mViewBinding.tvTeam.setText(data.getTeamData() == null ? null : data.getTeamData().getGroup_name());
        mViewBinding.tvLabor.setText(data.getLaborData() == null ? null : data.getLaborData().getReal_name());
    }

    @Override
    public void onClick(View v) {
        ProjectTeamLaborDrawerLayout.SelectedData data = mViewBinding.drawerView.getSelectedData();
        int id = v.getId();
        if (id == R.id.tv_project) {
            mViewBinding.drawerView.openDrawerLayout(1);
        } else if (id == R.id.tv_team) {
            // A company's teams are those of the project picked first.
            if (TextUtils.isEmpty(proId) && data.getProjectData() == null) {
                CommonMethod.makeNoticeShort("请先选择项目", false);
                return;
            }
            mViewBinding.drawerView.openDrawerLayout(2);
        } else if (id == R.id.tv_labor) {
            // The drawer loads the workers of the picked team.
            if (data.getTeamData() == null) {
                CommonMethod.makeNoticeShort("请先选择班组", false);
                return;
            }
            mViewBinding.drawerView.openDrawerLayout(7);
        } else if (id == R.id.tv_confirm) {
            submit(data);
        }
    }

    private void submit(ProjectTeamLaborDrawerLayout.SelectedData data) {
        String projectId = proId;
        String groupId = null;
        String uid;
        if (worker != null) {
            uid = worker.getUid();
        } else {
            if (data.getLaborData() == null) {
                CommonMethod.makeNoticeShort("请选择劳务人员", false);
                return;
            }
            uid = data.getLaborData().getUid();
            if (data.getProjectData() != null) {
                projectId = data.getProjectData().getPro_id();
            }
            groupId = data.getTeamData() == null ? null : data.getTeamData().getGroup_id();
        }
        mViewModel.addUserToBlacklist(GlobalVariable.getClassType(), GlobalVariable.getGroupId(), projectId, groupId, uid);
    }
}
