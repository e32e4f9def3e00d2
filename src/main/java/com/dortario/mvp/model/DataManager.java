package com.dortario.mvp.model;

public class DataManager {
    public static DataManagerItem getDataManager() {
        return null;
    }
    public static class DataManagerItem {
    public GroupInfo getGroupInfo(String arg0, Object arg1) {
        return null;
    }
    public LaborMembers getLaborMembers(String arg0, String arg1, int arg2) {
        return null;
    }
    public void addStockUser(String arg0, String arg1, String arg2, String arg3, int arg4) {
    }
    public static class GroupInfo implements java.io.Serializable {
    }
    public static class LaborMembers implements java.io.Serializable {
    }
    }
}
