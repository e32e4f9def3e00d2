/*
 * Hosts the screen that adds or edits one approval-process node and hands the edited node back to
 * the caller as an activity result. startAction opens it through ARouter for a result with request
 * code 1. preActive reads the intent extras, builds the node (or a default one) and shows either
 * AddApprovalNodeFragment or AddCashierFragment. Member picks arrive through onActivityResult or a
 * type-15 ChooseMemberCommonEventBus event, and director-level picks through selectDirectorLevel;
 * each rewrites nodeBean's relation list and pushes the node back into the fragment. Save and
 * delete both finish with RESULT_OK, carrying the node under "bean_object" and a "BOOLEAN" flag
 * that is true only for deletion.
 */
package com.dortario.mvvm.payment_request.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupMemberInfo;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessChildBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessUserBean;
import com.dortario.mvvm.payment_request.bean.ApprovalWayBean;
import com.dortario.mvvm.payment_request.bean.DirectorLevelBean;
import com.dortario.mvvm.payment_request.fragment.AddApprovalNodeFragment;
import com.dortario.mvvm.payment_request.fragment.AddCashierFragment;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityAddApprovalNodeBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.library.core.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mvvm/payment_request/add_approval_node")
public class AddApprovalNodeActivity extends BaseActivity<ActivityAddApprovalNodeBinding, ApprovalNodeViewModel> implements View.OnClickListener {
    /**
     * Copied from the "type" extra. A value of 1 hosts AddApprovalNodeFragment; any other value
     * hosts AddCashierFragment.
     */
    private int type;
    /**
     * Taken from the "isShowDel" extra and true when that extra is absent. It only sets whether
     * the delete button is visible.
     */
    private boolean isShowDel;
    private List<ApprovalProcessChildBean> memberList = new ArrayList<>();
    private List<ApprovalWayBean> dataList = new ArrayList<>();
    private int approvalWay;
    private int nodeType;
    public  boolean isApproval=false;
    /**
     * The node being edited. initView guarantees it is non-null, the hosted fragment receives this
     * same object through setDetailInfoBean, and save or delete returns it to the caller.
     */
    private ApprovalProcessDetailBean.ApprovalProcessListBean nodeBean;
    private ActivityAddApprovalNodeBinding viewBinding;
    /**
     * The hosted fragment. Its concrete class decides which setDetailInfoBean overload receives
     * node updates.
     */
    private BaseFragment fragment;
    private NavigationRightTitleBinding bindingNavigation;

    /**
     * Packs the id, class type, node and approval flag through the view model, then delegates to
     * the other overload, which passes nodeType on as the "type" extra.
     */
    public static void startAction(Activity activity,String id, String classType, int nodeType, ApprovalProcessDetailBean.ApprovalProcessListBean bean,boolean isApproval) {
        Bundle bundle = ApprovalNodeViewModel.createBundle(id, classType, bean,isApproval);
        startAction(activity, bundle, nodeType);
    }

    public static void startAction(Activity activity, Bundle bundle, int nodeType) {
        // navigation with request code 1 starts this screen for a result, so the caller gets
        // saveData's or delData's intent back.
        ARouter.getInstance().build("/mvvm/payment_request/add_approval_node")
                .with(bundle)
                .withInt("type", nodeType)
                .navigation(activity, 1);
    }

