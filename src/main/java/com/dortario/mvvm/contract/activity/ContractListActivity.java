package com.dortario.mvvm.contract.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.account.ui.adapter.contract.ContractAdapter;
import com.dortario.common.Contract;
import com.dortario.mvvm.contract.viewmodel.ContractViewModel;

/**
 * 合同管理：当前企业或项目的合同（CONTRACT_LIST），点击一份合同进入详情；回到本页时重新加载（详情里可删除）
 */
@Route(path = "/mvvm/contract/contract_list")
public class ContractListActivity extends AppCompatActivity {
    private ContractViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("合同管理");
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ContractAdapter adapter = new ContractAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        viewModel = new ViewModelProvider(this).get(ContractViewModel.class);
        viewModel.initGroupIdClassType(getIntent());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Contract contract = adapter.getItem(position);
            if (contract != null) {
                ContractDetailActivity.startAction(this, viewModel.getGroupIdBean().createBundleInner(), contract.getId());
            }
        });
        viewModel.listLiveData.observe(this, adapter::setNewData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadContractList();
    }
}
