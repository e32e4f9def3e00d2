/*
 * Holds constants and static helpers for the sign-in screens: menu item lists, image path lists,
 * date pickers, date and time text formatting, and a check of whether the current time lies inside
 * a sign-in window. The menu builders pair a label, one of the SIGN_ constants as its id, and a
 * drawable in a ChatManagerItem. The image helpers convert between ImageBean lists and plain path
 * lists. Most of the string parsers fall back to the input when parsing fails. No method keeps
 * state; each one works only from its arguments, the clock and the resources.
 */
package com.jz.sign.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.torlanex.signimpl.R;
import com.jz.sign.bean.ChatManagerItem;
import com.jz.sign.bean.ImageBean;
import com.jz.sign.ui.bean.SelectRepairSignTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * The constants form separate groups whose values overlap (SIGN_GROUP, SIGN_START, SIGN_AM and
 * SIGN_WAY_HAND are all 1), so a value only has meaning within its own group.
 */
public class SignClientUtil {
    /**
     * 班组签到
     */
    public final static int SIGN_GROUP = 1;

    /**
     * 我的签到
     */
    public final static int SIGN_MY = 2;

    /**
     * 补签
     */
    public final static int SIGN_REPAIR = 3;

    /**
     * 轨迹
     */
    public final static int SIGN_TRACK = 4;
    /**
     * 签到日志
     */
    public final static int SIGN_LOG = 5;

    /**
     * 定位签到
     */
    public final static int SIGN_LOCATION = 6;

    /**
     * 审核补签
     */
    public final static int SIGN_MEND = 7;

    /**
     * 签到 统计表
     */
    public final static int SIGN_STATISTICS = 8;

    /**
     * 签到类型
     */
    public final static int SIGN_TYPE = 9;

    /**
     * 签到
     */
    public final static int SIGN_START = 1;

    /**
     * 签退
     */
    public final static int SIGN_END = 2;


    /**
     * 开始签到  显示列表
     */
    public final static int SIGN_AM = 1;

    /**
     * 签退签到  显示列表Data
     */
    public final static int SIGN_PM = 2;

    /**
     * 手势签到
     */
    public final static int SIGN_WAY_HAND = 1;

    /**
     * 人脸识别签到
     */
    public final static int SIGN_WAY_FACE = 2;

    /**
     * Builds the items for the track screen and the log screen, in that order, with ids SIGN_TRACK
     * and SIGN_LOG.
     */
    public static List<ChatManagerItem> MoreDetail(Activity context) {
        List<ChatManagerItem> list = new ArrayList<>();
        Resources resources = context.getResources();

        list.add(new ChatManagerItem("上班轨迹", SIGN_TRACK, resources.getDrawable(R.drawable.sign_in_icon_sign_trail)));
        list.add(new ChatManagerItem("签到记录", SIGN_LOG, resources.getDrawable(R.drawable.sign_in_icon_sign_log)));
        return list;
    }


    /**
     * Builds the items for group, personal and repair sign-in, with ids SIGN_GROUP, SIGN_MY and
     * SIGN_REPAIR.
     */
    public static List<ChatManagerItem> SignGroup(Activity context) {
        List<ChatManagerItem> list = new ArrayList<>();
        Resources resources = context.getResources();

        list.add(new ChatManagerItem("班组签到", SIGN_GROUP, resources.getDrawable(R.drawable.sign_in_icon_sign_group)));
        list.add(new ChatManagerItem("我的签到", SIGN_MY, resources.getDrawable(R.drawable.sign_in_icon_sign_my)));
        list.add(new ChatManagerItem("补签", SIGN_REPAIR, resources.getDrawable(R.drawable.sign_in_icon_sign_repair)));
        return list;
    }


    /**
     * applyCount only controls the red dot on the review item: any positive count shows it, and
     * zero or a negative count hides it.
     */
    public static List<ChatManagerItem> MoreGroup(Activity context, int applyCount) {
        List<ChatManagerItem> list = new ArrayList<>();
        Resources resources = context.getResources();
        ChatManagerItem typeManger = new ChatManagerItem("设置签到方式", SIGN_TYPE, resources.getDrawable(R.drawable.sign_in_icon_modify_location));
        list.add(typeManger);
        ChatManagerItem item = new ChatManagerItem("审核补签申请", SIGN_MEND, resources.getDrawable(R.drawable.sign_in_icon_sign_list));
        if (applyCount > 0) {
            item.setShowRedCirlc(true);
        } else {
            item.setShowRedCirlc(false);
        }
        list.add(item);

        list.add(new ChatManagerItem("签到统计表", SIGN_STATISTICS, resources.getDrawable(R.drawable.sign_in_icon_sign_statistics)));
        return list;
    }


