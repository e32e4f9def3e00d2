/*
 * Serializable data for one album group: remark, update time, uploader name and its pictures.
 * Because it is serializable, a whole group can travel as an Intent extra, as PhotoDetailActivity
 * reads it under bean.
 */
package com.torlanex.photo.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoListBean implements Serializable {
    private int album_id;
    private String remark;
    private String update_time;
    private UserInfoBean user_info;
    /**
     * Read by index in PhotoDetailActivity, which needs it non-null; PhotoGridAdapter treats null
     * as empty.
     */
    private List<PicBean> pic_arr;

    public int getAlbum_id() {
        return album_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<PicBean> getPic_arr() {
        return pic_arr;
    }

    public static class PicBean implements Serializable {
        private String id;
        private String url;
        /**
         * Selection state that PhotoGridAdapter draws as the checkbox; it travels with the bean
         * when serialized.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class UserInfoBean implements Serializable {
        private String real_name;

        public String getReal_name() {
            return real_name;
        }
    }
}
