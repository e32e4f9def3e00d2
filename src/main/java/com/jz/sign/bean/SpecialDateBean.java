/*
 * Serializable pair of a day in seconds and a reason text. time defaults to 0 and reason to null
 * until set.
 */
package com.jz.sign.bean;

import java.io.Serializable;

/**
 * 特殊日期（必须签到 / 不用签到）：time 为秒，reason 为原因
 */
public class SpecialDateBean implements Serializable {
    private long time;
    private String reason;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
