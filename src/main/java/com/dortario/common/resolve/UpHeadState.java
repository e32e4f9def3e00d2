/*
 * A reply whose values hold a single image path (imgpath), beside state, errno and errmsg as in
 * the older replies.
 */
package com.dortario.common.resolve;

public class UpHeadState implements java.io.Serializable {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    private Values values;

    public Values getValues() {
        return values;
    }

    public void setValues(Values values) {
        this.values = values;
    }
    private String errno;

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    /**
     * Static and serializable, so the outer reply can be serialized with it; imgpath stays null
     * when the reply carried none.
     */
    public static class Values implements java.io.Serializable {
    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
    }
}
