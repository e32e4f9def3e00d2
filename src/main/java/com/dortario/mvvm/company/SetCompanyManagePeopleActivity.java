/*
 * Shows the company's administrators, lets a row's administrator be removed and opens a member
 * picker to add more. preActive reads the administrator limit, binds the navigation and
 * empty-state views, and registers for EventBus; dataObserve then asks the view model for the
 * list. Each list result updates the adapter, switches between the list and the empty view, and
 * rewrites the count label. A deletion result refetches the list and posts a refresh event, and
 * every refresh event received triggers a further fetch.
 */
package com.dortario.mvvm.company;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.common.GroupMemberInfo;
import com.dortario.dialog.common.DialogOneBtnConfirm;
import com.dortario.mvvm.company.adapter.AdapterSetCompanyManagePeople;
import com.dortario.mvvm.company.viewmodel.SetCompanyManagePeopleViewModel;
import com.dortario.util.ActionStartUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivitySetCompanyManagePeopleBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewSetCompanyManagePeopleBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightImageBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.bean.BaseEventBusBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 设置企业管理员
 */
public class SetCompanyManagePeopleActivity extends BaseActivity<ActivitySetCompanyManagePeopleBinding, SetCompanyManagePeopleViewModel> {

    private NavigationRightImageBinding bindingNavigation;
    //绑定空数据
    private EmptyViewSetCompanyManagePeopleBinding bindingEmptyView;
    /**
     * Holds the current administrators; getAdminUid reads its data to build the picker's argument.
     */
    private AdapterSetCompanyManagePeople adapter = new AdapterSetCompanyManagePeople();
    //企业管理员上限
    private int num;

    @Override
    protected void preActive() {
        // initData runs first, so num is set before the count label is formatted.
        initData();
        initView();
        // Paired with unregister in onDestroy; dealEventBus fires only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.adminListLD.observe(this, datas -> {
            // With no administrators, the navigation add icon is hidden and the empty view's own
            // button becomes the way to add one; the adapter gets a fresh empty list.
            if (datas.isEmpty()) {
                mViewBinding.recyclerView.setVisibility(View.GONE);
                bindingNavigation.rightImage.setVisibility(View.GONE);
                bindingEmptyView.flParent.setVisibility(View.VISIBLE);
                adapter.setNewData(new ArrayList<>());
            } else {
                mViewBinding.recyclerView.setVisibility(View.VISIBLE);
                bindingNavigation.rightImage.setVisibility(View.VISIBLE);
                bindingEmptyView.flParent.setVisibility(View.GONE);
                adapter.setNewData(datas);
            }
            // Shows the current count over the limit, e.g. 2 administrators and num 3 give
            // "(2/3)"; num is 0 when the launcher passed no limit.
            mViewBinding.administratorCount.setText("已有管理员（" + datas.size() + "/" + num + ")");
        });
        // After a deletion the list is refetched here; the posted event also reaches this
        // instance's dealEventBus, which fetches it once more.
        mViewModel.delAdminLD.observe(this, datas -> {
            mViewModel.getAdminList(this);
            EventBus.getDefault().post(new BaseEventBusBean("refresh_company_manage_people"));
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getAdminList(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and only events whose type is the refresh key trigger a refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean baseBean) {
        if (baseBean.getType().equals("refresh_company_manage_people")) {
            mViewModel.getAdminList(this);
        }
    }

    private void initData() {
        // Upper limit of administrators, shown in the count label; 0 when the extra is missing.
        num = getIntent().getIntExtra("int_parameter", 0);
    }

    private void initView() {
        bindingNavigation = NavigationRightImageBinding.bind(mViewBinding.getRoot());
        bindingEmptyView = EmptyViewSetCompanyManagePeopleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText("设置企业管理员");
        initRecycleView();
        mViewBinding.tvAuthorityDesc.setOnClickListener(this);
        bindingNavigation.rightImage.setOnClickListener(this);
        bindingEmptyView.flButton.setOnClickListener(this);
    }

    private void initRecycleView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GroupMemberInfo info = (GroupMemberInfo) adapter1.getItem(position);
            int id = view.getId();
            // Only the row's delete button acts; its uid is sent for removal, and the result
            // arrives through delAdminLD.
            if (id == R.id.tv_del) {
                mViewModel.delCompanyManagePeople(this, info.getUid());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The navigation add icon and the empty view's button both open the member picker, passing
        // the uids of the current administrators.
        if (id == R.id.fl_button || id == R.id.right_image) {
            //新增管理员
            ActionStartUtils.actionStartCompanyMemberSingleActivity(this, getAdminUid(), 6, "", false);
        } else if (id == R.id.tv_authority_desc) {
            String title = "温馨提示";
            String desc = "企业管理员拥有和企业创建者相同的权限,如：管理项目、管理部门、设置企业组织架构等。";
            // Info dialog shown on tapping the authority description; it sends no request.
            DialogOneBtnConfirm dialogOneBtnConfirm = new DialogOneBtnConfirm(this, title, desc, null);
            dialogOneBtnConfirm.setCloseIcon(true);
            dialogOneBtnConfirm.setBtnText("我知道了");
            dialogOneBtnConfirm.setTitleTextBold();
            dialogOneBtnConfirm.show();
        }
    }

    /**
     * Joins the current administrators' uids with commas and no trailing comma, e.g. uids 11, 22,
     * 33 give "11,22,33"; an empty list gives an empty string.
     */
    private String getAdminUid() {
        StringBuilder uidSb = new StringBuilder();
        List<GroupMemberInfo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            uidSb.append(data.get(i).getUid());
            if (i < data.size() - 1) {
                uidSb.append(",");
            }
        }
        return uidSb.toString();
    }

}
