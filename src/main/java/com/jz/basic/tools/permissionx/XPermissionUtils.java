/*
 * Requests runtime permissions through a singleton. getPermission reports success at once when
 * every permission is already granted. Otherwise it adds a headless RequestFragment to the
 * activity and hands it the permissions and listener through package-private fields. The fragment
 * asks the system in onCreate, turns the results into one granted or denied callback, and removes
 * itself. isHaveGpsPermission checks the same location pair and also needs the GPS provider
 * enabled.
 */
package com.jz.basic.tools.permissionx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;

/**
 * 运行时权限：已全部授予时直接回调授予，否则向用户申请后回调结果
 */
public class XPermissionUtils {

    /**
     * Eagerly created single instance; no per-request state lives here, since that belongs to each
     * RequestFragment.
     */
    private static final XPermissionUtils INSTANCE = new XPermissionUtils();

    /**
     * Each request adds a new fragment under this tag, so several can carry it at the same time.
     */
    private static final String FRAGMENT_TAG = "XPermissionUtils";

    /**
     * Fine and coarse location are checked and requested together, and both must be granted.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private XPermissionUtils() {
    }

    public static XPermissionUtils getInstance() {
        return INSTANCE;
    }

    public PermissionBean getLocationInfo() {
        return new PermissionBean("位置权限", "用于考勤签到定位和轨迹记录");
    }

    public PermissionBean getExternalStorageInfo() {
        return new PermissionBean("存储权限", "用于选择、保存图片和文件");
    }

    public void getLoactionPermission(Activity activity, PermissionBean bean, PermissionResultListener listener) {
        getPermission(activity, listener, bean, LOCATION_PERMISSIONS);
    }

    public void getPermission(Activity activity, PermissionResultListener listener, PermissionBean bean, String... permissions) {
        // When everything is already granted, the callback runs synchronously and no fragment is
        // added.
        if (isGranted(activity, permissions)) {
            listener.GrantedPermission();
            return;
        }
        // Without a FragmentActivity there is no support FragmentManager to host the request, so
        // it is reported as denied without asking.
        if (!(activity instanceof FragmentActivity)) {
            listener.DeniedPermission();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        // The fields are set before the transaction, so they are present by the time the
        // fragment's onCreate runs.
        fragment.permissions = permissions;
        fragment.listener = listener;
        // commitAllowingStateLoss lets the request go ahead even after the activity has saved its
        // state; the commit runs asynchronously, so the system prompt appears later.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** 有定位权限且GPS已打开 */
    public boolean isHaveGpsPermission(@Nullable Context context) {
        // A null context or missing location permission yields false before the system service is
        // touched.
        if (context == null || !isGranted(context, LOCATION_PERMISSIONS)) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array counts as all granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 申请权限并接收结果，结束后移除自己 */
    public static class RequestFragment extends Fragment {

        /**
         * Checked in onRequestPermissionsResult, so results for other requests from this fragment
         * are ignored.
         */
        private static final int REQUEST_CODE = 0x5150;

        /**
         * Set by getPermission right after construction and not saved anywhere, so a fragment
         * recreated by the system has both fields null.
         */
        String[] permissions;
        PermissionResultListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment without its request, such as one recreated by the system, removes itself
            // without asking and without any callback.
            if (permissions == null || listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Fragment.requestPermissions routes the user's answer back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Starts true only if there is at least one result, then ANDs in each result. An empty
            // array, as when the request is interrupted, counts as denied, and results granted and
            // denied together also give denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                listener.GrantedPermission();
            } else {
                listener.DeniedPermission();
            }
            // Removing the fragment after the callback keeps each one alive for a single request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
