/*
 * Carries one int flag, is_red_new, which reads 0 when it has never been set.
 */
package com.dortario.common;

public class DiscoverBean implements java.io.Serializable {
    private int is_red_new;

    public int getIs_red_new() {
        return is_red_new;
    }

    public void setIs_red_new(int is_red_new) {
        this.is_red_new = is_red_new;
    }
}
