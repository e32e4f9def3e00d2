package com.dortario.network;

public class ApiService {
    public String getUserStatus() {
        return null;
    }
    public void deleteTask(String arg0, String arg1, String arg2) {
    }
    public String getQualitySafeCheckDetail(com.torlanex.library.core.http.ParamHashMap arg0) {
        return null;
    }
    public void companyUpdateDisturbed(String arg0, String arg1, int arg2) {
    }
    public void groupUpdateDisturbed(String arg0, String arg1, int arg2) {
    }
    public void companyUpdateStick(String arg0, String arg1, int arg2) {
    }
    public void groupUpdateStick(String arg0, String arg1, int arg2) {
    }
    public String getUnitList() {
        return null;
    }
}
