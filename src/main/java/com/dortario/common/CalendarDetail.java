/*
 * Serializable per-day record of a calendar, held by Cell as recordAccount. It keeps int flags for
 * borrow, balance, notes, record, contract and rest, a person count, four hour values as strings,
 * and an int date, each behind a plain getter and setter. Unset ints read 0 and unset strings read
 * null.
 */
package com.dortario.common;

public class CalendarDetail implements java.io.Serializable {
    private int is_borrow;

    public int getIs_borrow() {
        return is_borrow;
    }

    public void setIs_borrow(int is_borrow) {
        this.is_borrow = is_borrow;
    }
    private int is_balance;

    public int getIs_balance() {
        return is_balance;
    }

    public void setIs_balance(int is_balance) {
        this.is_balance = is_balance;
    }
    private int is_notes;

    public int getIs_notes() {
        return is_notes;
    }

    public void setIs_notes(int is_notes) {
        this.is_notes = is_notes;
    }
    private int person_num;

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }
    private int is_record;

    public int getIs_record() {
        return is_record;
    }

    public void setIs_record(int is_record) {
        this.is_record = is_record;
    }
    /**
     * The hours are strings, so callers that need numbers must parse them and handle null or
     * non-numeric text.
     */
    private String working_hours;

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }
    private String manhour;

    public String getManhour() {
        return manhour;
    }

    public void setManhour(String manhour) {
        this.manhour = manhour;
    }
    private String overtime_hours;

    public String getOvertime_hours() {
        return overtime_hours;
    }

    public void setOvertime_hours(String overtime_hours) {
        this.overtime_hours = overtime_hours;
    }
    private String overtime;

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
    private int is_contract;

    public int getIs_contract() {
        return is_contract;
    }

    public void setIs_contract(int is_contract) {
        this.is_contract = is_contract;
    }
    private int is_rest;

    public int getIs_rest() {
        return is_rest;
    }

    public void setIs_rest(int is_rest) {
        this.is_rest = is_rest;
    }
    /**
     * The date is an int rather than a DateTime; how it encodes a day is not fixed by this class.
     */
    private int date;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
