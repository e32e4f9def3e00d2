/*
 * Holds one attendance group's sign-in settings as a plain serializable data holder: group id and
 * name, a rule version, several int codes, the work-time window in SignTimeInfoBean, the allowed
 * places in SignLocationListBean and the punch entries in SignRecordListBean. Each member is a
 * private field with a getter and setter that store and return the value unchanged, with no checks
 * and no defaults beyond Java's own (0 for int, null for String, list and object fields). The
 * outer class and all three nested classes implement Serializable, so a whole instance can go into
 * a Bundle or Intent extra, provided the lists assigned to it are serializable too.
 */
package com.jz.sign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No field is initialised here, so a null sign_time_info, sign_location_list or sign_record_list
 * means that part was never set; callers must check before iterating.
 */
public class SignSetBean implements Serializable {
  
  /**
   * 考勤规则版本号
   * */
  private String sign_rule_version;
  
  public String getSign_rule_version() {
    return sign_rule_version;
  }
  
  /**
   * Stores the version string as given, null included; nothing in this class compares or parses
   * versions.
   */
  public void setSign_rule_version(String sign_rule_version) {
    this.sign_rule_version = sign_rule_version;
  }
  
  /**
   * This and the other int codes (is_week_day, day_off_allow_sign, fixed_time_sign_type,
   * range_limit, sign_way) carry whatever values the caller sets; the class gives them no meaning,
   * and an unset code reads back as 0.
   */
  private int outwork;
  
  private String attendance_group_name;
  public String getAttendance_group_name() {
    return attendance_group_name;
  }
  
  public void setAttendance_group_name(String attendance_group_name) {
    this.attendance_group_name = attendance_group_name;
  }
  
  private int is_week_day;
  
  private int day_off_allow_sign;
  
  private int fixed_time_sign_type;
  /**
   * 该考勤组获取的打卡时间数据内容
   */
  private List<SignRecordListBean> sign_record_list;
  /**
   * 考勤组id
   */
  private int attendance_group_id;
  /**
   * 上下班打卡时间
   */
  private SignTimeInfoBean sign_time_info;
  /**
   * 打卡范围
   */
  private List<SignLocationListBean> sign_location_list;
  
  private int range_limit;
  
  private int sign_way;
  
  public int getFixed_time_sign_type() {
    return fixed_time_sign_type;
  }
  
  public void setFixed_time_sign_type(int fixed_time_sign_type) {
    this.fixed_time_sign_type = fixed_time_sign_type;
  }
  
  public int getSign_way() {
    return sign_way;
  }
  
  public void setSign_way(int sign_way) {
    this.sign_way = sign_way;
  }
  
  public int getRange_limit() {
    return range_limit;
  }
  
  public void setRange_limit(int range_limit) {
    this.range_limit = range_limit;
  }
  
  public int getDay_off_allow_sign() {
    return day_off_allow_sign;
  }
  
  public void setDay_off_allow_sign(int day_off_allow_sign) {
    this.day_off_allow_sign = day_off_allow_sign;
  }
  
  public int getAttendance_group_id() {
    return attendance_group_id;
  }
  
  public void setAttendance_group_id(int attendance_group_id) {
    this.attendance_group_id = attendance_group_id;
  }
  
  public SignTimeInfoBean getSign_time_info() {
    return sign_time_info;
  }
  
  public void setSign_time_info(SignTimeInfoBean sign_time_info) {
    this.sign_time_info = sign_time_info;
  }
  
  public List<SignLocationListBean> getSign_location_list() {
    return sign_location_list;
  }
  
  /**
   * Keeps the caller's list reference rather than a copy, so later changes to that list show
   * through this bean.
   */
  public void setSign_location_list(List<SignLocationListBean> sign_location_list) {
    this.sign_location_list = sign_location_list;
  }
  
  public List<SignRecordListBean> getSign_record_list() {
    return sign_record_list;
  }
  
  /**
   * Same reference semantics as the location list: the bean and the caller share one list.
   */
  public void setSign_record_list(List<SignRecordListBean> sign_record_list) {
    this.sign_record_list = sign_record_list;
  }
  
  public int getIs_week_day() {
    return is_week_day;
  }
  
  public void setIs_week_day(int is_week_day) {
    this.is_week_day = is_week_day;
  }
  
