/*
 * Holds one compile-time flag, false; callers inline its value.
 */
package com.dortario.constance;

public class Constance {
    public static final boolean ENABLE_COMPANY_TEAM_USER_GO = false;
}
