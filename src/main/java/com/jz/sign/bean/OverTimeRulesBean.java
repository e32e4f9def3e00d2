/*
 * Holds two overtime rule sets, one for workdays and one for non-workdays, each a RuleBean of four
 * integers. Both references are null until set, so readers check them before reading any rule
 * field.
 */
package com.jz.sign.bean;

import java.io.Serializable;

/**
 * 加班规则：工作日与非工作日
 */
public class OverTimeRulesBean implements Serializable {
    /**
     * Two separate fields, so editing the workday rule leaves the non-workday rule unchanged
     * unless both point at the same RuleBean.
     */
    private RuleBean workday_overtime_rule;
    private RuleBean non_workday_overtime_rule;

    public RuleBean getWorkday_overtime_rule() {
        return workday_overtime_rule;
    }

    public void setWorkday_overtime_rule(RuleBean workday_overtime_rule) {
        this.workday_overtime_rule = workday_overtime_rule;
    }

    public RuleBean getNon_workday_overtime_rule() {
        return non_workday_overtime_rule;
    }

    public void setNon_workday_overtime_rule(RuleBean non_workday_overtime_rule) {
        this.non_workday_overtime_rule = non_workday_overtime_rule;
    }

    /**
     * status 是否计加班，min_overtime 最小加班时长，after_work_calculate 下班后多久开始计算，overtime_step 计算单位
     */
    public static class RuleBean implements Serializable {
        /**
         * All four values are plain ints that default to 0, so an unset rule reads as status 0
         * with zero durations and step. This class does not fix their units.
         */
        private int status;
        private int min_overtime;
        private int after_work_calculate;
        private int overtime_step;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMin_overtime() {
            return min_overtime;
        }

        public void setMin_overtime(int min_overtime) {
            this.min_overtime = min_overtime;
        }

        public int getAfter_work_calculate() {
            return after_work_calculate;
        }

        public void setAfter_work_calculate(int after_work_calculate) {
            this.after_work_calculate = after_work_calculate;
        }

        public int getOvertime_step() {
            return overtime_step;
        }

        public void setOvertime_step(int overtime_step) {
            this.overtime_step = overtime_step;
        }
    }
}
