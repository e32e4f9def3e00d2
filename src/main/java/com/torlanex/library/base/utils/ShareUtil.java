/*
 * Hands an exported file to other apps, both as static calls on an activity. shareWechatFriend
 * wraps the file in a content uri from the app's FileProvider and sends it directly to the share
 * screen named by WECHAT_FRIEND. openExcelFile asks OpenFileUtil for a view intent on the file's
 * path. Both catch ActivityNotFoundException and show a short toast instead of crashing.
 */
package com.torlanex.library.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jz.common.utils.AppUtil;
import com.jz.common.utils.OpenFileUtil;

import java.io.File;

/**
 * 导出文件的分享与打开
 */
public class ShareUtil {
    /** 微信"发送给朋友"的页面 */
    private static final ComponentName WECHAT_FRIEND = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");

    /**
     * 把文件发送给微信好友；没有安装微信时提示
     */
    public static void shareWechatFriend(Activity activity, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, AppUtil.getAppFileProvider(), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(WECHAT_FRIEND);
        // The wildcard type lets a file of any kind through the send intent.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app has no permission to read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Fails with ActivityNotFoundException when the named component is not installed.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用手机上能打开表格的应用打开文件
     */
    public static void openExcelFile(File file, Activity activity) {
        try {
            activity.startActivity(OpenFileUtil.getDocumentFileIntent(file.getAbsolutePath(), Intent.ACTION_VIEW));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开表格的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
