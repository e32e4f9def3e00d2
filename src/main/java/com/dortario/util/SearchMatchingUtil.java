package com.dortario.util;

import java.util.List;
public class SearchMatchingUtil {
    public static java.util.ArrayList match(Class<com.dortario.common.JgjAddrList> arg0, java.util.List<com.dortario.common.JgjAddrList> arg1, String arg2) {
        return null;
    }
    public static com.dortario.common.JgjAddrList matchObject(Class<com.dortario.common.JgjAddrList> arg0, com.dortario.common.JgjAddrList arg1, String arg2) {
        return null;
    }
}
