/*
 * Helpers for a square image crop round trip. getCropImageIntent builds a system crop request that
 * reads and writes one file through a FileProvider content URI. saveBitmapToFile afterwards
 * decodes that same file and rewrites it as JPEG. The two share only the file path, so the crop
 * must have finished writing before the decode runs.
 */
package com.dortario.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jz.common.global.AppGlobal;
import com.jz.common.utils.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilFile {
    /**
     * 读出裁剪后的图片，压缩成 JPEG 写回同一文件；返回 {路径, 图片}
     */
    public static java.lang.Object[] saveBitmapToFile(String path) throws IOException {
        // The whole image is decoded into memory before the stream below truncates the same path,
        // so the rewrite never reads from a file it is emptying.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return new Object[]{path, bitmap};
    }

    /**
     * 系统裁剪：正方形裁剪，结果写回原文件
     */
    public static android.content.Intent getCropImageIntent(java.io.File file) {
        Uri uri = FileProvider.getUriForFile(AppGlobal.getInstance().getApplication(), AppUtil.getAppFileProvider(), file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        // The same URI is used as both input and EXTRA_OUTPUT, so the cropper overwrites the
        // source file; this is why read and write grants are both added above.
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
}
