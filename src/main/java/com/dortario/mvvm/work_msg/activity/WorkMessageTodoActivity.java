/*
 * Opens a to-do screen for a company or project on a shared title-and-text layout titled 待办;
 * actionStart packs the caller's bundle and the red-dot flag into the launching intent.
 */
package com.dortario.mvvm.work_msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.databinding.ActivityTitleTextBinding;

/**
 * 待办：当前企业或项目的待办消息
 */
public class WorkMessageTodoActivity extends BaseActivity {

    /**
     * @param isRedShow 入口是否有红点（有未读待办）
     * @param bundle    GroupIdBean.createBundle 的企业/项目信息
     */
    public static void actionStart(Context context, boolean isRedShow, Bundle bundle) {
        Intent intent = new Intent(context, WorkMessageTodoActivity.class);
        intent.putExtras(bundle);
        // This is added after the bundle's extras, so the flag wins if the bundle already holds
        // is_red_show.
        intent.putExtra("is_red_show", isRedShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleTextBinding binding = ActivityTitleTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("待办");
    }
}
