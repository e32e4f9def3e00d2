/*
 * Gates actions and views on whether the current user is a guest, as reported by the
 * IUserInfoProvider that ARouter locates. Guests get a toast, a silent refusal or hidden views;
 * everyone else runs the operation or sees the views.
 */
package com.jz.common.utils;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.scaffold.popup.toast.WeakToast;
import com.jz.common.R;
import com.jz.common.i.IUserInfoProvider;

import java.util.Collection;

public class UserTools {

    /**
     * 游客身份不允许访问
     * 被访问时弹出提示。
     *
     * @return operation是否被执行，游客身份不执行，并返回false；
     */
    public static boolean runIfNotGuestOrAlertIfGuest(Context context, Runnable operation) {
        boolean tourist = checkIfGuest();
        if (tourist) {
            WeakToast.instance().showShortToast(context, context.getString(R.string.common_tourist_block_tips), -3);
            return false;
        } else {
            // A null operation still counts as executed and returns true for non-guests.
            if (operation != null) {
                operation.run();
            }
            return true;
        }
    }

    /**
     * 游客身份不允许访问
     * 被访问时静默处理。
     *
     * @return operation是否被执行，游客身份不执行，并返回false；
     */
    public static boolean runIfNotGuestOrSilentIfGuest(Runnable operation) {
        boolean tourist = checkIfGuest();
        if (tourist) {
            return false;
        }
        if (operation != null) {
            operation.run();
        }
        return true;
    }

    /**
     * 游客身份隐藏View
     * 隐藏View
     *
     * @return 处理的结果，游客身份隐藏返回true，非游客显示返回false；
     */
    public static boolean toggleViewsVisibilityForGuest(Collection<View> views) {
        boolean tourist = checkIfGuest();
        // Every non-null view gets the same visibility, and VdsAgent is told of each change after
        // setVisibility.
        int visibilityStatus = tourist ? View.GONE : View.VISIBLE;
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibilityStatus);
                    VdsAgent.onSetViewVisibility(view, visibilityStatus);
                }

            }
        }
        // True exactly when the views were set to GONE, that is, for a guest.
        return visibilityStatus != View.VISIBLE;
    }

    public static boolean checkIfGuest() {
        IUserInfoProvider userService = ARouter.getInstance().navigation(IUserInfoProvider.class);
        // If no provider is registered the user is treated as not a guest, so gated operations
        // run.
        return userService != null && userService.tourist();
    }
}
