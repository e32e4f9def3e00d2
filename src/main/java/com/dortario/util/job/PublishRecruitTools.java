/*
 * constainsUnCensor answers false for any pid passed in.
 */
package com.dortario.util.job;

public class PublishRecruitTools {
    public static boolean constainsUnCensor(String pid) {
        return false;
    }
}
