/*
 * Serves both as a page and as an item: list holds more FindWokerList objects, while the other
 * fields describe one entry. Only last_contact_time_text, browse and playing have setters, so
 * these three can change after the object is filled.
 */
package com.dortario.work.bean;

import com.dortario.common.UserInfo;
import java.io.Serializable;
import java.util.List;

public class FindWokerList implements Serializable {
    /**
     * Recursive type: getList returns this field itself, so a change made on an item, such as
     * setPlaying, shows through this holder.
     */
    private List<FindWokerList> list;
    private UserInfo user_info;
    /**
     * work_info and stick_info use types nested in other beans; serializing this object also
     * writes them, so they must be Serializable too.
     */
    private List<MyPublishJobBean.WorkerInfoBean.WorktypeBean> work_info;
    private MyPublishRecruitBean.ProjectListBean.StickInfoBean stick_info;
    private IntroduceInfo introduce_info;
    private int role_type;
    private int is_auth;
    private int is_company_auth;
    private int is_verified;
    private int is_contact;
    /**
     * browse and playing start false and are the only booleans here; setBrowse and setPlaying
     * change them per item.
     */
    private boolean browse;
    private boolean playing;
    private String last_contact_time_text;
    private int is_collect;

    public String getLast_contact_time_text() {
        return last_contact_time_text;
    }

    public void setLast_contact_time_text(String last_contact_time_text) {
        this.last_contact_time_text = last_contact_time_text;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public List<FindWokerList> getList() {
        return list;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<MyPublishJobBean.WorkerInfoBean.WorktypeBean> getWork_info() {
        return work_info;
    }

    public MyPublishRecruitBean.ProjectListBean.StickInfoBean getStick_info() {
        return stick_info;
    }

    public IntroduceInfo getIntroduce_info() {
        return introduce_info;
    }

    public int getRole_type() {
        return role_type;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_company_auth() {
        return is_company_auth;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public boolean isBrowse() {
        return browse;
    }

    public void setBrowse(boolean browse) {
        this.browse = browse;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
