/*
 * Sends a friend request. actionStart puts the target uid in the intent. A tap on send posts that
 * uid and the trimmed message to ADD_FRIEND. On success a short notice appears and the screen
 * closes.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

/**
 * 申请添加好友：sends the friend request with the user's message to the person of the uid.
 */
public class AddFriendSendCodectivity extends BaseActivity {

    /**
     * send reads the uid back from this intent extra, so the screen must be opened with it.
     */
    public static void actionStart(Activity context, String uid) {
        Intent intent = new Intent(context, AddFriendSendCodectivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_send_code);
        ((TextView) findViewById(R.id.title)).setText("申请添加好友");
        EditText message = findViewById(R.id.edit_message);
        // The text is read and trimmed at tap time; an empty message is still sent.
        findViewById(R.id.btn_send).setOnClickListener(v -> send(message.getText().toString().trim()));
    }

    private void send(String message) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("uid", getIntent().getStringExtra("uid"));
        params.addBodyParameter("msg_text", message);
        // The response body is not used, so Object.class is enough. Only onSuccess is given, and
        // the screen closes only after a successful request.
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
