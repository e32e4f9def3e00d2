/*
 * Read-only model of one sign-in record's detail. It holds the record itself in SignInfoBean, the
 * team lead who signed on the person's behalf in AgentUserInfoBean, a trace flag and the
 * attendance day the record belongs to.
 */
package com.jz.sign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到详情。has_trace 1 有上班轨迹；belong_sign_time 所属考勤日（秒）
 */
public class SignInDetailBean implements Serializable {
    private SignInfoBean sign_info;
    private AgentUserInfoBean agent_user_info;
    private int has_trace;
    private long belong_sign_time;

    public SignInfoBean getSign_info() {
        return sign_info;
    }

    public AgentUserInfoBean getAgent_user_info() {
        return agent_user_info;
    }

    public int getHas_trace() {
        return has_trace;
    }

    public long getBelong_sign_time() {
        return belong_sign_time;
    }

    /**
     * sign_time 秒；coordinate 为 "经度,纬度"；outwork 1 外勤；sign_type 1 上班、2 下班
     */
    public static class SignInfoBean implements Serializable {
        /**
         * Multiply by 1000 for millisecond APIs, e.g. 90 becomes 90000.
         */
        private long sign_time;
        private String sign_addr;
        private String sign_addr_detail;
        /**
         * Longitude comes first, so after splitting on the comma, swap the two parts for a map
         * LatLng, which takes latitude first.
         */
        private String coordinate;
        private String water_mark_pic;
        private int outwork;
        private int sign_type;
        private String remark;
        /**
         * May be null as well as empty; CheckHistoryImageAdapter accepts a null list and shows no
         * cells.
         */
        private List<String> image_list;

        public long getSign_time() {
            return sign_time;
        }

        public String getSign_addr() {
            return sign_addr;
        }

        public String getSign_addr_detail() {
            return sign_addr_detail;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getWater_mark_pic() {
            return water_mark_pic;
        }

        public int getOutwork() {
            return outwork;
        }

        public int getSign_type() {
            return sign_type;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getImage_list() {
            return image_list;
        }
    }

    /**
     * 代签到的班组长
     */
    public static class AgentUserInfoBean implements Serializable {
        private String real_name;

        public String getReal_name() {
            return real_name;
        }
    }
}
