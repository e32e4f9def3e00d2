/*
 * Holds one attendance time setting entirely as strings: work and off times, a rest span, reminder
 * values and their switch, a holiday switch, the field workNewTimeSign and two old-page times. The
 * chosen weekdays are kept as CommonItemBean items. Nothing here parses, orders or checks these
 * values, so their format and the meaning of each switch value depend on the code that fills them.
 * Every field starts null.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceTimeBean implements Serializable {
    /**
     * Kept as a string rather than a number, so a caller doing arithmetic must parse it and handle
     * null or empty text.
     */
    private String end_after_time_remind;
    private String id;
    /**
     * Each picked weekday is a name with an int code. The list keeps whatever order the setter was
     * given and is null until set.
     */
    private List<CommonItemBean> listSelectWeek;
    /**
     * A switch held as text rather than a boolean, so readers compare the string themselves.
     */
    private String remind_switch;
    /**
     * The rest span is two strings, and nothing here checks that the start comes before the end.
     */
    private String restEndTime;
    private String restStartTime;
    /**
     * Also a string switch, separate from remind_switch.
     */
    private String special_holiday_switch;
    private String start_before_time_remind;
    /**
     * Stored and returned as given, like every field in this bean.
     */
    private String workNewTimeSign;
    /**
     * The work start and off times are independent strings, and no ordering between them is
     * enforced.
     */
    private String workOffTime;
    private String workTime;
    /**
     * These two old-page times are separate fields from workTime and workOffTime. Only their
     * setters change them.
     */
    private String workTimeAfterOldPage;
    private String workTimeBeforeOldPage;

    public String getEnd_after_time_remind() {
        return end_after_time_remind;
    }

    public void setEnd_after_time_remind(String end_after_time_remind) {
        this.end_after_time_remind = end_after_time_remind;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<CommonItemBean> getListSelectWeek() {
        return listSelectWeek;
    }

    public void setListSelectWeek(List<CommonItemBean> listSelectWeek) {
        this.listSelectWeek = listSelectWeek;
    }

    public String getRemind_switch() {
        return remind_switch;
    }

    public void setRemind_switch(String remind_switch) {
        this.remind_switch = remind_switch;
    }

    public String getRestEndTime() {
        return restEndTime;
    }

    public void setRestEndTime(String restEndTime) {
        this.restEndTime = restEndTime;
    }

    public String getRestStartTime() {
        return restStartTime;
    }

    public void setRestStartTime(String restStartTime) {
        this.restStartTime = restStartTime;
    }

    public String getSpecial_holiday_switch() {
        return special_holiday_switch;
    }

    public void setSpecial_holiday_switch(String special_holiday_switch) {
        this.special_holiday_switch = special_holiday_switch;
    }

    public String getStart_before_time_remind() {
        return start_before_time_remind;
    }

    public void setStart_before_time_remind(String start_before_time_remind) {
        this.start_before_time_remind = start_before_time_remind;
    }

    public String getWorkNewTimeSign() {
        return workNewTimeSign;
    }

    public void setWorkNewTimeSign(String workNewTimeSign) {
        this.workNewTimeSign = workNewTimeSign;
    }

    public String getWorkOffTime() {
        return workOffTime;
    }

    public void setWorkOffTime(String workOffTime) {
        this.workOffTime = workOffTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkTimeAfterOldPage() {
        return workTimeAfterOldPage;
    }

    public void setWorkTimeAfterOldPage(String workTimeAfterOldPage) {
        this.workTimeAfterOldPage = workTimeAfterOldPage;
    }

    public String getWorkTimeBeforeOldPage() {
        return workTimeBeforeOldPage;
    }

    public void setWorkTimeBeforeOldPage(String workTimeBeforeOldPage) {
        this.workTimeBeforeOldPage = workTimeBeforeOldPage;
    }
}
