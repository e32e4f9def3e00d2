/*
 * Turns text into a QR code image file. createQRImage encodes the content with ZXing into a bit
 * matrix and paints each module black or white into an ARGB bitmap. It then optionally draws a
 * logo in the centre through addLogo and writes the result as a JPEG. The failures it catches (bad
 * arguments, encoding errors and file errors) are reported as false rather than thrown.
 */
package com.google.zxing.client.android.scanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRCodeUtil {

    /**
     * 生成二维码，保存为 JPEG 文件
     *
     * @param content  二维码内容
     * @param width    宽，像素
     * @param height   高，像素
     * @param logo     中间的图标，可为 null
     * @param filePath 保存路径
     * @return 是否生成并保存成功
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return false;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H is ZXing's highest error correction, which lets the code still be read with its
        // centre hidden under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone two modules wide is left around the code.
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix bitMatrix;
        try {
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return false;
        }
        // Only width by height pixels are copied, indexed row by row as y * width + x; a 300 by
        // 300 image gives 90000 entries.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            bitmap = addLogo(bitmap, logo);
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // Quality is 100; compress returns false if it cannot write, and the stream is closed
            // either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 图标占二维码宽度的五分之一，画在正中
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // The logo is scaled to a fifth of the code's width: a 500 px code and a 200 px logo give
        // 500 / 5 / 200 = 0.5, so the logo is drawn 100 px wide, and its height shrinks by the
        // same factor.
        float scale = srcWidth / 5f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling around the centre (250, 250) keeps the centred logo centred: its left edge at
        // 150 lands at 250 + (150 - 250) * 0.5 = 200, so it spans 200 to 300.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
