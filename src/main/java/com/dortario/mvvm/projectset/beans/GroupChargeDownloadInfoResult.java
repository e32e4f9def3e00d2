/*
 * A serializable result that holds one GroupChargeDownloadInfo, whose only field is an int status
 * that defaults to 0. The info itself is null until it is set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;

public class GroupChargeDownloadInfoResult implements Serializable {
    private GroupChargeDownloadInfo group_charge_download_info;

    public GroupChargeDownloadInfo getGroup_charge_download_info() {
        return group_charge_download_info;
    }

    public void setGroup_charge_download_info(GroupChargeDownloadInfo group_charge_download_info) {
        this.group_charge_download_info = group_charge_download_info;
    }

    public static class GroupChargeDownloadInfo implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
