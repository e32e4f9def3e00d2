package com.dortario.mvvm.signin.bean;

import java.io.Serializable;
import java.util.List;

public class GroupPictureBean implements Serializable {
    private List<ImageBean> list;

    public List<ImageBean> getList() {
        return list;
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }

    public static class ImageBean implements Serializable {
        private boolean checked;
        private String sign_pic;
        private String sign_user;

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

        public String getSign_user() {
            return sign_user;
        }

        public void setSign_user(String sign_user) {
            this.sign_user = sign_user;
        }
    }
}