  public int getOutwork() {
    return outwork;
  }
  
  public void setOutwork(int outwork) {
    this.outwork = outwork;
  }
  
  /**
   * Work-time window: start, end and the two allow times are strings in whatever format the source
   * uses, while early_sign_time and late_sign_time are ints. Nothing here parses them or checks
   * their order, so an end time before the start time is accepted as is.
   */
  public static class SignTimeInfoBean implements Serializable {
    private String week;
    /**
     * 上班时间
     */
    private String work_start_time;
    /**
     * 下班时间
     */
    private String work_end_time;
    
    private int early_sign_time;
    
    private int late_sign_time;
    
    private String early_sign_allow_time;
    
    private String last_sign_allow_time;
    
    public String getWeek() {
      return week;
    }
    
    public void setWeek(String week) {
      this.week = week;
    }
    
    public String getWork_start_time() {
      return work_start_time;
    }
    
    public void setWork_start_time(String work_start_time) {
      this.work_start_time = work_start_time;
    }
    
    public String getWork_end_time() {
      return work_end_time;
    }
    
    public void setWork_end_time(String work_end_time) {
      this.work_end_time = work_end_time;
    }
    
    public int getEarly_sign_time() {
      return early_sign_time;
    }
    
    public void setEarly_sign_time(int early_sign_time) {
      this.early_sign_time = early_sign_time;
    }
    
    public int getLate_sign_time() {
      return late_sign_time;
    }
    
    public void setLate_sign_time(int late_sign_time) {
      this.late_sign_time = late_sign_time;
    }
    
    public String getEarly_sign_allow_time() {
      return early_sign_allow_time;
    }
    
    public void setEarly_sign_allow_time(String early_sign_allow_time) {
      this.early_sign_allow_time = early_sign_allow_time;
    }
    
    public String getLast_sign_allow_time() {
      return last_sign_allow_time;
    }
    
    public void setLast_sign_allow_time(String last_sign_allow_time) {
      this.last_sign_allow_time = last_sign_allow_time;
    }
  }
  
  /**
   * One allowed sign-in place. lng and lat are strings, so they must be parsed to numbers before
   * any distance check against sign_range, and a malformed value fails only at that parse, not
   * when it is set.
   */
  public static class SignLocationListBean implements Serializable {
    private String sign_addr_detail;
    /**
     * 地址
     */
    private String sign_addr;
    /**
     * 经度
     */
    private String lng;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 允许误差
     */
    private int sign_range;
    
    /**
     * Identifier of the place, 0 when never set.
     */
    private int location_id;
    
    public int getLocation_id() {
      return location_id;
    }
    
    public void setLocation_id(int location_id) {
      this.location_id = location_id;
    }
    
    public String getSign_addr_detail() {
      return sign_addr_detail;
    }
    
    public void setSign_addr_detail(String sign_addr_detail) {
      this.sign_addr_detail = sign_addr_detail;
    }
    
    public String getSign_addr() {
      return sign_addr;
    }
    
    public void setSign_addr(String sign_addr) {
      this.sign_addr = sign_addr;
    }
    
    public String getLng() {
      return lng;
    }
    
    public void setLng(String lng) {
      this.lng = lng;
    }
    
    public String getLat() {
      return lat;
    }
    
    public void setLat(String lat) {
      this.lat = lat;
    }
    
    public int getSign_range() {
      return sign_range;
    }
    
    public void setSign_range(int sign_range) {
      this.sign_range = sign_range;
    }
  }
  
  /**
   * One punch entry: an id, an int type code and sign_time held as an int.
   */
  public static class SignRecordListBean implements Serializable {
    private int sign_type;
    private int id;
    
    public int getId() {
      return id;
    }
    
    public void setId(int id) {
      this.id = id;
    }
    
    public int getSign_type() {
      return sign_type;
    }
    
    public void setSign_type(int sign_type) {
      this.sign_type = sign_type;
    }
    
    public int getSign_time() {
      return sign_time;
    }
    
    public void setSign_time(int sign_time) {
      this.sign_time = sign_time;
    }
    
    /**
     * Declared after its accessors, which Java allows because field order within a class does not
     * limit where it can be used.
     */
    private int sign_time;
  }
}
