package com.dortario.common.resolve;

public class CommonJson {
    private com.dortario.work.bean.CallPhoneNum values;

    public com.dortario.work.bean.CallPhoneNum getValues() {
        return values;
    }

    public void setValues(com.dortario.work.bean.CallPhoneNum values) {
        this.values = values;
    }
    private String errno;

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    private String errmsg;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
