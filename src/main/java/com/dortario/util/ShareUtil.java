/*
 * getInviteFriendShareBean returns null, so callers get no share bean.
 */
package com.dortario.util;

public class ShareUtil {
    public static com.jz.workspace.bean.Share getInviteFriendShareBean() {
        return null;
    }
}
