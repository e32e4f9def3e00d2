package com.dortario.mvvm.plan_schedule.bean;

import java.io.Serializable;

public class PlanScheduleListBean implements Serializable {


    public static class ItemScheduleBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
