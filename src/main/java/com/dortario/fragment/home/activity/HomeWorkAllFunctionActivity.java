package com.dortario.fragment.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.EditorHomeProActivity;
import com.dortario.adapter.HomeProFunctionAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.fragment.home.ConstanceFunction;
import com.torlanex.lib.network.listener.CommonRequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部功能：企业或项目的全部功能分组，点击打开功能；“编辑”进入编辑功能，保存后重新加载
 */
public class HomeWorkAllFunctionActivity extends AppCompatActivity {
    private static final int REQUEST_EDIT = 1;

    private GroupDiscussionInfo info;
    private HomeProFunctionAdapter adapter;

    public static void actionStart(Context context, GroupDiscussionInfo info, FunctionSpecialModel specialModel) {
        Intent intent = new Intent(context, HomeWorkAllFunctionActivity.class);
        intent.putExtra("group_info", info);
        intent.putExtra("BEAN", specialModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        if (info == null) {
            info = new GroupDiscussionInfo();
        }
        FunctionSpecialModel specialModel = (FunctionSpecialModel) getIntent().getSerializableExtra("BEAN");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("全部功能");
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        TextView edit = new TextView(this);
        edit.setText("编辑");
        edit.setPadding(32, 16, 32, 16);
        edit.setOnClickListener(v -> EditorHomeProActivity.actionStart(this, info, specialModel, REQUEST_EDIT));
        root.addView(edit);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeProFunctionAdapter(this, specialModel, new ArrayList<>(), false, false, info);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        load();
    }

    private void load() {
        ConstanceFunction.loadFunctionGroups(this, info, new CommonRequestCallBack<List<FunctionModelGroup>>() {
            @Override
            public void onSuccess(List<FunctionModelGroup> groups) {
                adapter.updateList(groups);
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            load();
        }
    }
}
