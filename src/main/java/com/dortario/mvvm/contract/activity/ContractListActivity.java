/*
 * Shows the contracts of the group carried in the launching intent, and opens one in
 * ContractDetailActivity when it is tapped. onCreate wires the RecyclerView, reads the group id
 * and class type into the view model, and binds listLiveData to the adapter. onResume then
 * requests the list, so the first display and every return from the detail screen both reload it.
 */
package com.dortario.mvvm.contract.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.account.ui.adapter.contract.ContractAdapter;
import com.dortario.activity.BaseActivity;
import com.dortario.common.Contract;
import com.dortario.mvvm.contract.viewmodel.ContractViewModel;
import com.torlanex.jgj.corporate.databinding.ActivityTitleRecyclerBinding;

/**
 * 合同管理：当前企业或项目的合同（CONTRACT_LIST），点击一份合同进入详情；回到本页时重新加载（详情里可删除）
 */
@Route(path = "/mvvm/contract/contract_list")
public class ContractListActivity extends BaseActivity {
    private ContractViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleRecyclerBinding binding = ActivityTitleRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("合同管理");
        RecyclerView list = binding.rvList;
        list.setLayoutManager(new LinearLayoutManager(this));
        ContractAdapter adapter = new ContractAdapter();
        list.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(ContractViewModel.class);
        // Has to run before loadContractList in onResume, which sends the group id and class type
        // kept here.
        viewModel.initGroupIdClassType(getIntent());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Contract contract = adapter.getItem(position);
            if (contract != null) {
                ContractDetailActivity.startAction(this, viewModel.getGroupIdBean().createBundleInner(), contract.getId());
            }
        });
        // Each emission replaces the whole adapter data; a failed load emits an empty list.
        viewModel.listLiveData.observe(this, adapter::setNewData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadContractList();
    }
}
