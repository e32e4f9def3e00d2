package com.torlanex.library.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Hands a downloaded file to other apps: WeChat to share it, or any app that opens spreadsheets. */
public class ShareUtil {
    private static final String EXCEL_TYPE = "application/vnd.ms-excel";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Sends the file to WeChat (the share SDK is not part of this build: the system share goes to the WeChat app). */
    public static void shareWechatFriend(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(EXCEL_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(WECHAT_PACKAGE);
        start(activity, intent);
    }

    /** Opens the file in an app that views spreadsheets. */
    public static void openExcelFile(File file, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(activity, file), EXCEL_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent);
    }

    private static Uri uriOf(Activity activity, File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // A file outside the provider's folders is handed on by its path.
            return Uri.fromFile(file);
        }
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonMethod.makeNoticeShort(activity, "没有可以打开该文件的应用", false);
        }
    }
}
