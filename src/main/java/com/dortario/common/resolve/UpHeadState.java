package com.dortario.common.resolve;

public class UpHeadState {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    private boolean values;

    public boolean getValues() {
        return values;
    }

    public void setValues(boolean values) {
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
}
