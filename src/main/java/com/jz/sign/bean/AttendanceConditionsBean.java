/*
 * Serializable holder for two integer make-up sign-in settings, a switch and a monthly count, read
 * and written through plain accessors.
 */
package com.jz.sign.bean;

import java.io.Serializable;

/**
 * 补签条件：是否允许补签、每月补签次数
 */
public class AttendanceConditionsBean implements Serializable {
    /**
     * Kept as an int, not a boolean, so callers compare it against a number.
     */
    private int replenish_switch;
    private int replenish_num;

    public int getReplenish_switch() {
        return replenish_switch;
    }

    public void setReplenish_switch(int replenish_switch) {
        this.replenish_switch = replenish_switch;
    }

    public int getReplenish_num() {
        return replenish_num;
    }

    public void setReplenish_num(int replenish_num) {
        this.replenish_num = replenish_num;
    }
}
