/*
 * Shows a screen that holds only a title bar with a fixed title. The static start method is the
 * entry point and puts the group id and class type into the launching intent.
 */
package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.torlanex.jgj.corporate.databinding.ActivityTitleTextBinding;

/**
 * 企业签到管理
 */
public class CompanyTeamSignManagerActivity extends BaseActivity {

    /**
     * GroupIdBean.createBundle takes the group id first and the class type second, which is the
     * reverse of this method's parameter order.
     */
    public static void start(Context context, String classType, String groupId) {
        context.startActivity(new Intent(context, CompanyTeamSignManagerActivity.class).putExtras(GroupIdBean.createBundle(groupId, classType)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared title layout is inflated through view binding, and its root becomes the
        // content view.
        ActivityTitleTextBinding binding = ActivityTitleTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("企业签到管理");
    }
}
