package com.dortario.mvvm.signin.bean;

import com.dortario.common.GroupMemberInfo;

import java.io.Serializable;
import java.util.List;

public class GroupPictureBean implements Serializable {
    /** the day the pictures were taken, shown above them */
    private String date;
    private List<ImageBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ImageBean> getList() {
        return list;
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }

    public static class ImageBean implements Serializable {
        private boolean checked;
        private String sign_pic;
        private GroupMemberInfo sign_user;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSign_pic() {
            return sign_pic;
        }

        public void setSign_pic(String sign_pic) {
            this.sign_pic = sign_pic;
        }

        public GroupMemberInfo getSign_user() {
            return sign_user;
        }

        public void setSign_user(GroupMemberInfo sign_user) {
            this.sign_user = sign_user;
        }
    }
}
