package com.dortario.mvp.model;

/** The reply of an export request: where the file is downloaded from, and its name. */
public class ExportFile {
    public String url;
    public String file_name;
}
