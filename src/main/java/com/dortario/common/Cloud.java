/*
 * Plain serializable record of one stored file: its id, display name, oss_file_name, bucket name,
 * path, an opeator_name and two time strings, with no logic beyond getters and setters.
 */
package com.dortario.common;

public class Cloud implements java.io.Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private String file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
    private String oss_file_name;

    public String getOss_file_name() {
        return oss_file_name;
    }

    public void setOss_file_name(String oss_file_name) {
        this.oss_file_name = oss_file_name;
    }
    private String bucket_name;

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
    /**
     * The accessor names keep the field's spelling, so callers use getOpeator_name and
     * setOpeator_name.
     */
    private String opeator_name;

    public String getOpeator_name() {
        return opeator_name;
    }

    public void setOpeator_name(String opeator_name) {
        this.opeator_name = opeator_name;
    }
    /**
     * update_time and date are kept as text exactly as set; nothing here parses or compares them,
     * so any ordering or formatting is up to the caller.
     */
    private String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
