/*
 * A help-centre entry: title, description, content and a list of items. The list is typed as
 * Object, so the reader must inspect or cast each element; nothing here fixes its shape.
 */
package com.dortario.common.resolve;

import java.util.List;
public class HelpCenterInfo implements java.io.Serializable {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
