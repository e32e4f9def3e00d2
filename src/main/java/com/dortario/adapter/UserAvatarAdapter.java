/*
 * A bare holder: getFriends returns null and notifyDataSetChanged does nothing.
 */
package com.dortario.adapter;

import java.util.List;
public class UserAvatarAdapter {
    public List<Object> getFriends() {
        return null;
    }
    public void notifyDataSetChanged() {
    }
}
