package com.dortario.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dortario.application.UclientApplication;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Parameters of the older (xUtils) requests, carrying the signed-in user's token and the client's
 * marks.
 */
public class RequestParamsToken {
    /**
     * New parameters with the token header and the client marks (os, client type, version).
     */
    public static RequestParams getExpandRequestParams(Context context) {
        RequestParams params = new RequestParams();
        String token = UclientApplication.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.addHeader("token", token);
        }
        params.addHeader("os", "A");
        params.addHeader("client-type", "manage");
        params.addHeader("ver", AppUtils.getVersionName(context));
        return params;
    }

    /**
     * Adds the chosen pictures to the parameters as "file[]" parts, scaled down first.
     */
    public static void compressImageAndUpLoad(RequestParams params, List<String> paths, Activity activity) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = compress(activity, path);
            if (file != null && file.exists()) {
                params.addBodyParameter("file[]", file);
            }
        }
    }

    /** The picture scaled to at most 1280 px on its longer side, as a JPEG in the cache folder. */
    private static File compress(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (longer > 1280 * sample) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + new File(path).getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return new File(path);
        }
    }
}
