package com.dortario.util.job;

public class PublishRecruitTools {
    public static boolean constainsUnCensor(String arg0) {
        return false;
    }
}
