/*
 * Hands out one shared instance that is created on the first request. The synchronized getter
 * keeps two first calls from creating two instances; the context argument is not used.
 */
package com.dortario.util;

import android.content.Context;

/**
 * 消息长连接的管理，全应用一个。Stand-in: 这里没有消息长连接服务，不建立连接，清除时也就无可关闭。
 */
public class SocketManager {

    private static SocketManager instance;

    public static synchronized SocketManager getInstance(Context context) {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /** 退出登录时断开并清除连接 */
    public void clearWebSocket() {
    }
}
