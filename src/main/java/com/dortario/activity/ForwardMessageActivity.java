/*
 * Shows what is about to be forwarded, taken from a serializable Share passed in the intent. For
 * msg_type "pic" with a share file, it decodes that file into an image. Any other type, or "pic"
 * without a file, shows the share's title, description and URL as text. If no Share arrives, only
 * the title bar is set.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jz.workspace.bean.Share;
import com.torlanex.jgj.corporate.R;

/**
 * 转发到项目：显示要转发的内容（链接、截图或单据），msg_type 为 "link"、"pic" 或单据的消息类型
 */
public class ForwardMessageActivity extends BaseActivity {
    public static final String KEY_MSG_TYPE = "msg_type";
    public static final String KEY_BILL_ID = "bill_id";
    public static final String KEY_SHARE = "share";

    public static void actionStart(Activity activity, String msgType, Share share) {
        // Same as the four-argument form with a null bill id.
        actionStart(activity, msgType, null, share);
    }

    public static void actionStart(Activity activity, String msgType, String billId, Share share) {
        Intent intent = new Intent(activity, ForwardMessageActivity.class);
        intent.putExtra(KEY_MSG_TYPE, msgType);
        intent.putExtra(KEY_BILL_ID, billId);
        intent.putExtra(KEY_SHARE, share);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Share share = (Share) getIntent().getSerializableExtra(KEY_SHARE);
        String msgType = getIntent().getStringExtra(KEY_MSG_TYPE);
        setContentView(R.layout.activity_forward_message);
        ((TextView) findViewById(R.id.title)).setText("转发");
        if (share != null) {
            // "pic".equals(...) is written this way so a null msgType simply falls through to the
            // text branch.
            if ("pic".equals(msgType) && share.getShareFile() != null) {
                ImageView picture = findViewById(R.id.img_picture);
                picture.setVisibility(View.VISIBLE);
                // The bitmap is decoded from the file's absolute path.
                picture.setImageBitmap(BitmapFactory.decodeFile(share.getShareFile().getAbsolutePath()));
            } else {
                showText(R.id.tv_share_title, share.getTitle());
                showText(R.id.tv_share_describe, share.getDescribe());
                showText(R.id.tv_share_url, share.getUrl());
            }
        }
    }

    /**
     * Null or empty text returns early, so that view keeps the text and visibility it has in the
     * layout.
     */
    private void showText(int id, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = findViewById(id);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }
}