    @Override
    protected void preActive() {
        // initIntentData runs first so the view model has the intent before initView asks it for
        // the group id and class type.
        initIntentData();
        initView();
        // Needed for dealEventBus to receive events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        dataList.clear();
        type = getIntent().getIntExtra("type", 0);
        nodeBean = (ApprovalProcessDetailBean.ApprovalProcessListBean) getIntent().getSerializableExtra("bean_object");
        // When no node was passed in, a fresh one is built with type 1, sign type 1 and an empty
        // relation list, so saving it right away is blocked by the check in onClick.
        if (nodeBean == null) {
            nodeBean = new ApprovalProcessDetailBean.ApprovalProcessListBean();
            nodeBean.setType(1);
            nodeBean.setSign_type(1);
            nodeBean.setRelation_list(new ArrayList<>());
        }
        dataList = ApprovalNodeViewModel.getApprovalWayList();
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        if (type == 1) {
            // For type 1 the title reads "add" while the node has no relations and "modify"
            // otherwise. Type 2 always reads "modify", and any other type leaves the layout's
            // title unchanged.
            bindingNavigation.title.setText(nodeBean == null || nodeBean.getRelation_list() == null || nodeBean.getRelation_list().isEmpty() ? getString(R.string.add_approval_node) : getString(R.string.modify_approval_node));
        } else if (type == 2) {
            bindingNavigation.title.setText(getString(R.string.modify_approval_node));
        }
        bindingNavigation.rightTitle.setText(getString(com.hcs.library_base.R.string.save));
        bindingNavigation.rightTitle.setTextColor(ContextCompat.getColor(this, com.torlanex.useri.R.color.scaffold_primary));
        bindingNavigation.rightTitle.setOnClickListener(this);
        if (type == 1) {
            fragment = AddApprovalNodeFragment.newInstance(type, mViewModel.getGroupId(), mViewModel.getClassType(), nodeBean);
        } else {
            fragment = AddCashierFragment.newInstance(type, mViewModel.getGroupId(), mViewModel.getClassType(), nodeBean);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment is tagged with its simple class name and replaces whatever is in the
        // container.
        transaction.replace(com.jz.common.R.id.fl_container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
        mViewBinding.btnDelete.setVisibility(isShowDel ? View.VISIBLE:View.GONE);
        mViewBinding.btnDelete.setOnClickListener(v->{
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                // Deletion only happens from the dialog's confirm callback; cancel does nothing.
                DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(AddApprovalNodeActivity.this, "温馨提示", "确认要删除此节点？", new DialogLeftRightBtnConfirm.LeftRightInterface() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        delData();
                    }
                });
                dialog.setSomeFixedParam();
                dialog.show();
            }
        });
    }


    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {

    }

    private void initIntentData() {
        Intent intent = getIntent();
        type = getIntent().getIntExtra("type", 0);
        // Because the default is true, the delete button shows unless the caller explicitly passes
        // false.
        isShowDel = getIntent().getBooleanExtra("isShowDel", true);
        mViewModel.initIntentData(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a data intent is handled, and a "BEAN" extra that
        // is not an ArrayList is ignored. The list is cast to GroupMemberInfo elements unchecked.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Serializable list = data.getSerializableExtra("BEAN");
            if (list instanceof ArrayList) {
                setListBean((ArrayList<GroupMemberInfo>) list);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isSafeFastDoubleClick(v)) {
            return;
        }
        if (v == bindingNavigation.rightTitle) {
            // A type 1 node needs at least one approver and a type 2 node at least one CC
            // recipient; any other type saves without a check. For example, the default node (type
            // 1, empty list) shows the "approver cannot be empty" toast and stays open.
            if (nodeBean.getType() == 1 && (nodeBean.getRelation_list() == null || nodeBean.getRelation_list().isEmpty())) {
                CommonMethod.makeNoticeLong(this, "审批人不能为空", false);
            } else if (nodeBean.getType() == 2 && (nodeBean.getRelation_list() == null || nodeBean.getRelation_list().isEmpty())) {
                CommonMethod.makeNoticeLong(this, "请设置抄送人", false);
            } else {
                saveData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(ChooseMemberCommonEventBus eventBus) {
        // Only type 15 events are handled, and an event with a null member list is ignored.
        if (eventBus.getType() == 15) {
            if (eventBus.getMemberList() != null) {
                setListBean(eventBus.getMemberList());
            }
        }
    }

    /**
     * Replaces the node's relations with the picked members. The existing list is cleared and
     * refilled in place, and a null list is replaced by a new one. Picking three members yields
     * three relation entries, each wrapping an ApprovalProcessUserBean built from that member's
     * uid, name, avatar, phone and active flag.
     */
    private void setListBean(List<GroupMemberInfo> list) {
        List<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> listRelation = nodeBean.getRelation_list();
        if (listRelation == null) {
            listRelation = new ArrayList<>();
        } else {
            listRelation.clear();
        }
        // Object type 1 marks relations as individual members, in contrast to type 2 set by
        // selectDirectorLevel.
        if (nodeBean.getObject_type() != 1) {
            nodeBean.setObject_type(1);
        }
        for (GroupMemberInfo item : list) {
            ApprovalProcessUserBean user = new ApprovalProcessUserBean(item.getUid(), item.getReal_name(), item.getHead_pic(), item.getTelephone(), item.getIs_active());
            listRelation.add(new ApprovalProcessDetailBean.ApprovalProcessRelationListBean(user));
        }
        nodeBean.setRelation_list(listRelation);
        // The fragment is handed the updated node so it can redraw.
        if (fragment instanceof AddApprovalNodeFragment) {
            ((AddApprovalNodeFragment) fragment).setDetailInfoBean(nodeBean);
        } else if (fragment instanceof AddCashierFragment) {
            ((AddCashierFragment) fragment).setDetailInfoBean(nodeBean);
        }
    }

    /**
     * Switches the node to object type 2 with a new single-entry relation list whose object_id is
     * the level as a string, so level 3 becomes "3". Any previously picked members are dropped.
     */
    public void selectDirectorLevel(DirectorLevelBean nameLevelBean) {
        nodeBean.setObject_type(2);
        nodeBean.setRelation_list(new ArrayList<>());
        ApprovalProcessDetailBean.ApprovalProcessRelationListBean approvalProcessRelationListBean = new ApprovalProcessDetailBean.ApprovalProcessRelationListBean();
        approvalProcessRelationListBean.setObject_id(String.valueOf(nameLevelBean.getLevel()));
        nodeBean.getRelation_list().add(approvalProcessRelationListBean);
        if (fragment instanceof AddApprovalNodeFragment) {
            ((AddApprovalNodeFragment) fragment).setDetailInfoBean(nodeBean);
        } else if (fragment instanceof AddCashierFragment) {
            ((AddCashierFragment) fragment).setDetailInfoBean(nodeBean);
        }
    }

    private void saveData() {
        Intent intent = new Intent();
        intent.putExtra("bean_object", nodeBean);
        // The "BOOLEAN" extra is false here and true in delData; the same node object is returned
        // either way.
        intent.putExtra("BOOLEAN", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    final void delData() {
        Intent intent = new Intent();
        intent.putExtra("bean_object", nodeBean);
        intent.putExtra("BOOLEAN", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the selection list held by CompanyMemberUtil when this screen is destroyed.
        CompanyMemberUtil.getSelectedList().clear();
        EventBus.getDefault().unregister(this);
    }
}