    /**
     * @param mSelectPath 选取的图片
     */
    public static List<String> selectedPhotoPath(List<ImageBean> mSelectPath) {
        // Produces one entry per bean, in the same order, and keeps null or empty paths rather
        // than filtering them.
        ArrayList<String> path = new ArrayList<>();
        for (int i = 0, mSize = mSelectPath.size(); i < mSize; i++) {
            path.add(mSelectPath.get(i).getImagePath());
        }
        return path;
    }


    /**
     * Adds each new path to list and returns that same list, so the caller's list is changed in
     * place. A path already in list is skipped, and a repeat inside strings is skipped too because
     * its first copy was already added. For example, strings [a, b, a] with list [b] gives [b, a].
     * Every bean already in list must have a non-null image path.
     */
    public static List<ImageBean> getImageList(List<String> strings, List<ImageBean> list) {

        if (strings != null && strings.size() > 0) {

            for (String path : strings) {
                boolean flag = false;
                for (int i = 0; i < list.size(); i++) {//存在相同的path  标记
                    if (list.get(i).getImagePath().equals(path)) {
                        flag = true;
                    }
                }

                if (!flag) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImagePath(path);
                    list.add(imageBean);
                }
            }
        }
        return list;
    }


    public static List<String> getImageLocalList(List<ImageBean> strings) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // TextUtils.isEmpty treats null as empty, so a bean with no net image keeps its local
            // path in the result.
            if (TextUtils.isEmpty(strings.get(i).getNetImage())) {
                list.add(strings.get(i).getImagePath());
            }
        }
        return list;
    }


    /**
     * 签到选时间  有没有小时分钟
     *
     * @param context  上下文
     * @param selected
     */
    public static void showSignHourAndMinePickView(Activity context, Date selected, TimePickerView.OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // A null selection opens the picker at the current time.
        if (selected == null) {
            selected = new Date();
        }
        selectedDate.setTime(selected);
        //起始时间
        startDate.set(2017, 0, 1);
        // The wheels show year, month, day, hour and minute but no seconds. The range runs from
        // the fixed start set above (Calendar months count from zero) to the moment the picker is
        // built.
        TimePickerView timePickerView = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消") // 取消按钮文字
                .setSubmitText("确定") // 确认按钮文字
                .setTitleText("请选择补签时间")
                .setCancelColor(context.getResources().getColor(R.color.scaffold_ffffffff))
                .setSubmitColor(context.getResources().getColor(R.color.scaffold_ffffffff))
                .setTitleColor(context.getResources().getColor(R.color.scaffold_ffffffff))
                .setTitleBgColor(context.getResources().getColor(R.color.scaffold_primary))
                .setSubCalSize(15)
                .setTitleSize(15)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentSize(16)//滚轮文字大小
                .setTextColorCenter(context.getResources().getColor(R.color.scaffold_primary))
                .isCenterLabel(false) //是否显示标签
                .setDividerColor(context.getResources().getColor(R.color.scaffold_f7f8f9))
                .setDate(selectedDate)
                .setRangDate(startDate, Calendar.getInstance())
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        timePickerView.show();
    }


    /**
     * 签到选时间  有没有小时分钟
     *
     * @param context  上下文
     * @param selected
     */
    public static void showNotHourAndMinePickView(Activity context, Date selected, Date end, TimePickerView.OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        if (selected == null) {
            selected = new Date();
        }
        if (end == null) {
            end = new Date();
        }
        selectedDate.setTime(selected);
        // The range starts at the initial selection itself, so earlier dates cannot be picked. The
        // end defaults to now when null, so with both arguments null only today can be chosen.
        startDate.setTime(selected);
        endCalendar.setTime(end);
        TimePickerView timePickerView = new TimePickerView.Builder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消") // 取消按钮文字
                .setSubmitText("确定") // 确认按钮文字
                .setTitleText("选择日期")
                .setCancelColor(context.getResources().getColor(R.color.scaffold_color_999999))
                .setSubmitColor(context.getResources().getColor(R.color.scaffold_color_333333))
                .setTitleColor(context.getResources().getColor(R.color.scaffold_color_333333))
                .setTitleBgColor(context.getResources().getColor(R.color.scaffold_ffffffff))
                .setSubCalSize(15)
                .setTitleSize(15)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentSize(16)//滚轮文字大小
                .setTextColorCenter(context.getResources().getColor(R.color.scaffold_primary))
                .isCenterLabel(false) //是否显示标签
                .setDividerColor(context.getResources().getColor(R.color.scaffold_f7f8f9))
                .setDate(selectedDate)
                .setRangDate(startDate, endCalendar)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        timePickerView.show();
    }

    /**
     * 设置签到日期
     */
    public static String getDateYYYYMMDD(String date) {
        // parseInt throws NumberFormatException on non-numeric input, and a value of 100 or less,
        // such as a bare day number, is returned unchanged. A longer value is split into its first
        // four digits, its fifth and sixth digits, and its last two digits, joined with 年, 月 and
        // 日; an eight-digit value therefore becomes year, month and day.
        if (Integer.parseInt(date) > 100) {
            String substring1 = date.substring(0, 4);
            String substring2 = date.substring(4, 6);
            String substring3 = date.substring(date.length() - 2, date.length());
            date = substring1 + "年" + substring2 + "月" + substring3 + "日";
        }
        return date;
    }


    /**
     * 设置签到日期
     */
    public static String getDateMMDD(String date) {
        // Splits the value the same way as getDateYYYYMMDD but drops the year, keeping only month
        // and day.
        if (Integer.parseInt(date) > 100) {
            String substring1 = date.substring(0, 4);
            String substring2 = date.substring(4, 6);
            String substring3 = date.substring(date.length() - 2, date.length());
            date = substring2 + "月" + substring3 + "日";
        }
        return date;
    }


    /**
     * Returns null, not an empty list, when imgs is null or empty. Otherwise the result holds only
     * trimmed paths that isSdCardImage accepts, so it may itself be empty.
     */
    public static List<String> getReleaseImg(List<ImageBean> imgs) {
        List<String> list = null;
        if (imgs != null && imgs.size() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                if (ImageUtils.isSdCardImage(imgs.get(i).getImagePath().trim())) {
                    list.add(imgs.get(i).getImagePath().trim());
                }
            }
        }
        return list;
    }


    /**
     * 下班轨迹时间
     *
     * @param date 日期
     * @return 时间格式变化
     */
    public static String getSignAppRovalTime(String date) {
        try {
            // Parses a value with seconds and formats it without them; any parse failure returns
            // the input string unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mData = format.parse(date);

            SimpleDateFormat simpleDemo = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return simpleDemo.format(mData);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * @param value 时间戳
     * @return 时间格式化
     */
    public static String getDateToString(long value) {
        // value is in seconds and is scaled to milliseconds in long arithmetic, then formatted in
        // the default time zone.
        Date d = new Date(value * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        return sf.format(d);
    }

    /**
     * yyyy.MM.dd HH:mm
     *
     * @param value 时间戳
     * @return 返回 yyyy.MM.dd HH:mm
     */
    public static String getDateToStringPoint(long value) {
        // Uses the same seconds-based conversion as getDateToString, but with dot separators
        // instead of Chinese characters.
        Date d = new Date(value * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sf.format(d);
    }


    /**
     * 暂时时间  只到 年月日
     */
    public static String getSignApplyTime(String date) {
        // Falls back the same way as getSignAppRovalTime, and the null check below also covers a
        // parse that returns null instead of throwing.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date mData = format.parse(date);
            if (mData == null) {
                return date;
            }
            SimpleDateFormat simpleDemo = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            return simpleDemo.format(mData);
        } catch (Exception e) {
            return date;
        }
    }


    /**
     * 补签类型
     */
    public static List<SelectRepairSignTypeBean> getSignBean() {
        List<SelectRepairSignTypeBean> list = new ArrayList<>();
        // The repair types reuse SIGN_START and SIGN_END as their ids, so a selection can be
        // compared against those constants.
        list.add(new SelectRepairSignTypeBean(SignClientUtil.SIGN_START, "补签上班"));
        list.add(new SelectRepairSignTypeBean(SignClientUtil.SIGN_END, "补签下班"));
        return list;
    }


    /**
     * @return 当前时间
     */
    public static String getSignTime() {
        // Builds an HH:mm string from the current clock with zero padding; for example, hour 9 and
        // minute 5 give 09:05.
        DateTime today = new DateTime();
        int hour = today.getHourOfDay();
        int min = today.getMinuteOfHour();
        String time;
        if (hour < 10) {
            time = "0" + hour;
        } else {
            time = hour + "";
        }
        time = time + ":";
        if (min < 10) {
            time = time + "0" + min;
        } else {
            time = time + min;
        }
        return time;
    }


    /**
     * @param endTime  结束时间
     * @param firstSignTime  开始时间
     * @return  当前时间比
     *
     */
    public static boolean isCurrentTimeCompareSignTime(String endTime, String firstSignTime, int hour) {
        // Returns true when now is outside the sign-in window, and false when now is inside it or
        // when parsing fails. Both times are HH:mm strings placed on today's date, and the window
        // opens hour hours before firstSignTime and closes at endTime. For example, start 08:00,
        // end 18:00 and hour 2 give a window from 06:00 to 18:00 today, so 05:00 and 19:00 return
        // true and 12:00 returns false.
        try {

            String substring = firstSignTime;
            String[] startTime = substring.split(":");
            Calendar startTimeCalendar = Calendar.getInstance();
            startTimeCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(startTime[0]));
            startTimeCalendar.set(Calendar.MINUTE, Integer.valueOf(startTime[1]));
            startTimeCalendar.set(Calendar.SECOND, 0);
            long startTimeLong = startTimeCalendar.getTimeInMillis();

            String substring1 = endTime;
            String[] endTimes = substring1.split(":");
            Calendar endTimeCalendar = Calendar.getInstance();
            endTimeCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endTimes[0]));
            endTimeCalendar.set(Calendar.MINUTE, Integer.valueOf(endTimes[1]));
            endTimeCalendar.set(Calendar.SECOND, 0);
            long endTimeLong = endTimeCalendar.getTimeInMillis();


            Date date = new Date();
            long time = date.getTime();
            long signInLong = startTimeLong - (hour * 3600 * 1000);
            long endToTomorrow = 0;
            // An end at or before the start means the window crosses midnight, so a second end one
            // day later is computed.
            if (endTimeLong <= startTimeLong || time > signInLong + (24 * 3600 * 1000)) {
                endToTomorrow = endTimeLong + 24 * 3600 * 1000;
            }

            if (endToTomorrow == 0) {
                if (time < signInLong || time > endTimeLong) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // For a window that crosses midnight, now must miss both today's window (from the
                // sign-in time to tomorrow's end) and yesterday's window (from one day before the
                // sign-in time to today's end). For example, with start 22:00, end 06:00 and hour
                // 1: at 03:00 yesterday's window, open since 21:00, still holds, so the result is
                // false; at 12:00 both windows are missed, so it is true; at 23:00 today's window
                // holds, so it is false.
                if ((time < signInLong || time > endToTomorrow) && (time < signInLong - (24 * 3600 * 1000) || time > endTimeLong)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * @param firstSignTime  开始时间
     * @param hour           时
     * @return 时间差
     */
    public static String getEarlySignTime(String firstSignTime, int hour) {
        // Subtracts hour from the hour part of firstSignTime, adds 24 if the result is negative,
        // and keeps the minute text, so 08:30 with 2 gives 6:30 and 01:15 with 3 gives 22:15. The
        // hour is not zero-padded. A result hour of 0, empty input, or unparsable input all give
        // an empty string.
        String newTime = "";
        if (!TextUtils.isEmpty(firstSignTime)) {
            try {
                String[] signTimes = firstSignTime.split(":");
                int hours = Integer.valueOf(signTimes[0]);
                hours = hours - hour;
                if (hours < 0) {
                    hours += 24;
                }
                if (hours != 0) {
                    newTime = hours + ":" + signTimes[1];
                } else {
                    newTime = "";
                }
            } catch (Exception e) {
            }
        }
        return newTime;
    }
}
