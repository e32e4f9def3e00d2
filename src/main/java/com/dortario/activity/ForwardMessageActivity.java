package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jz.workspace.bean.Share;

/**
 * 转发到项目：显示要转发的内容（链接、截图或单据），msg_type 为 "link"、"pic" 或单据的消息类型
 */
public class ForwardMessageActivity extends AppCompatActivity {
    public static final String KEY_MSG_TYPE = "msg_type";
    public static final String KEY_BILL_ID = "bill_id";
    public static final String KEY_SHARE = "share";

    public static void actionStart(Activity activity, String msgType, Share share) {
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
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(this);
        back.setText("转发");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        back.setOnClickListener(v -> finish());
        root.addView(back);

        if (share != null) {
            if ("pic".equals(msgType) && share.getShareFile() != null) {
                ImageView picture = new ImageView(this);
                picture.setAdjustViewBounds(true);
                picture.setImageBitmap(BitmapFactory.decodeFile(share.getShareFile().getAbsolutePath()));
                root.addView(picture);
            } else {
                addText(root, share.getTitle(), padding);
                addText(root, share.getDescribe(), padding);
                addText(root, share.getUrl(), padding);
            }
        }
        setContentView(root);
    }

    private void addText(LinearLayout root, String text, int padding) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(0, padding, 0, 0);
        root.addView(textView);
    }
}
