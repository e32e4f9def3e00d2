package com.dortario.common;

public class CalendarState implements java.io.Serializable {
    public static final String UNREACH_DAY = "UNREACH_DAY";
    public static final boolean TODAY = false;
}
