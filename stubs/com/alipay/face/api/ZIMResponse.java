// Stand-in for Alipay ZIM's ZIMResponse (com.alipay.face.api, not served here): the device-side result
// of a face verification, a code and its reason.
package com.alipay.face.api;

public class ZIMResponse {

    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
