/*
 * Hosts a SignInStatisticsFragment in today mode under a title bar. start writes the class type,
 * group id and project id under the keys class_type, group_id and pro_id. onCreate reads the same
 * keys to build the fragment.
 */
package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.statistics.fragment.SignInStatisticsFragment;
import com.torlanex.jgj.corporate.databinding.ActivitySignInStatisticsBinding;

/**
 * 签到统计：当天的签到统计
 */
public class SignInStatisticsActivity extends BaseActivity {

    /**
     * These keys must match the getStringExtra calls in onCreate. An extra that is absent reaches
     * the fragment as null.
     */
    public static void start(Context context, String classType, String groupId, String proId) {
        context.startActivity(new Intent(context, SignInStatisticsActivity.class)
                .putExtra("class_type", classType)
                .putExtra("group_id", groupId)
                .putExtra("pro_id", proId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignInStatisticsBinding binding = ActivitySignInStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("签到统计");
        // The fragment is added only on first creation. After a configuration change, the fragment
        // manager restores the earlier fragment itself, and adding it again would put a second
        // copy into flContent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.flContent.getId(), SignInStatisticsFragment.newInstance(SignInStatisticsFragment.TYPE_TODAY,
                            getIntent().getStringExtra("class_type"), getIntent().getStringExtra("group_id"), getIntent().getStringExtra("pro_id")))
                    .commit();
        }
    }
}
