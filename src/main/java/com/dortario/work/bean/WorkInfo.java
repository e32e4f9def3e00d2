/*
 * Describes one job posting in detail: text, pay range, city and address, images, share data, the
 * viewer's and the publisher's user info, and a pinned state. Nearly every field is read-only.
 * Only is_closed and is_expired have setters, so a loaded posting can be marked closed or expired
 * in place. The project field holds another WorkInfo, so the type can nest inside itself.
 */
package com.dortario.work.bean;

import com.dortario.common.CityInfoMode;
import com.jz.workspace.bean.Share;
import java.io.Serializable;
import java.util.List;

public class WorkInfo implements Serializable {
    private String pid;
    private String pro_title;
    private String pro_description;
    /**
     * The pay amount, maximum and unit are separate Strings, so any displayed range must be
     * assembled from them, and each may be null.
     */
    private String money;
    private String max_money;
    private String money_unit;
    private String balance_way;
    /**
     * A float here, whereas MyPublishRecruitBean.ProjectListBean holds a field of the same name as
     * a String.
     */
    private float approval_integral;
    private int is_show_integral;
    private int is_full_tag;
    private int is_collect;
    private int is_closed;
    private int is_expired;
    /**
     * Creation time is kept three ways, as two strings and a long, and nothing here keeps them
     * consistent.
     */
    private String create_time_nb;
    private String create_time_txt;
    private long create_time;
    private String city_code;
    private String city_code_name;
    private String second_level_worktype_name;
    private String work_type;
    private String pro_address;
    /**
     * Nothing here fixes the array's length. Check it before reading index 0 or 1, since a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    private double[] pro_location;
    private CityInfoMode city;
    private List<String> new_pro_image;
    private Share share;
    private WeChatCustomer config;
    private WorkUserInfo my_info;
    private WorkUserInfo publish_user;
    /**
     * A WorkInfo inside a WorkInfo, so code that walks down through project must stop at null.
     */
    private WorkInfo project;
    /**
     * Reuses the pinned-state type from MyPublishRecruitBean, so isTrueStick behaves the same
     * here; the field may be null.
     */
    private MyPublishRecruitBean.ProjectListBean.StickInfoBean stick_info;

    public String getPid() {
        return pid;
    }

    public String getPro_title() {
        return pro_title;
    }

    public String getPro_description() {
        return pro_description;
    }

    public String getMoney() {
        return money;
    }

    public String getMax_money() {
        return max_money;
    }

    public String getMoney_unit() {
        return money_unit;
    }

    public String getBalance_way() {
        return balance_way;
    }

    public float getApproval_integral() {
        return approval_integral;
    }

    public int getIs_show_integral() {
        return is_show_integral;
    }

    public int getIs_full_tag() {
        return is_full_tag;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_closed() {
        return is_closed;
    }

    /**
     * One of only two setters in the class, letting the closed state change without replacing the
     * object.
     */
    public void setIs_closed(int is_closed) {
        this.is_closed = is_closed;
    }

    public int getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public String getCreate_time_nb() {
        return create_time_nb;
    }

    public String getCreate_time_txt() {
        return create_time_txt;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_code_name() {
        return city_code_name;
    }

    public String getSecond_level_worktype_name() {
        return second_level_worktype_name;
    }

    public String getWork_type() {
        return work_type;
    }

    public String getPro_address() {
        return pro_address;
    }

    public double[] getPro_location() {
        return pro_location;
    }

    public CityInfoMode getCity() {
        return city;
    }

    public List<String> getNew_pro_image() {
        return new_pro_image;
    }

    public Share getShare() {
        return share;
    }

    public WeChatCustomer getConfig() {
        return config;
    }

    public WorkUserInfo getMy_info() {
        return my_info;
    }

    public WorkUserInfo getPublish_user() {
        return publish_user;
    }

    public WorkInfo getProject() {
        return project;
    }

    public MyPublishRecruitBean.ProjectListBean.StickInfoBean getStick_info() {
        return stick_info;
    }
}
