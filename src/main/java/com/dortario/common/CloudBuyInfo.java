package com.dortario.common;

public class CloudBuyInfo implements java.io.Serializable {
    public CloudBuyInfo(String arg0, int arg1) {
    }
    public CloudBuyInfo(float arg0, float arg1, float arg2, float arg3, int arg4, String arg5, int arg6, float arg7) {
    }
}
