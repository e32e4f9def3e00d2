/*
 * Shows an invitation link as a QR code 240 dp square, under the code_title extra, or 面对面邀请 when
 * that is empty. actionStartActivity puts the url and title into the intent. When the url is empty
 * or encoding fails, createQrCode returns null and the image stays blank.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torlanex.jgj.corporate.R;

/**
 * 面对面邀请：把邀请链接显示成二维码，对方扫码即可加入
 */
public class CustomFaceToFaceActivity extends BaseActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_CODE_TITLE = "code_title";

    /**
     * Both extras are read back in onCreate; a null url still opens the screen, just without a
     * code.
     */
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
        setContentView(R.layout.activity_custom_face_to_face);
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(codeTitle) ? "面对面邀请" : codeTitle);
        ((ImageView) findViewById(R.id.img_code)).setImageBitmap(createQrCode(url, dp(240)));
    }

    /** The url as a black-on-white QR code; null when there is no url. */
    static Bitmap createQrCode(String url, int size) {
        // A null or empty url gives no bitmap rather than an encoding error.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // The matrix comes back at the requested pixel size, size by size, so each cell maps
            // to one bitmap pixel.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: with size 240, column 5 of row 2 lands at
                    // index 2 × 240 + 5 = 485.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 takes four bytes per pixel; 240 dp at density 3 is 720 px, or 518,400
            // pixels.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Converts dp to pixels for this screen's density: 240 at density 2 gives 480, with the
     * fraction dropped by the int cast.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
