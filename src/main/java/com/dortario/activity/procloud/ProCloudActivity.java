/*
 * Project cloud-drive screen: actionStart puts the group, class type, name, folder id and closed
 * flag into extras, and onCreate shows a fixed title with the group name. Of these extras, only
 * group_name is read here.
 */
package com.dortario.activity.procloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.R;

/**
 * 项目网盘
 */
public class ProCloudActivity extends BaseActivity {

    /**
     * @param parentId 目录id，"0" 为根目录
     */
    public static void actionStart(Activity activity, String groupId, String classType, String groupName, String parentId, boolean isClosed) {
        // The keys here are snake_case, such as "class_type", while some other screens read
        // camelCase keys such as "classType", so each caller must match the keys of the screen it
        // opens.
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
        setContentView(R.layout.activity_title_text);
        ((TextView) findViewById(R.id.title)).setText("项目网盘");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("group_name"));
    }
}
