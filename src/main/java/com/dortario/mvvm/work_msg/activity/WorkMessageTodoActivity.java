package com.dortario.mvvm.work_msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 待办：当前企业或项目的待办消息
 */
public class WorkMessageTodoActivity extends AppCompatActivity {

    /**
     * @param isRedShow 入口是否有红点（有未读待办）
     * @param bundle    GroupIdBean.createBundle 的企业/项目信息
     */
    public static void actionStart(Context context, boolean isRedShow, Bundle bundle) {
        Intent intent = new Intent(context, WorkMessageTodoActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("is_red_show", isRedShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("待办");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
