/*
 * Groups an int id, a file name and path, an image URL, a class name and prefix, a creation time
 * and a downloaded flag. Each has a getter and setter, and no logic ties the fields together.
 */
package com.dortario.common;

public class StandardInformation implements java.io.Serializable {
    /**
     * The flag reads false until set. Its getter is isIs_downloaded because the bean-style "is"
     * prefix is added to a field name that already starts with "is".
     */
    private boolean is_downloaded;

    public boolean isIs_downloaded() {
        return is_downloaded;
    }

    public void setIs_downloaded(boolean is_downloaded) {
        this.is_downloaded = is_downloaded;
    }
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    private String class_prefix;

    public String getClass_prefix() {
        return class_prefix;
    }

    public void setClass_prefix(String class_prefix) {
        this.class_prefix = class_prefix;
    }
    private String class_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
    /**
     * file_path and file_name are stored separately; nothing here checks that the path ends with
     * the name.
     */
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
    /**
     * The int id reads 0 when unset, so an unset id cannot be told apart from a real id of 0.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    private String file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
