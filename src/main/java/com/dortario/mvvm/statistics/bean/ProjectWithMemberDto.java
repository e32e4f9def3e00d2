/*
 * Holds a project record as parsed from JSON by Gson, together with its status, type, manager,
 * members and extra details. Each nested class matches one JSON object, and Gson fills its public
 * fields under the keys named in SerializedName. Project is the root and holds the other classes
 * as fields, with members as a list. Fields marked Nullable may come back null when their key is
 * missing.
 */
package com.dortario.mvvm.statistics.bean;

import com.dortario.bean.web.result.WebRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The interface has no methods and only groups the DTO classes; classes nested in an interface are
 * implicitly public and static, so Gson can create them without an outer instance.
 */
public interface ProjectWithMemberDto {


    class TypeInfo {
        @SerializedName("id")
        @Nullable
        public Long id;
        @SerializedName("name")
        @Nullable
        public String name;
    }

    class StatusInfo {
        @SerializedName("status")
        @Nullable
        public Integer status;
        /**
         * The JSON key here is "name", but it is bound to statusName so that it sits apart from
         * the numeric status code.
         */
        @SerializedName("name")
        @Nullable
        public String statusName;
    }

    class ManagerInfo {
        @SerializedName("avatar")
        @Nullable
        public String avatar;
        @SerializedName("name")
        @Nullable
        public String name;
        @SerializedName("phone")
        @Nullable
        public String phone;
        @SerializedName("uid")
        @Nullable
        public Long uid;
    }

    class Member {
        @SerializedName("uid")
        @Nullable
        public Long uid;
        @SerializedName("avatar")
        @Nullable
        public String avatar;
        @SerializedName("name")
        @Nullable
        public String name;
        @SerializedName("phone")
        @Nullable
        public String phone;
    }

    /**
     * Extra project details read from the "ext_data" object. Surveyor, supervisor, architect,
     * address, brief and images carry no Nullable mark, unlike the other fields in this file.
     */
    class Ext {
        @SerializedName("surveyor")
        public String surveyor;
        @SerializedName("supervisor")
        public String supervisor;
        @SerializedName("architect")
        public String architect;
        @Nullable
        @SerializedName("covered_area")
        public String coveredArea;
        @Nullable
        @SerializedName("investment_amount")
        public Long investmentAmount;
        @SerializedName("address")
        public String address;
        @SerializedName("brief")
        public String brief;
        @SerializedName("images")
        public List<String> images;
    }

    class Project {
        @SerializedName("id")
        @Nullable
        public Long id;
        @SerializedName("name")
        @Nullable
        public String name;
        @SerializedName("pro_id")
        @Nullable
        public Long proId;
        @SerializedName("status_info")
        @Nullable
        public StatusInfo statusInfo;
        @SerializedName("actual_end_at")
        @Nullable
        public Long actualEndAt;
        @SerializedName("plan_start_at")
        @Nullable
        public Long planStartAt;
        @SerializedName("plan_en_at")
        @Nullable
        public Long planEndAt;
        /**
         * Gson maps this value into WebRole by that type's own field and enum rules.
         */
        @SerializedName("real_role")
        @Nullable
        public WebRole realRole;
        @SerializedName("ext_data")
        @Nullable
        public Ext ext;
        @SerializedName("img")
        @Nullable
        public List<String> img;
        /**
         * Project carries its own address, separate from the address inside ext, and both are
         * filled when present.
         */
        @SerializedName("address")
        @Nullable
        public String address;
        /**
         * The manager appears twice: once as the bare id here and once as the full manager_info
         * object below.
         */
        @SerializedName("manager_id")
        @Nullable
        public Long managerId;
        @SerializedName("marked")
        @Nullable
        public Boolean marked;
        @SerializedName("members_info")
        @Nullable
        public List<Member> members;
        @SerializedName("manager_info")
        @Nullable
        public ManagerInfo managerInfo;
        @SerializedName("type_info")
        @Nullable
        public TypeInfo typeInfo;
    }
}
