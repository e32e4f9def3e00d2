/*
 * Shows one blacklist entry's user info and record log, and lets the user remove the entry unless
 * it was opened as a removed record. The entry id, the removed-record flag and the scope flag come
 * from intent extras read in initData, before the view is set up and the detail is fetched. A
 * successful removal posts the refresh_blacklist event that BlacklistActivity listens for, then
 * closes this screen.
 */
package com.dortario.mvvm.blacklist.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.blacklist.adapter.AdapterBlacklistDetail;
import com.dortario.mvvm.blacklist.bean.BlacklistDetailResult;
import com.dortario.mvvm.blacklist.dialog.DialogRemoveBlacklist;
import com.dortario.mvvm.blacklist.viewmodel.BlacklistDetailViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityBlacklistDetailBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.bean.BaseEventBusBean;

import org.greenrobot.eventbus.EventBus;

public class BlacklistDetailActivity extends BaseActivity<ActivityBlacklistDetailBinding, BlacklistDetailViewModel> implements View.OnClickListener {
    private NavigationRightTitleBinding bindingNavigation;
    private AdapterBlacklistDetail adapter = new AdapterBlacklistDetail();
    private int id;
    private boolean isRemove;
    private int flag;

    @Override
    protected void preActive() {
        initData();
        initView();
    }

    /**
     * On removal success the event is posted before finish, so the list screen reloads from page 1
     * while this screen closes.
     */
    @Override
    protected void subscribeObserver() {
        //黑名单详情数据
        mViewModel.blacklistDetailLD.observe(this, result -> showData(result));
        //移除成功
        mViewModel.removeBlacklistLD.observe(this, result -> {
            //发送EventBus，刷新黑名单列表
            EventBus.getDefault().post(new BaseEventBusBean("refresh_blacklist"));
            //关闭页面
            finish();
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getBlacklistDetail(id);
    }


    private void initData() {
        // A missing blacklist_id defaults to 0, which is then sent as-is to getBlacklistDetail.
        id = getIntent().getIntExtra("blacklist_id", 0);
        isRemove = getIntent().getBooleanExtra("BOOLEAN", false);
        flag = getIntent().getIntExtra("int_parameter", 0);
    }

    private void initView() {
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText("黑名单详情");

        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mViewBinding.recyclerView.setAdapter(adapter);
        // A removed record hides the whole remove area. Otherwise the remove button gets this
        // activity as its click listener.
        if (isRemove) {
            //如果是移除记录，隐藏移除按钮
            mViewBinding.flRemove.setVisibility(View.GONE);
        } else {
            //如果不是移除记录，设置移除按钮点击
            mViewBinding.tvRemove.setOnClickListener(this);
        }
    }

    private void showData(BlacklistDetailResult result) {
        //黑名单记录
        if (result.getLog_list() != null) {
            // Log entries are appended, not replaced. Each null part of the result is skipped,
            // leaving that section empty.
            adapter.addData(result.getLog_list());
        }
        //用户信息
        if (result.getUser_info() != null) {
            mViewBinding.userInfoLayout.showData(result);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_remove) {
            //弹出移除黑名单弹窗
            DialogRemoveBlacklist dialog = new DialogRemoveBlacklist(this, s -> {
                // An empty group id is sent as org id 0. The class type, entry id and the string
                // the dialog returns go with it to removeBlacklist.
                int orgId = !TextUtils.isEmpty(GlobalVariable.getGroupId()) ? Integer.parseInt(GlobalVariable.getGroupId()) : 0;
                String orgType = GlobalVariable.getClassType();

                //移除黑名单
                mViewModel.removeBlacklist(orgType, orgId, id, s);
            });
            dialog.show();
        }
    }
}
