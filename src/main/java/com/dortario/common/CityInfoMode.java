/*
 * Holds one city entry for selection lists: city name, code and number, province and hometown
 * names, and a select flag, all plain fields with no validation. Two of its getters fall back to
 * the name and code fields, so an object filled through either pair of setters reads the same
 * through getCity_name and getCity_code.
 */
package com.dortario.common;

public class CityInfoMode implements java.io.Serializable {
    private String city_name;

    /** The name as the city lists send it, or as a card's expected place gives it (name). */
    public String getCity_name() {
        return city_name != null ? city_name : name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
    private String city_code;

    /**
     * Returns city_code, or code when city_code is null, so the result is null only when both are.
     * An empty city_code is not null, so it still wins over code.
     */
    public String getCity_code() {
        return city_code != null ? city_code : code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }
    private String province_name;

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
    private String hometown_name;

    public String getHometown_name() {
        return hometown_name;
    }

    public void setHometown_name(String hometown_name) {
        this.hometown_name = hometown_name;
    }
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private String city_no;

    public String getCity_no() {
        return city_no;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
