package com.dortario.util;

public class DBMsgUtil {
    private static final DBMsgUtil INSTANCE = new DBMsgUtil();

    public static com.dortario.util.DBMsgUtil getInstance() {
        return INSTANCE;
    }
    public void updateNickName(String arg0, String arg1, String arg2, String arg3, android.content.Context arg4) {
    }
    public void deleteMessage(android.content.Context arg0, String arg1, String arg2) {
    }
}
