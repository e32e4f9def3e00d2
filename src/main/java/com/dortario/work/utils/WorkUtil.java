/*
 * Remembers, for the life of the process, which job posts and workers have been viewed, and flags
 * list items already seen. The two check-and-add methods record a view and report whether it was
 * seen before. The three marking methods only read the sets and set browse on matching items.
 */
package com.dortario.work.utils;

import com.dortario.common.UserInfo;
import com.dortario.work.bean.FindWokerList;
import com.dortario.work.bean.QualityServiceBean;
import com.dortario.work.bean.WorkInfoList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 找活找人列表的浏览记录：看过的招工 pid 和工人 uid，列表里置灰显示
 */
public class WorkUtil {
    /**
     * Held only in memory, shared by every caller and lost when the process ends. Entries are
     * never removed.
     */
    private static final Set<String> browsePids = new HashSet<>();
    private static final Set<String> browseUids = new HashSet<>();

    /**
     * 是否浏览过该招工信息，没有浏览过时记下
     */
    public static boolean constainsPid(String pid) {
        // Set.add returns false for a duplicate, so the first call for a pid records it and
        // returns false, and every later call returns true.
        return !browsePids.add(pid);
    }

    /**
     * 是否浏览过该工人，没有浏览过时记下
     * @param type 列表来源
     */
    public static boolean checkBrowseUid(String uid, String type) {
        // The key is type followed by uid, so the same worker seen from two sources is recorded
        // twice. Example: type "list" and uid 42 give the key "list42".
        return !browseUids.add(type + uid);
    }

    /**
     * 标记浏览过的招工信息
     */
    public static void checkIsBrowsePid(List<WorkInfoList> list) {
        if (list == null) {
            return;
        }
        for (WorkInfoList bean : list) {
            if (bean.getWork_info() != null && browsePids.contains(bean.getWork_info().getPid())) {
                bean.setBrowse(true);
            }
        }
    }

    /**
     * 标记浏览过的工人
     */
    public static void checkBrowseUids(List<FindWokerList> list) {
        if (list == null) {
            return;
        }
        for (FindWokerList bean : list) {
            // Only views recorded with type "list" match here; a uid recorded under any other type
            // does not mark the item.
            if (bean.getUser_info() != null && browseUids.contains("list" + bean.getUser_info().getUid())) {
                bean.setBrowse(true);
            }
        }
    }

    /**
     * 标记浏览过的优质劳务
     */
    public static void checkBrowseQualityUids(List<QualityServiceBean.ListBean> list) {
        if (list == null) {
            return;
        }
        for (QualityServiceBean.ListBean bean : list) {
            UserInfo userInfo = bean.getUser_info();
            if (userInfo != null && browseUids.contains("list" + userInfo.getUid())) {
                bean.setBrowse(true);
            }
        }
    }
}
