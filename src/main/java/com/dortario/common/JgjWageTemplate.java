/*
 * Holds one wage template's conversion figures: hours and money per workday, an overtime type,
 * overtime hours and hourly money, and an accounts type. It implements Cloneable so that clone can
 * hand out an independent copy. Every field is a primitive, so the field-by-field copy shares
 * nothing with the source.
 */
package com.dortario.common;

public class JgjWageTemplate implements java.io.Serializable, Cloneable {
    /**
     * Hour figures are floats and money figures are doubles; a float keeps about 7 significant
     * digits, so 8.1f widened to double reads 8.100000381469727.
     */
    private float work_hours_to_workday;

    public float getWork_hours_to_workday() {
        return work_hours_to_workday;
    }

    public void setWork_hours_to_workday(float work_hours_to_workday) {
        this.work_hours_to_workday = work_hours_to_workday;
    }
    private double work_money_to_workday;

    public double getWork_money_to_workday() {
        return work_money_to_workday;
    }

    public void setWork_money_to_workday(double work_money_to_workday) {
        this.work_money_to_workday = work_money_to_workday;
    }
    private int overtime_type;

    public int getOvertime_type() {
        return overtime_type;
    }

    public void setOvertime_type(int overtime_type) {
        this.overtime_type = overtime_type;
    }
    private float overtime_hours_to_workday;

    public float getOvertime_hours_to_workday() {
        return overtime_hours_to_workday;
    }

    public void setOvertime_hours_to_workday(float overtime_hours_to_workday) {
        this.overtime_hours_to_workday = overtime_hours_to_workday;
    }
    private double overtime_hour_money;

    public double getOvertime_hour_money() {
        return overtime_hour_money;
    }

    public void setOvertime_hour_money(double overtime_hour_money) {
        this.overtime_hour_money = overtime_hour_money;
    }
    private int accounts_type;

    public int getAccounts_type() {
        return accounts_type;
    }

    public void setAccounts_type(int accounts_type) {
        this.accounts_type = accounts_type;
    }

    /** A field-by-field copy, for editing a record's template without touching the record. */
    @Override
    public Object clone() {
        try {
            // Object.clone succeeds because the class implements Cloneable, so the catch cannot
            // run in practice; the AssertionError would flag it if it did.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
