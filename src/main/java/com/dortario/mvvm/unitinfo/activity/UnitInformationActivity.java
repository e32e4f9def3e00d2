package com.dortario.mvvm.unitinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.adapter.UnitTypeAdapter;
import com.dortario.mvvm.unitinfo.viewmodel.UnitInfoViewModel;

/**
 * 合作单位：单位的类型（GET_UNIT_TYPE），点击一类进入该类单位的列表
 */
public class UnitInformationActivity extends AppCompatActivity {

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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("合作单位");
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        RecyclerView types = new RecyclerView(this);
        types.setLayoutManager(new LinearLayoutManager(this));
        UnitTypeAdapter adapter = new UnitTypeAdapter()
                .setItemListener(type -> UnitListActivity.start(this, type, classType, groupId));
        types.setAdapter(adapter);
        root.addView(types, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        UnitInfoViewModel viewModel = new ViewModelProvider(this).get(UnitInfoViewModel.class);
        viewModel.listUnitTypeLiveData.observe(this, adapter::setList);
        viewModel.getUnitType(classType, groupId);
    }
}
