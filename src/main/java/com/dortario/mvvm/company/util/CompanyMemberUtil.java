package com.dortario.mvvm.company.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.bean.CompanyMemberResult;
import com.dortario.util.CommonMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by the levels of the company member picker (选择成员): the member tree last loaded,
 * every member of the company once, the members selected on any level, the department path
 * (breadcrumb) and the open picker screens.
 * <p>
 * A member who sits in several departments is one object everywhere in the tree, so selecting
 * them on one level shows on every level.
 */
public class CompanyMemberUtil {
    private static final List<Activity> activityList = new ArrayList<>();
    private static final List<GroupMemberInfo> selectedList = new ArrayList<>();
    private static final List<GroupMemberInfo> allMemberList = new ArrayList<>();
    private static final List<CompanyMemberBean> flowList = new ArrayList<>();
    private static CompanyMemberResult companyMemberResult;

    private CompanyMemberUtil() {
    }

    // ---- open picker screens ----

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** Closes every open level of the picker. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /** Closes every open level, each with the result code. */
    public static void finishAllForSetResult(int resultCode) {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.setResult(resultCode);
            activity.finish();
        }
        activityList.clear();
    }

    // ---- shared lists ----

    public static List<GroupMemberInfo> getSelectedList() {
        return selectedList;
    }

    public static List<GroupMemberInfo> getAllMemberList() {
        return allMemberList;
    }

    public static List<CompanyMemberBean> getFlowList() {
        return flowList;
    }

    /** Forgets the tree, the members, the selection and the path. The open screens stay. */
    public static void clearData() {
        companyMemberResult = null;
        selectedList.clear();
        allMemberList.clear();
        flowList.clear();
    }

    // ---- the loaded tree ----

    /**
     * Keeps the tree for the deeper levels and the search. Members whose uid is in uidList start
     * selected; members whose uid is in excludeUserList cannot be picked, every other member can.
     * Each member's departments are the departments of the tree that hold them.
     */
    public static void saveCompanyMemberResult(CompanyMemberResult result, List<String> uidList, List<String> excludeUserList) {
        companyMemberResult = result;
        allMemberList.clear();
        selectedList.clear();
        allMemberList.addAll(getAllCompanyMember(result));
        for (GroupMemberInfo member : allMemberList) {
            boolean excluded = excludeUserList != null && excludeUserList.contains(member.getUid());
            member.setClickable(!excluded);
            boolean selected = !excluded && uidList != null && uidList.contains(member.getUid());
            member.setSelected(selected);
            if (selected) {
                selectedList.add(member);
            }
        }
        if (result != null && result.getList() != null) {
            for (CompanyMemberBean department : result.getList()) {
                refreshDepartmentStatus(department);
            }
        }
    }

    /**
     * Every member of the tree once (by uid): the members of the departments, their
     * sub-departments and the members without a department. Members found twice are made one
     * object in the tree.
     */
    public static List<GroupMemberInfo> getAllCompanyMember(CompanyMemberResult result) {
        Map<String, GroupMemberInfo> members = new LinkedHashMap<>();
        if (result != null) {
            if (result.getList() != null) {
                for (CompanyMemberBean department : result.getList()) {
                    collectMembers(department, members);
                }
            }
            if (result.getNo_department_users() != null) {
                List<GroupMemberInfo> users = result.getNo_department_users();
                for (int i = 0; i < users.size(); i++) {
                    users.set(i, unique(users.get(i), members));
                }
            }
        }
        return new ArrayList<>(members.values());
    }

    private static void collectMembers(CompanyMemberBean department, Map<String, GroupMemberInfo> members) {
        if (department.getUsers() != null) {
            List<GroupMemberInfo> users = department.getUsers();
            for (int i = 0; i < users.size(); i++) {
                GroupMemberInfo member = unique(users.get(i), members);
                users.set(i, member);
                List<Object> departments = member.getDepartments() == null ? new ArrayList<>() : new ArrayList<>(member.getDepartments());
                if (!containsDepartment(departments, department.getDepartment_id())) {
                    departments.add(department);
                }
                member.setDepartments(departments);
            }
        }
        if (department.getChild() != null) {
            for (CompanyMemberBean child : department.getChild()) {
                collectMembers(child, members);
            }
        }
    }

    private static GroupMemberInfo unique(GroupMemberInfo member, Map<String, GroupMemberInfo> members) {
        String key = member.getUid() == null ? "@" + System.identityHashCode(member) : member.getUid();
        GroupMemberInfo first = members.get(key);
        if (first == null) {
            // Departments are rebuilt from the tree.
            member.setDepartments(new ArrayList<>());
            members.put(key, member);
            return member;
        }
        return first;
    }

    private static boolean containsDepartment(List<?> departments, int departmentId) {
        for (Object department : departments) {
            if (department instanceof CompanyMemberBean && ((CompanyMemberBean) department).getDepartment_id() == departmentId) {
                return true;
            }
        }
        return false;
    }

    /** The department of the last loaded tree with this id, at any depth; null if there is none. */
    public static CompanyMemberBean getDepartmentData(int departmentId) {
        if (companyMemberResult == null || companyMemberResult.getList() == null) {
            return null;
        }
        return findDepartment(companyMemberResult.getList(), departmentId);
    }

    private static CompanyMemberBean findDepartment(List<CompanyMemberBean> departments, int departmentId) {
        for (CompanyMemberBean department : departments) {
            if (department.getDepartment_id() == departmentId) {
                return department;
            }
            if (department.getChild() != null) {
                CompanyMemberBean found = findDepartment(department.getChild(), departmentId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- filters ----

    /** The members who have registered (is_active is not 0). */
    public static List<GroupMemberInfo> excludeNoRegister(List<GroupMemberInfo> members) {
        List<GroupMemberInfo> list = new ArrayList<>();
        if (members != null) {
            for (GroupMemberInfo member : members) {
                if (member.getIs_active() != 0) {
                    list.add(member);
                }
            }
        }
        return list;
    }

    /**
     * The members who have registered; for types 14 and 9 also without the members whose uid is in
     * uidList (those the caller already has).
     */
    public static List<GroupMemberInfo> excludeNoRegister(List<GroupMemberInfo> members, int type, List<String> uidList) {
        List<GroupMemberInfo> list = excludeNoRegister(members);
        if ((type == 14 || type == 9) && uidList != null && !uidList.isEmpty()) {
            List<GroupMemberInfo> rest = new ArrayList<>();
            for (GroupMemberInfo member : list) {
                if (!uidList.contains(member.getUid())) {
                    rest.add(member);
                }
            }
            return rest;
        }
        return list;
    }

    public static void showToast(Context context) {
        CommonMethod.makeNoticeLong(context, "该成员还未注册，不能选择", false);
    }

    /**
     * Whether the member may be picked: not excluded by the caller, not the creator or an admin
     * (roles 2 and 3) for type 1, registered when registered members are asked for, not already
     * in the group (existTelephone) and not among excludeUserIds.
     */
    private static boolean canChoose(GroupMemberInfo member, int type, boolean isRegister, String existTelephone, String excludeUserIds) {
        if (!member.isClickable()) {
            return false;
        }
        if (type == 1 && (member.getRole_type() == 2 || member.getRole_type() == 3)) {
            return false;
        }
        if (isRegister && member.getIs_active() == 0) {
            return false;
        }
        if (inList(existTelephone, member.getTelephone())) {
            return false;
        }
        return !inList(excludeUserIds, member.getUid());
    }

    /** Whether value is one of the comma-separated entries. */
    private static boolean inList(String commaList, String value) {
        if (TextUtils.isEmpty(commaList) || TextUtils.isEmpty(value)) {
            return false;
        }
        return Arrays.asList(commaList.split(",")).contains(value);
    }

    // ---- counts over the company ----

    /** The company's members other than the creator and the admins (roles 2 and 3). */
    public static int getExcludeCreatorAdmin() {
        return countExcludeCreatorAdmin(allMemberList);
    }

    /** The company's registered members. */
    public static int getExcludeUnregister() {
        return excludeNoRegister(allMemberList).size();
    }

    /** The company's members not yet in the group (telephone not in existTelephone). */
    public static int getCompanyMemberExcludeSelected(String existTelephone) {
        return countExcludeSelected(allMemberList, existTelephone);
    }

    /** The company's registered members not yet in the group. */
    public static int getCompanyMemberExcludeSelectedAndUnregister(String existTelephone) {
        return countExcludeSelected(excludeNoRegister(allMemberList), existTelephone);
    }

    private static int countExcludeCreatorAdmin(List<GroupMemberInfo> members) {
        int count = 0;
        for (GroupMemberInfo member : members) {
            if (member.getRole_type() != 2 && member.getRole_type() != 3) {
                count++;
            }
        }
        return count;
    }

    private static int countExcludeSelected(List<GroupMemberInfo> members, String existTelephone) {
        int count = 0;
        for (GroupMemberInfo member : members) {
            if (!inList(existTelephone, member.getTelephone())) {
                count++;
            }
        }
        return count;
    }

    public static void setAllChooseForCompany(int type, boolean isRegister, String existTelephone) {
        for (GroupMemberInfo member : allMemberList) {
            if (canChoose(member, type, isRegister, existTelephone, null)) {
                select(member, true);
            }
        }
        refreshAllDepartmentStatus();
    }

    public static void cancelAllChooseForCompany() {
        for (GroupMemberInfo member : allMemberList) {
            member.setSelected(false);
        }
        selectedList.clear();
        refreshAllDepartmentStatus();
    }

    // ---- one department ----

    /** The members of the department and its sub-departments, each once. */
    public static List<GroupMemberInfo> getDepartmentMember(CompanyMemberBean department) {
        List<GroupMemberInfo> members = new ArrayList<>();
        if (department != null) {
            addDepartmentMembers(department, members);
        }
        return members;
    }

    private static void addDepartmentMembers(CompanyMemberBean department, List<GroupMemberInfo> members) {
        if (department.getUsers() != null) {
            for (GroupMemberInfo member : department.getUsers()) {
                if (!members.contains(member)) {
                    members.add(member);
                }
            }
        }
        if (department.getChild() != null) {
            for (CompanyMemberBean child : department.getChild()) {
                addDepartmentMembers(child, members);
            }
        }
    }

    /** How many of the department's members are selected. */
    public static int getDepartmentSelectedNum(CompanyMemberBean department) {
        int count = 0;
        for (GroupMemberInfo member : getDepartmentMember(department)) {
            if (member.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public static int getDepartmentMemberExcludeCreatorAdmin(CompanyMemberBean department) {
        return countExcludeCreatorAdmin(getDepartmentMember(department));
    }

    public static int getDepartmentMemberExcludeUnregister(CompanyMemberBean department) {
        return excludeNoRegister(getDepartmentMember(department)).size();
    }

    public static int getDepartmentMemberExcludeSelected(CompanyMemberBean department, String existTelephone) {
        return countExcludeSelected(getDepartmentMember(department), existTelephone);
    }

    public static int getDepartmentMemberExcludeSelectedAndUnregister(CompanyMemberBean department, String existTelephone) {
        return countExcludeSelected(excludeNoRegister(getDepartmentMember(department)), existTelephone);
    }

    /**
     * Selects (or deselects) every member of the department who may be picked, then brings the
     * departments' checkboxes in line.
     */
    public static void dealDepartmentMember(CompanyMemberBean department, boolean select, int type, String existTelephone,
                                            String excludeUserIds, boolean isRegister) {
        for (GroupMemberInfo member : getDepartmentMember(department)) {
            if (!select) {
                select(member, false);
            } else if (canChoose(member, type, isRegister, existTelephone, excludeUserIds)) {
                select(member, true);
            }
        }
        refreshAllDepartmentStatus();
        // The department the user ticked keeps the state they gave it.
        department.setSelected(select);
    }

    public static void setAllChooseForDepartment(CompanyMemberBean department, int type, boolean isRegister, String existTelephone) {
        for (GroupMemberInfo member : getDepartmentMember(department)) {
            if (canChoose(member, type, isRegister, existTelephone, null)) {
                select(member, true);
            }
        }
        refreshAllDepartmentStatus();
    }

    public static void cancelAllChooseForDepartment(CompanyMemberBean department) {
        for (GroupMemberInfo member : getDepartmentMember(department)) {
            select(member, false);
        }
        refreshAllDepartmentStatus();
    }

    private static void select(GroupMemberInfo member, boolean selected) {
        member.setSelected(selected);
        if (selected) {
            if (!selectedList.contains(member)) {
                selectedList.add(member);
            }
        } else {
            selectedList.remove(member);
        }
    }

    /**
     * Brings the checkbox of each of the member's departments in line: a department is selected
     * when all its members are.
     */
    public static void changeDepartmentStatus(List<?> departments) {
        if (departments == null) {
            return;
        }
        for (Object department : departments) {
            if (department instanceof CompanyMemberBean) {
                CompanyMemberBean bean = (CompanyMemberBean) department;
                CompanyMemberBean inTree = getDepartmentData(bean.getDepartment_id());
                refreshDepartmentStatus(inTree != null ? inTree : bean);
            }
        }
        refreshAllDepartmentStatus();
    }

    private static void refreshAllDepartmentStatus() {
        if (companyMemberResult != null && companyMemberResult.getList() != null) {
            for (CompanyMemberBean department : companyMemberResult.getList()) {
                refreshDepartmentStatus(department);
            }
        }
    }

    /** Sets the department, and its sub-departments, selected when all their members are. */
    private static boolean refreshDepartmentStatus(CompanyMemberBean department) {
        if (department.getChild() != null) {
            for (CompanyMemberBean child : department.getChild()) {
                refreshDepartmentStatus(child);
            }
        }
        List<GroupMemberInfo> members = getDepartmentMember(department);
        boolean allSelected = !members.isEmpty();
        for (GroupMemberInfo member : members) {
            if (!member.isSelected()) {
                allSelected = false;
                break;
            }
        }
        department.setSelected(allSelected);
        return allSelected;
    }

    // ---- department path ----

    public static void addDepartmentFlowData(CompanyMemberBean department) {
        flowList.add(department);
    }

    /**
     * Goes back to the level at position of the path: the levels after it are dropped from the path
     * and their screens, the top ones of the picker, are closed.
     */
    public static void removeDepartmentFlowData(int position) {
        int drop = flowList.size() - 1 - position;
        for (int i = 0; i < drop; i++) {
            flowList.remove(flowList.size() - 1);
            if (!activityList.isEmpty()) {
                activityList.remove(activityList.size() - 1).finish();
            }
        }
    }
}
