/*
 * Lists the current enterprise or project and its status in a plain text list. It extends
 * AppCompatActivity directly and uses view binding.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.databinding.TeamManagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块设置：当前企业或项目的名称及其状态
 */
public class TeamManagerActivity extends AppCompatActivity {

    /**
     * @param isClosed       项目是否已关闭
     * @param isModuleSetting 从模块设置入口进入
     */
    public static void actionStart(Activity activity, GroupDiscussionInfo info, boolean isClosed, boolean isModuleSetting) {
        Intent intent = new Intent(activity, TeamManagerActivity.class);
        intent.putExtra("BEAN", info);
        intent.putExtra("is_closed", isClosed);
        intent.putExtra("is_module_setting", isModuleSetting);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TeamManagerBinding binding = TeamManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navTitle.setNavbarTitleText("模块设置");
        binding.navTitle.setOnNavbarLeftClickListener(v -> finish());
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        List<String> rows = new ArrayList<>();
        // Without info only the status row is shown, so the list has one or two rows.
        if (info != null) {
            rows.add(info.getGroup_name());
        }
        // is_closed true gives "已关闭". A missing extra reads as false and gives "进行中".
        rows.add(getIntent().getBooleanExtra("is_closed", false) ? "已关闭" : "进行中");
        // simple_list_item_1 shows each row as one line of text.
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
