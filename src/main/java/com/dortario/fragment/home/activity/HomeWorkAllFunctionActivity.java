/*
 * Lists every function group of the current company or project and offers an edit entry. onCreate
 * reads the group info and special model from the extras that actionStart puts in the intent, then
 * builds the adapter with an empty list. load then fills that list through
 * ConstanceFunction.loadFunctionGroups. When the editor, started with REQUEST_EDIT, returns
 * RESULT_OK, onActivityResult loads the groups again so the edits appear.
 */
package com.dortario.fragment.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.dortario.activity.EditorHomeProActivity;
import com.dortario.adapter.HomeProFunctionAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.fragment.home.ConstanceFunction;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部功能：企业或项目的全部功能分组，点击打开功能；“编辑”进入编辑功能，保存后重新加载
 */
public class HomeWorkAllFunctionActivity extends BaseActivity {
    /**
     * Passed to the editor and checked in onActivityResult; results with any other request code
     * are ignored.
     */
    private static final int REQUEST_EDIT = 1;

    private GroupDiscussionInfo info;
    private HomeProFunctionAdapter adapter;

    public static void actionStart(Context context, GroupDiscussionInfo info, FunctionSpecialModel specialModel) {
        Intent intent = new Intent(context, HomeWorkAllFunctionActivity.class);
        // The keys "group_info" and "BEAN" must match the keys that onCreate reads.
        intent.putExtra("group_info", info);
        intent.putExtra("BEAN", specialModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // A missing extra falls back to an empty info object, so later calls never get null. The
        // special model has no such fallback and may be null.
        if (info == null) {
            info = new GroupDiscussionInfo();
        }
        FunctionSpecialModel specialModel = (FunctionSpecialModel) getIntent().getSerializableExtra("BEAN");
        setContentView(R.layout.activity_home_work_all_function);
        ((TextView) findViewById(R.id.title)).setText("全部功能");
        TextView edit = findViewById(R.id.right_title);
        edit.setText("编辑");
        edit.setOnClickListener(v -> EditorHomeProActivity.actionStart(this, info, specialModel, REQUEST_EDIT));
        RecyclerView recyclerView = findViewById(R.id.rv_groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty because the groups arrive asynchronously through load.
        adapter = new HomeProFunctionAdapter(this, specialModel, new ArrayList<>(), false, false, info);
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        ConstanceFunction.loadFunctionGroups(this, info, new CommonRequestCallBack<List<FunctionModelGroup>>() {
            @Override
            public void onSuccess(List<FunctionModelGroup> groups) {
                adapter.updateList(groups);
            }

            // A failed request leaves the list as it was, which is empty on the first load.
            @Override
            public void onFailure(String s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit does not reload the list.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            load();
        }
    }
}
