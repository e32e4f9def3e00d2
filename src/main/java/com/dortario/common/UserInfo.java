/*
 * Carries one person's profile. It holds int fields such as gender, age, work years and scale,
 * along with name, phone, picture, status text, expected work places as text and as a list,
 * current city, level and introduction. It also holds the person's group and class type and a
 * selected flag. Two small nested types hold the city name and the level name. ProExpenditure
 * refers to this type for both of its people. Int fields read 0 and object fields null when unset.
 */
package com.dortario.common;

import java.util.List;
public class UserInfo implements java.io.Serializable {
    /**
     * uid is public and also has getUid and setUid, so it may be written either way. Direct writes
     * skip the setter, so any logic added to setUid would not see them.
     */
    public String uid;
    /**
     * gender is an int whose codes are not defined in this class. An unset field also reads 0, so
     * a stored 0 cannot be told apart from an unset one.
     */
    private int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    private int work_year;

    public int getWork_year() {
        return work_year;
    }

    public void setWork_year(int work_year) {
        this.work_year = work_year;
    }
    private Work_level_new work_level_new;

    public Work_level_new getWork_level_new() {
        return work_level_new;
    }

    public void setWork_level_new(Work_level_new work_level_new) {
        this.work_level_new = work_level_new;
    }
    private int scale;

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
    private int commando_person;

    public int getCommando_person() {
        return commando_person;
    }

    public void setCommando_person(int commando_person) {
        this.commando_person = commando_person;
    }
    private String active_status_str;

    public String getActive_status_str() {
        return active_status_str;
    }

    public void setActive_status_str(String active_status_str) {
        this.active_status_str = active_status_str;
    }
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    /**
     * This type comes from com.dortario.work.bean. It must also be Serializable for a UserInfo
     * holding one to serialize.
     */
    private com.dortario.work.bean.IntroduceInfo introduce_info;

    public com.dortario.work.bean.IntroduceInfo getIntroduce_info() {
        return introduce_info;
    }

    public void setIntroduce_info(com.dortario.work.bean.IntroduceInfo introduce_info) {
        this.introduce_info = introduce_info;
    }
    /**
     * The elements are typed as Object, so readers must check each element's type before casting.
     * expect_addr_str is a separate text form and is not built from this list here.
     */
    private List<Object> expect_addr_arr;

    public List<Object> getExpect_addr_arr() {
        return expect_addr_arr;
    }

    public void setExpect_addr_arr(List<Object> expect_addr_arr) {
        this.expect_addr_arr = expect_addr_arr;
    }
    private Current_city current_city;

    public Current_city getCurrent_city() {
        return current_city;
    }

    public void setCurrent_city(Current_city current_city) {
        this.current_city = current_city;
    }
    private String expect_addr_str;

    public String getExpect_addr_str() {
        return expect_addr_str;
    }

    public void setExpect_addr_str(String expect_addr_str) {
        this.expect_addr_str = expect_addr_str;
    }
    private String work_status;

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private int age;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
    private String nationality;

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    private String introduce;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    /**
     * Current_city and Work_level_new each wrap a single name string. A null nested object and a
     * null name inside it are two different empty cases to check.
     */
    public static class Current_city implements java.io.Serializable {
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
    }
    public static class Work_level_new implements java.io.Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    }
    /**
     * group_id and class_type share their names with StockOutParam's fields, but nothing here
     * links or checks the two.
     */
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    /**
     * This is an int rather than a boolean and reads 0 when unset; no codes for it are defined in
     * this class.
     */
    private int is_black_list_user;

    public int getIs_black_list_user() {
        return is_black_list_user;
    }

    public void setIs_black_list_user(int is_black_list_user) {
        this.is_black_list_user = is_black_list_user;
    }
    /**
     * select reads false until set and is stored on this instance. Any object sharing the same
     * UserInfo, such as a ProExpenditure, sees the change.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
