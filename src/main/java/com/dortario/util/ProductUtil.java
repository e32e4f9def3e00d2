// Stand-in for the WeChat and Alipay payment SDKs (billing is not rebuilt here): it starts no payment, so an
// order stays unpaid.
package com.dortario.util;

public class ProductUtil {
    public static void wxPayCallBack(String arg0, android.app.Activity arg1, String arg2) {
    }
    public static void aliPayCallBackNative(String arg0, android.app.Activity arg1, Object arg2) {
    }
}
