/*
 * Lets the user pick one role as an approver. The view model fetches the group's roles, the list
 * shows their names, and a tap returns the chosen role with RESULT_OK. The role observer fills the
 * adapter that preActive creates, so preActive must have run before roles arrive.
 */
package com.dortario.mvvm.payment_request.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.workspace.ui.organizationalstructure.bean.ApprovalRoleBean;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityChooseRoleBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the group's roles; the role tapped goes back to the approval node as its approver, under
 * "BEAN" like the members the member picker returns, the role's id standing as the uid.
 */
public class ChooseRoleActivity extends BaseActivity<ActivityChooseRoleBinding, ApprovalNodeViewModel> {

    /**
     * Created in preActive and filled only from roleListLiveData.
     */
    private BaseQuickAdapter<ApprovalRoleBean.Role, BaseViewHolder> adapter;

    /**
     * Opened for result with request code 1, as the member picker is; type and the members already
     * chosen ride along as extras.
     */
    public static void startAction(Activity activity, String groupId, String classType, String memberList, int type) {
        Intent intent = new Intent(activity, ChooseRoleActivity.class);
        // This bundle holds only the group id and class type.
        intent.putExtras(GroupIdBean.createBundle(groupId, classType));
        intent.putExtra("STRING", memberList);
        intent.putExtra("int_parameter", type);
        // The caller's onActivityResult must check for request code 1 to recognise this screen's
        // answer.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void preActive() {
        mViewModel.initIntentData(getIntent());
        NavigationRightTitleBinding navigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        navigation.title.setText("选择角色");
        adapter = new BaseQuickAdapter<ApprovalRoleBean.Role, BaseViewHolder>(R.layout.item_choose_role) {
            @Override
            protected void convert(BaseViewHolder helper, ApprovalRoleBean.Role item) {
                helper.setText(R.id.tv_choose_role_name, item.getName());
            }
        };
        mViewBinding.rvChooseRole.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvChooseRole.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // getItem gives null for a position outside the data, so a tap on a stale position is
            // ignored.
            ApprovalRoleBean.Role role = adapter.getItem(position);
            if (role == null) {
                return;
            }
            GroupMemberInfo info = new GroupMemberInfo();
            // The other GroupMemberInfo fields keep their defaults.
            info.setUid(String.valueOf(role.getId()));
            info.setReal_name(role.getName());
            // An ArrayList is Serializable, so putExtra stores it as a Serializable extra. A
            // one-item list matches the shape the member picker returns.
            ArrayList<GroupMemberInfo> list = new ArrayList<>();
            list.add(info);
            Intent intent = new Intent();
            intent.putExtra("BEAN", list);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void subscribeObserver() {
        // setNewData replaces the whole list on each emission.
        mViewModel.roleListLiveData.observe(this, roles -> adapter.setNewData(roles));
    }

    @Override
    protected void dataObserve() {
        mViewModel.requestRoleList();
    }
}
