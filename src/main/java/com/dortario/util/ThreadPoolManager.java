/*
 * getInstance returns null, and deleteChatListGroupInfoAsync does nothing with its group id or
 * class type.
 */
package com.dortario.util;

public class ThreadPoolManager {
    public static com.dortario.util.ThreadPoolManager getInstance() {
        return null;
    }
    public void deleteChatListGroupInfoAsync(String groupId, String classType) {
    }
}
