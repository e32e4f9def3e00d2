package com.dortario.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Facts about the installed app and checks of names against the app's own name.
 */
public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * False, with a notice, when the name of the company or project (label) holds the app's own
     * name; true when it may be used.
     */
    public static boolean filterAppImportantWord(Context context, String name, String label, boolean isCompany) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(appName) || !name.contains(appName)) {
            return true;
        }
        Toast.makeText(context, label + "名称不能包含“" + appName + "”", Toast.LENGTH_SHORT).show();
        return false;
    }
}
