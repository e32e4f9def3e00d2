/*
 * Shows and edits the cashier node. The node's relations become a five-column grid of person cells
 * followed by one add cell. detailInfoBean is the shared state, set through newInstance or
 * setDetailInfoBean, which rebuilds the grid once the adapter exists. Removing a cell deletes that
 * relation from the bean itself and rebuilds. The add cell opens the company member picker with
 * the node's current uids.
 */
package com.dortario.mvvm.payment_request.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dortario.mvvm.payment_request.adapter.ApprovalNodeAddPersonAdapter;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessChildBean;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.viewmodel.ApprovalNodeViewModel;
import com.dortario.util.ActionStartUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentAddCashierBinding;
import com.torlanex.library.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier node of a payment approval process: the people who pay, picked from the company's
 * members, with the add slot after them.
 */
public class AddCashierFragment extends BaseFragment<FragmentAddCashierBinding, ApprovalNodeViewModel> {
    private ApprovalProcessDetailBean.ApprovalProcessListBean detailInfoBean;
    private ApprovalNodeAddPersonAdapter adapter;

    /**
     * The node bean is kept in a field, not in the Bundle. Only the three arguments go through
     * setArguments.
     */
    public static AddCashierFragment newInstance(int nodeType, String groupId, String classType, ApprovalProcessDetailBean.ApprovalProcessListBean detail) {
        Bundle args = new Bundle();
        args.putInt("type", nodeType);
        args.putString("group_id", groupId);
        args.putString("class_type", classType);
        AddCashierFragment fragment = new AddCashierFragment();
        // Runs before preActive, so the adapter is still null and only the field is set.
        fragment.setDetailInfoBean(detail);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDetailInfoBean(ApprovalProcessDetailBean.ApprovalProcessListBean detailInfoBean) {
        this.detailInfoBean = detailInfoBean;
        // Before preActive there is no adapter. preActive builds the first data from the field
        // itself.
        if (adapter != null) {
            adapter.setNewData(transformAdapterData());
        }
    }

    /**
     * Relations without a user are left out, so grid positions match relation indices only while
     * every relation has a user.
     */
    private List<ApprovalProcessChildBean> transformAdapterData() {
        List<ApprovalProcessChildBean> result = new ArrayList<>();
        if (detailInfoBean != null && detailInfoBean.getRelation_list() != null) {
            for (ApprovalProcessDetailBean.ApprovalProcessRelationListBean relation : detailInfoBean.getRelation_list()) {
                if (relation.getUser_info() != null) {
                    result.add(new ApprovalProcessChildBean(ApprovalProcessChildBean.TYPE_USER, relation.getUser_info()));
                }
            }
        }
        // The add cell always comes last, even with no bean, so an empty node shows just that
        // cell.
        result.add(new ApprovalProcessChildBean(ApprovalProcessChildBean.TYPE_ADD, null));
        return result;
    }

    @Override
    protected void preActive() {
        // Five cells per row. For example, seven people plus the add cell fill two rows, five and
        // then three.
        mViewBinding.rvCashier.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        adapter = new ApprovalNodeAddPersonAdapter(transformAdapterData()) {
            @Override
            public void removeMultiItem(int pos) {
                // pos is checked against the relation list. With n relations all holding users,
                // the add cell sits at n and is ignored.
                if (detailInfoBean != null && detailInfoBean.getRelation_list() != null && pos >= 0 && pos < detailInfoBean.getRelation_list().size()) {
                    detailInfoBean.getRelation_list().remove(pos);
                    // The list was changed in place, so re-setting the same bean rebuilds the
                    // grid.
                    setDetailInfoBean(detailInfoBean);
                }
            }
        };
        adapter.setOnItemClickListener(new ApprovalNodeAddPersonAdapter.OnItemClickListener() {
            @Override
            public void addPerson() {
                // With no bean the picker gets null instead of uids.
                ActionStartUtils.actionStartCompanyMemberActivity(requireActivity(), detailInfoBean == null ? null : detailInfoBean.getUids(), 15, true, 20, requireActivity().getString(R.string.select_member));
            }

            // Left empty, like onItemClick below. Only the add cell acts on this node.
            @Override
            public void showSelectManager() {
            }

            @Override
            public void onItemClick(View view, int pos) {
            }
        });
        mViewBinding.rvCashier.setAdapter(adapter);
    }

    /**
     * Nothing is observed here. The grid changes only through setDetailInfoBean and removal.
     */
    @Override
    protected void subscribeObserver() {
    }
}
