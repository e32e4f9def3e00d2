/*
 * Keeps the approval process in the local nodes list, which is also the adapter's data.
 * processLiveData fills the list. A tap opens AddApprovalNodeActivity for a result, and
 * editingIndex remembers which row was tapped. onActivityResult then applies the answer in place.
 * Edits stay local until the save title sends the whole list to saveProcess. A true isSaveSuccess
 * shows a notice and closes the screen.
 */
package com.dortario.mvvm.payment_request.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityManagerPaymentApprovalBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's payment approval process: its nodes in order. A node is added or changed on the
 * node screen, which hands it back (or asks for its deletion); "save" stores the process.
 */
@Route(path = "/mvvm/payment_request/manager_payment_approval")
public class ManagerPaymentApprovalActivity extends BaseActivity<ActivityManagerPaymentApprovalBinding, ApprovalNodeViewModel> {

    /**
     * This is the adapter's own data list, so changing it only needs notifyDataSetChanged.
     */
    private final List<ApprovalProcessDetailBean.ApprovalProcessListBean> nodes = new ArrayList<>();
    private BaseQuickAdapter<ApprovalProcessDetailBean.ApprovalProcessListBean, BaseViewHolder> adapter;
    /** The node being edited on the node screen; -1 for a new one. */
    private int editingIndex = -1;

    public static void startAction(Activity activity, String groupId, String groupName, String classType, String companyId) {
        ARouter.getInstance().build("/mvvm/payment_request/manager_payment_approval")
                .with(GroupIdBean.createBundle(groupId, groupName, classType, companyId))
                .navigation(activity);
    }

    /** "审批人：张三、李四" for an approval node, "抄送人：…" for a copy node. */
    static String describe(ApprovalProcessDetailBean.ApprovalProcessListBean node) {
        // With a null relation list, only the prefix is returned. When object_type is 2, each
        // relation's object_id goes through getDirectorLevelList whether or not user_info is set.
        // Otherwise, relations without user_info are skipped. For example, a copy node (type 2)
        // with users A and B gives "抄送人：A、B".
        List<String> names = new ArrayList<>();
        if (node.getRelation_list() != null) {
            for (ApprovalProcessDetailBean.ApprovalProcessRelationListBean relation : node.getRelation_list()) {
                if (node.getObject_type() == 2) {
                    names.add(ApprovalNodeViewModel.getDirectorLevelList(relation.getObject_id()));
                } else if (relation.getUser_info() != null) {
                    names.add(relation.getUser_info().getReal_name());
                }
            }
        }
        // Any type other than 2 is labelled as approvers.
        return (node.getType() == 2 ? "抄送人：" : "审批人：") + TextUtils.join("、", names);
    }

    @Override
    protected void preActive() {
        mViewModel.initIntentData(getIntent());
        NavigationRightTitleBinding navigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        navigation.title.setText(getString(R.string.approval_setting));
        navigation.rightTitle.setText(getString(com.hcs.library_base.R.string.save));
        // saveProcess receives the live list, so it sees every edit applied so far.
        navigation.rightTitle.setOnClickListener(v -> mViewModel.saveProcess(nodes));
        adapter = new BaseQuickAdapter<ApprovalProcessDetailBean.ApprovalProcessListBean, BaseViewHolder>(R.layout.item_approval_node, nodes) {
            @Override
            protected void convert(BaseViewHolder helper, ApprovalProcessDetailBean.ApprovalProcessListBean item) {
                helper.setText(R.id.tv_approval_node_name, describe(item));
            }
        };
        mViewBinding.rvApprovalNode.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvApprovalNode.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The row must be remembered before the node screen opens, because its answer carries
            // only the node and the delete flag, not a position.
            editingIndex = position;
            AddApprovalNodeActivity.startAction(this, mViewModel.getGroupId(), mViewModel.getClassType(), nodes.get(position).getType(), nodes.get(position), true);
        });
        mViewBinding.btnAddApprovalNode.setOnClickListener(v -> {
            // A new node opens with type 1 and no node. Index -1 makes onActivityResult append the
            // answer.
            editingIndex = -1;
            AddApprovalNodeActivity.startAction(this, mViewModel.getGroupId(), mViewModel.getClassType(), 1, null, true);
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.processLiveData.observe(this, list -> {
            // Each emission replaces the local list wholesale.
            nodes.clear();
            nodes.addAll(list);
            adapter.notifyDataSetChanged();
        });
        mViewModel.isSaveSuccess.observe(this, success -> {
            if (Boolean.TRUE.equals(success)) {
                CommonMethod.makeNoticeLong(this, "保存成功", true);
                finish();
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.requestProcess();
    }

    /** The node screen answers under "bean_object", with "BOOLEAN" true when the node is to go. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel, or a missing intent leaves the nodes unchanged.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ApprovalProcessDetailBean.ApprovalProcessListBean node = (ApprovalProcessDetailBean.ApprovalProcessListBean) data.getSerializableExtra("bean_object");
        boolean delete = data.getBooleanExtra("BOOLEAN", false);
        // Example with editingIndex 2 and four nodes: a delete removes row 2, otherwise the
        // returned node replaces it. An index outside the list, such as -1, appends the node, and
        // a delete there is ignored. editingIndex is not reset here; each opener sets it before
        // starting the node screen.
        if (editingIndex >= 0 && editingIndex < nodes.size()) {
            if (delete) {
                nodes.remove(editingIndex);
            } else if (node != null) {
                nodes.set(editingIndex, node);
            }
        } else if (!delete && node != null) {
            nodes.add(node);
        }
        // The whole list is redrawn after any answer, because a removal shifts every row below it.
        adapter.notifyDataSetChanged();
    }
}
