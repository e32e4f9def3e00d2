/*
 * A data holder for one person's labour-record detail, with plain getters and setters and no
 * logic. Field names keep their snake_case form in the accessors. Both the class and its nested
 * Hometown implement Serializable, which Java serialization needs to write the whole object,
 * hometown included.
 */
package com.dortario.mvvm.laborrecord.bean;

import java.io.Serializable;

/**
 * The int fields default to 0 and the object references to null when they are not set.
 */
public class CompanyLaborDetailResult implements Serializable {
    private int age;
    private int gender;
    private String head_pic;
    /**
     * Null when no hometown was set, so callers must check it before calling getAll_city_name.
     */
    private Hometown hometown;
    /**
     * An int flag; its values are not interpreted anywhere in this class.
     */
    private int is_verified;
    private String nationality;
    private String real_name;
    private int role_type;
    private String telephone;
    private String work_status_str;
    private String work_type_str;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public Hometown getHometown() {
        return hometown;
    }

    public void setHometown(Hometown hometown) {
        this.hometown = hometown;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(int is_verified) {
        this.is_verified = is_verified;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWork_status_str() {
        return work_status_str;
    }

    public void setWork_status_str(String work_status_str) {
        this.work_status_str = work_status_str;
    }

    public String getWork_type_str() {
        return work_type_str;
    }

    public void setWork_type_str(String work_type_str) {
        this.work_type_str = work_type_str;
    }

    /** The person's home town; all_city_name is the full name, province to county. */
    public static class Hometown implements Serializable {
        private String all_city_name;

        public String getAll_city_name() {
            return all_city_name;
        }

        public void setAll_city_name(String all_city_name) {
            this.all_city_name = all_city_name;
        }
    }
}
