// Stand-in for Alipay ZIM's ZIMFacade (com.alipay.face.api, not served here): face verification on the
// device. Without the face service and camera SDK nothing can be verified: verify answers at once
// with a failure (code 1001), and the device has no meta info to give (an empty JSON object).
package com.alipay.face.api;

import android.content.Context;

import java.util.Map;

public class ZIMFacade {

    /** The code answered when face verification is not available. */
    private static final int CODE_UNAVAILABLE = 1001;

    ZIMFacade() {
    }

    public static String getMetaInfos(Context context) {
        return "{}";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        if (callback != null) {
            callback.response(new ZIMResponse(CODE_UNAVAILABLE, "刷脸服务不可用"));
        }
    }
}
