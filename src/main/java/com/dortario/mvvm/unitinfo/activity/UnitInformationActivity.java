/*
 * Lists the kinds of partner unit for one group. The types come from UnitInfoViewModel through
 * LiveData into a UnitTypeAdapter. Tapping a type opens UnitListActivity with that type and the
 * class type and group id this screen was started with.
 */
package com.dortario.mvvm.unitinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.unitinfo.adapter.UnitTypeAdapter;
import com.dortario.mvvm.unitinfo.viewmodel.UnitInfoViewModel;
import com.torlanex.jgj.corporate.databinding.ActivityTitleRecyclerBinding;

/**
 * 合作单位：单位的类型（GET_UNIT_TYPE），点击一类进入该类单位的列表
 */
public class UnitInformationActivity extends BaseActivity {

    /**
     * Both extras are read back in onCreate and forwarded unchanged to the view model and the unit
     * list.
     */
    public static void start(Context context, String classType, String groupId) {
        context.startActivity(new Intent(context, UnitInformationActivity.class)
                .putExtra("class_type", classType)
                .putExtra("group_id", groupId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String classType = getIntent().getStringExtra("class_type");
        String groupId = getIntent().getStringExtra("group_id");
        ActivityTitleRecyclerBinding binding = ActivityTitleRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("合作单位");
        RecyclerView types = binding.rvList;
        types.setLayoutManager(new LinearLayoutManager(this));
        UnitTypeAdapter adapter = new UnitTypeAdapter()
                .setItemListener(type -> UnitListActivity.start(this, type, classType, groupId));
        types.setAdapter(adapter);

        UnitInfoViewModel viewModel = new ViewModelProvider(this).get(UnitInfoViewModel.class);
        // Each value the LiveData takes is handed to the adapter's setList, replacing what the
        // list shows.
        viewModel.listUnitTypeLiveData.observe(this, adapter::setList);
        // Runs on every onCreate, so a recreated screen asks for the types again.
        viewModel.getUnitType(classType, groupId);
    }
}
