package com.dortario.util.account;

import com.dortario.constance.GlobalVariable;
import com.dortario.util.common.CompanyAuthInfoUtil;
import com.torlanex.library.base.utils.ShareUtil;

import java.io.File;

public class DownloadAccountDataUtil {
    public static String groupId;
    public static String groupName;
    public static String classType;
    /**
     * Opens the downloaded record file that ExcelDownLoadedActivity was started with as an Excel sheet.
     */
    public static void downloadComplete(android.app.Activity activity, String fileName) {
        String path = activity.getIntent().getStringExtra("download_path");
        if (path == null) {
            return;
        }
        ShareUtil.openExcelFile(new File(path), activity);
    }
    /**
     * Downloading is a paid service: the callback runs only while the current company's trial or
     * purchase is in force; otherwise the buy notice is shown and true is returned.
     */
    public static boolean checkIsNeedBuy(android.app.Activity activity, Runnable runnable) {
        if (!CompanyAuthInfoUtil.checkPaymentStatus(activity, GlobalVariable.getCurrentInfo().getCompany_auth_info())) {
            return true;
        }
        runnable.run();
        return false;
    }
}
