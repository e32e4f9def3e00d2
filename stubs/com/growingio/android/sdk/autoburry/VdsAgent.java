// Stand-in for GrowingIO 2.x's VdsAgent (com.growingio.android.sdk, not served here): the analytics
// hooks the app calls after its own clicks, shows and visibility changes. There is no analytics
// service here, so each hook records nothing; the action itself has already happened in the caller.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void lambdaOnItemClick(Object adapter, View view, int position, long id) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
    }

    public static void onFragmentTransactionAdd(FragmentTransaction transaction, int containerViewId, Fragment fragment,
                                                String tag, FragmentTransaction result) {
    }

    public static void onFragmentShow(FragmentTransaction transaction, Fragment fragment, FragmentTransaction result) {
    }

    public static void onLocationChanged(Object listener, Location location) {
    }
}
