/*
 * Lists the invoice totals of each project for the group given in the extras. The view model reads
 * the group and fetches the list, and the adapter shows each posted list. Tapping a row opens
 * InvoiceListActivity for that project's team group with a bundle rebuilt from the view model.
 */
package com.dortario.mvvm.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.invoice.adapter.ProInvoiceListAdapter;
import com.dortario.mvvm.invoice.bean.ProjectInvoiceBean;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * The company's project invoices totalled per project. A row opens the invoice list of that
 * project's invoices.
 */
public class ProInvoiceListActivity extends BaseActivity {

    /**
     * bundle must carry the group extras that initGroupIdClassType reads in onCreate.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProInvoiceListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_activity_pro_invoice_list);
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).title.setText(getString(R.string.project_invoice_list));
        InvoiceModuleViewModel viewModel = new ViewModelProvider(this).get(InvoiceModuleViewModel.class);
        viewModel.initGroupIdClassType(getIntent());

        RecyclerView recyclerView = findViewById(R.id.rv_pro_invoice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProInvoiceListAdapter adapter = new ProInvoiceListAdapter();
        // The item at the clicked position comes from the adapter. A null item, when the position
        // has no data, ignores the click.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            ProjectInvoiceBean item = adapter.getItem(position);
            if (item == null) return;
            // Passes the group bundle rebuilt by createBundleInner and the row's team group id.
            // Every row passes true for the last flag.
            InvoiceListActivity.startAction(this, viewModel.groupIdBean.createBundleInner(), item.getTeamGroupId(), true);
        });
        recyclerView.setAdapter(adapter);
        // A failed request posts an empty list, so the adapter is emptied rather than left showing
        // old rows.
        viewModel.projectInvoiceData.observe(this, adapter::setNewData);
        // Runs on every onCreate, so a recreated activity fetches again even though the view model
        // survives.
        viewModel.loadProjectInvoiceList();
    }
}
