/*
 * Barometer screen for a project: actionStart packs the project's ids, name, permission flags and
 * module id into intent extras, and onCreate shows a fixed title with the project name. Of all
 * these extras, onCreate reads back only all_pro_name; the rest travel on the intent unread here.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

/**
 * 晴雨表：项目的天气记录
 */
public class WeatherTablelActivity extends BaseActivity {

    /**
     * @param isReport     是否已开启天气上报
     * @param canEdit      创建者或管理员可编辑
     * @param isClosed     项目是否已关闭
     * @param modelId      功能模块id
     */
    public static void actionStart(Activity activity, String groupId, String classType, String allProName, boolean isReport,
                                   boolean canEdit, boolean isClosed, int modelId) {
        // Extra keys are snake_case strings, and any reader of this intent must use exactly these
        // keys, as onCreate does with "all_pro_name".
        Intent intent = new Intent(activity, WeatherTablelActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        intent.putExtra("all_pro_name", allProName);
        intent.putExtra("is_report", isReport);
        intent.putExtra("can_edit", canEdit);
        intent.putExtra("is_closed", isClosed);
        intent.putExtra("model_id", modelId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared title-and-text layout is reused, and its title view gets a fixed label rather
        // than a value from the intent.
        setContentView(R.layout.activity_title_text);
        ((TextView) findViewById(R.id.title)).setText("晴雨表");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("all_pro_name"));
    }
}
