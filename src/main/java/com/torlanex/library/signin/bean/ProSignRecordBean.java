/*
 * One row of the monthly sign list that ProSignListActivity shows and opens.
 */
package com.torlanex.library.signin.bean;

import java.io.Serializable;

/**
 * 一次签到：签到 id、签到人、时间（秒）、上班 1 / 下班 2、地点。
 */
public class ProSignRecordBean implements Serializable {
    public int id;
    public String real_name;
    public long sign_time;
    public int sign_type;
    public String sign_addr;
}
