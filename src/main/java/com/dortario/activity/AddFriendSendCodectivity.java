package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;

/**
 * 申请添加好友：sends the friend request with the user's message to the person of the uid.
 */
public class AddFriendSendCodectivity extends BaseActivity {

    public static void actionStart(Activity context, String uid) {
        Intent intent = new Intent(context, AddFriendSendCodectivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("申请添加好友");
        title.setPadding(32, 32, 32, 16);
        root.addView(title);
        EditText message = new EditText(this);
        message.setHint("发送添加朋友申请");
        root.addView(message);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send(message.getText().toString().trim()));
        root.addView(send);
        setContentView(root);
    }

    private void send(String message) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("uid", getIntent().getStringExtra("uid"));
        params.addBodyParameter("msg_text", message);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.ADD_FRIEND, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        CommonMethod.makeNoticeShort(AddFriendSendCodectivity.this, "发送成功", true);
                        finish();
                    }
                });
    }
}
