/*
 * Groups text templates and display switches: two lists of announcement lines, two highlighted
 * help lines, refresh texts and refresh flags. Only refresh_data and the two flags inside
 * RefreshDataBean can be replaced or changed. Code can therefore update whether refresh tags show
 * without touching the rest. Getters return stored references, so editing a returned list or
 * object changes this template.
 */
package com.dortario.work.bean;

import java.io.Serializable;
import java.util.List;

public class WorkTemplate implements Serializable {
    /**
     * Each announcement is a list of separate text lines, and either list may be null.
     */
    private List<String> self_recruit_announcement;
    private List<String> self_worker_announcement;
    private FontBean anti_fraud_font;
    private FontBean wechat_customer_font;
    /**
     * Holds two refresh texts, one for the recruit side and one for the worker side, both
     * read-only.
     */
    private RefershFontListDataBean refersh_font_list_data;
    private RefreshDataBean refresh_data;

    public List<String> getSelf_recruit_announcement() {
        return self_recruit_announcement;
    }

    public List<String> getSelf_worker_announcement() {
        return self_worker_announcement;
    }

    public FontBean getAnti_fraud_font() {
        return anti_fraud_font;
    }

    public FontBean getWechat_customer_font() {
        return wechat_customer_font;
    }

    public RefershFontListDataBean getRefersh_font_list_data() {
        return refersh_font_list_data;
    }

    public RefreshDataBean getRefresh_data() {
        return refresh_data;
    }

    /**
     * Swaps the whole flag object. Passing null makes later getRefresh_data calls return null.
     */
    public void setRefresh_data(RefreshDataBean refresh_data) {
        this.refresh_data = refresh_data;
    }

    /** A help line: its text and the part of it shown in the highlight colour. */
    public static class FontBean implements Serializable {
        private String content;
        private String replace_string;

        public String getContent() {
            return content;
        }

        public String getReplace_string() {
            return replace_string;
        }
    }

    public static class RefershFontListDataBean implements Serializable {
        private String inner_recruit_refresh;
        private String inner_worker_refresh;

        public String getInner_recruit_refresh() {
            return inner_recruit_refresh;
        }

        public String getInner_worker_refresh() {
            return inner_worker_refresh;
        }
    }

    /**
     * Both flags are ints with setters and read 0 when unset.
     */
    public static class RefreshDataBean implements Serializable {
        private int is_show_refresh_tag;
        private int is_show_work_refresh_tag;

        public int getIs_show_refresh_tag() {
            return is_show_refresh_tag;
        }

        public void setIs_show_refresh_tag(int is_show_refresh_tag) {
            this.is_show_refresh_tag = is_show_refresh_tag;
        }

        public int getIs_show_work_refresh_tag() {
            return is_show_work_refresh_tag;
        }

        public void setIs_show_work_refresh_tag(int is_show_work_refresh_tag) {
            this.is_show_work_refresh_tag = is_show_work_refresh_tag;
        }
    }
}
