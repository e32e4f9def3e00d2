/*
 * Starts this screen with the group, class type and account type as intent extras. On create, it
 * shows a title bar from ActivityTitleTextBinding with a fixed title.
 */
package com.dortario.mvvm.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortario.activity.BaseActivity;
import com.torlanex.jgj.corporate.databinding.ActivityTitleTextBinding;

/**
 * 甲方账款
 */
public class OwnerAccountActivity extends BaseActivity {

    /**
     * @param type 1 甲方账款，2 供应商账款
     */
    public static void startAction(Activity activity, String groupId, String classType, int type) {
        Intent intent = new Intent(activity, OwnerAccountActivity.class);
        // The extra keys are "group_id", "class_type" and "type". type is put as an int, so it
        // must be read back with getIntExtra.
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTitleTextBinding binding = ActivityTitleTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("甲方账款");
    }
}
