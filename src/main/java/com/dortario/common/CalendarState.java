package com.dortario.common;

/** The state of one calendar cell: today, or a day not reached yet. */
public enum CalendarState {
    TODAY, UNREACH_DAY
}
