package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 面对面邀请：把邀请链接显示成二维码，对方扫码即可加入
 */
public class CustomFaceToFaceActivity extends AppCompatActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_CODE_TITLE = "code_title";

    public static void actionStartActivity(Activity activity, String url, String codeTitle) {
        Intent intent = new Intent(activity, CustomFaceToFaceActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_CODE_TITLE, codeTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(KEY_URL);
        String codeTitle = getIntent().getStringExtra(KEY_CODE_TITLE);
        int padding = dp(20);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(codeTitle) ? "面对面邀请" : codeTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, padding, 0, padding);
        root.addView(title);

        ImageView code = new ImageView(this);
        code.setImageBitmap(createQrCode(url, dp(240)));
        root.addView(code, new LinearLayout.LayoutParams(dp(240), dp(240)));

        TextView hint = new TextView(this);
        hint.setText("请对方扫描二维码加入");
        hint.setPadding(0, padding, 0, 0);
        root.addView(hint);
        setContentView(root);
    }

    /** The url as a black-on-white QR code; null when there is no url. */
    static Bitmap createQrCode(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
