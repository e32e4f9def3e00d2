package com.dortario.common;

import org.joda.time.DateTime;

import java.util.ArrayList;

/** One day of a month calendar grid; a null cell stands for an empty slot before the 1st. */
public class Cell implements java.io.Serializable {
    public DateTime date;
    public com.dortario.common.CalendarDetail recordAccount;
    public String lunarCalendar;
    public CalendarState state;

    /**
     * The cells of the month of showDate: first the empty slots (null) of the week row before the
     * 1st, then one cell per day with its date, its lunar day (when withLunar) and whether it is
     * today or not reached yet.
     *
     * @param withLunar       fill each cell's lunar day
     * @param weekFromMonday  weeks start on Monday (else on Sunday)
     */
    public static ArrayList<Cell> getCellData(DateTime showDate, boolean withLunar, boolean weekFromMonday) {
        ArrayList<Cell> list = new ArrayList<>();
        if (showDate == null) {
            return list;
        }
        DateTime first = showDate.withDayOfMonth(1).withTimeAtStartOfDay();
        int dayOfWeek = first.getDayOfWeek(); // 1 Monday .. 7 Sunday
        int blank = weekFromMonday ? dayOfWeek - 1 : dayOfWeek % 7;
        for (int i = 0; i < blank; i++) {
            list.add(null);
        }
        DateTime today = new DateTime().withTimeAtStartOfDay();
        int days = first.dayOfMonth().getMaximumValue();
        for (int day = 1; day <= days; day++) {
            Cell cell = new Cell();
            cell.date = first.withDayOfMonth(day);
            if (withLunar) {
                String lunar = com.dortario.util.DateUtil.getAccountLunarDate(cell.date.getYear(), cell.date.getMonthOfYear(), day);
                cell.lunarCalendar = lunar.substring(lunar.length() - 2);
            }
            if (cell.date.isEqual(today)) {
                cell.state = CalendarState.TODAY;
            } else if (cell.date.isAfter(today)) {
                cell.state = CalendarState.UNREACH_DAY;
            }
            list.add(cell);
        }
        return list;
    }
}
