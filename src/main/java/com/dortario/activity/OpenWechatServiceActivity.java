/*
 * Shows whether WeChat notifications are on, taken from the "status" extra. Its button opens the
 * WeChat app through its package's launch intent.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torlanex.jgj.corporate.R;

/**
 * 开启微信通知：关注公众号后，有人联系时用微信提醒
 * extras: status 微信绑定状态（1 已开启），BOOLEAN 是否从发布成功进入
 */
@Route(path = "/app/open-wechat-service")
public class OpenWechatServiceActivity extends BaseActivity {

    public static void actionStart(Activity activity, int status, boolean fromPublish) {
        Intent intent = new Intent(activity, OpenWechatServiceActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("BOOLEAN", fromPublish);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_open_wechat_service);
        // A missing extra reads as 0, which shows the "follow the account" prompt rather than the
        // enabled text.
        int status = getIntent().getIntExtra("status", 0);
        ((TextView) findViewById(R.id.tv_wechat_status)).setText(status == 1 ? "已开启微信通知" : "关注公众号，及时收到联系提醒");
        findViewById(R.id.tv_open_wechat).setOnClickListener(v -> {
            // getLaunchIntentForPackage returns null when no such app is installed, so the tap
            // then does nothing.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                startActivity(intent);
            }
        });
    }
}
