package com.dortario.activity.procloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 项目网盘
 */
public class ProCloudActivity extends AppCompatActivity {

    /**
     * @param parentId 目录id，"0" 为根目录
     */
    public static void actionStart(Activity activity, String groupId, String classType, String groupName, String parentId, boolean isClosed) {
        Intent intent = new Intent(activity, ProCloudActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        intent.putExtra("group_name", groupName);
        intent.putExtra("parent_id", parentId);
        intent.putExtra("is_closed", isClosed);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String groupName = getIntent().getStringExtra("group_name");
        title.setText(groupName == null ? "项目网盘" : "项目网盘\n" + groupName);
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
