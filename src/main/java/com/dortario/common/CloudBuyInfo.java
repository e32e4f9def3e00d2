package com.dortario.common;

public class CloudBuyInfo implements java.io.Serializable {
    public CloudBuyInfo(String arg0, int arg1) {
    }
}
