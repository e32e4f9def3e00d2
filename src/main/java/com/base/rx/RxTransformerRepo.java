/*
 * Static factories for common transformer setups. The fragment's context is null when it is
 * detached, and the printer then falls back to the application.
 */
package com.base.rx;

import androidx.fragment.app.Fragment;

import com.torlanex.library.core.base.BaseResponse;

/**
 * 常用的组合
 */
public final class RxTransformerRepo {

    private RxTransformerRepo() {
    }

    /**
     * 在 fragment 所在页面提示失败信息
     */
    public static <T extends BaseResponse<?>> ResponseFailInfoPrinter<T> simpleRespFailInfoPrinter(Fragment fragment) {
        return new ResponseFailInfoPrinter<>(fragment.getContext());
    }
}
