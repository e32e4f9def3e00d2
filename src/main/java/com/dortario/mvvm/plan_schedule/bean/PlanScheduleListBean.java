/*
 * Wraps the plan item type; the outer class carries no data of its own. Each ItemScheduleBean is
 * one plan as the server returns it, read by the day's plan list and the plan detail; only the id
 * is settable here.
 */
package com.dortario.mvvm.plan_schedule.bean;

import java.io.Serializable;

public class PlanScheduleListBean implements Serializable {


    public static class ItemScheduleBean implements Serializable {
        private String id;
        /** the day, yyyy-MM-dd */
        private String date;
        /** the time of day, HH:mm; empty for the whole day */
        private String time;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
