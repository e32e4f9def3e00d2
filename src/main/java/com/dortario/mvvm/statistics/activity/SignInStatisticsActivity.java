package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.mvvm.statistics.fragment.SignInStatisticsFragment;

/**
 * 签到统计：当天的签到统计
 */
public class SignInStatisticsActivity extends AppCompatActivity {

    public static void start(Context context, String classType, String groupId, String proId) {
        context.startActivity(new Intent(context, SignInStatisticsActivity.class)
                .putExtra("class_type", classType)
                .putExtra("group_id", groupId)
                .putExtra("pro_id", proId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        setTitle("签到统计");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), SignInStatisticsFragment.newInstance(SignInStatisticsFragment.TYPE_TODAY,
                            getIntent().getStringExtra("class_type"), getIntent().getStringExtra("group_id"), getIntent().getStringExtra("pro_id")))
                    .commit();
        }
    }
}
