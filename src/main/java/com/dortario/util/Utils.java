package com.dortario.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.text.Transliterator;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortario.common.ChargeModuleConfigBean;
import com.dortario.common.GroupMemberInfo;
import com.dortario.common.JgjAddrList;
import com.dortario.common.WechatCustomerConfigBean;
import com.dortario.network.NetWorkRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.torlanex.telephonebook.bean.TelephoneBookBean;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Helpers shared by the screens: html colouring, spans, number and date text, list helpers,
 * contacts sorted by pinyin and small stored settings.
 */
public class Utils {
    private static final long FAST_CLICK_TIME = 500;
    private static long lastClickTime;
    private static long lastClickTimeForNoCompany;

    /** Text in the given colour as html, e.g. getHtml("#666666", "a") is "<font color='#666666'>a</font>". */
    public static String getHtml(String color, String text) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String getHtmlColor666666(String text) {
        return getHtml("#666666", text);
    }

    public static String getHtmlColor000000(String text) {
        return getHtml("#000000", text);
    }

    /** The text with its first occurrence of selected in the colour. */
    public static SpannableStringBuilder setSelectedFontChangeColor(String content, String selected, int color) {
        return setSelectedFontChangeColor(content, selected, color, false);
    }

    /** The text with its first occurrence of selected in the colour, bold when bold is set. */
    public static SpannableStringBuilder setSelectedFontChangeColor(String content, String selected, int color, boolean bold) {
        return setSelectedFontChangeColor(content, selected == null ? null : Collections.singletonList(selected), color, bold);
    }

    /** The text with the first occurrence of each of the selected parts in the colour. */
    public static SpannableStringBuilder setSelectedFontChangeColor(String content, List<String> selected, int color, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (content == null || selected == null) {
            return builder;
        }
        for (String part : selected) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            int start = content.indexOf(part);
            if (start < 0) {
                continue;
            }
            int end = start + part.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The text with selected in the colour and the size (px). */
    public static SpannableStringBuilder setSelectedFontSizeColor(String content, String selected, int color, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (content == null || TextUtils.isEmpty(selected)) {
            return builder;
        }
        int start = content.indexOf(selected);
        if (start >= 0) {
            int end = start + selected.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** Shows text in the view with every occurrence of filter in the app's red. */
    public static void setFileterSpan(TextView textView, String text, String filter) {
        if (text == null) {
            textView.setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(filter)) {
            int from = 0;
            int index;
            while ((index = text.indexOf(filter, from)) >= 0) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4E4E")), index, index + filter.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = index + filter.length();
            }
        }
        textView.setText(builder);
    }

    /** Marks a form title as required: the title followed by a red "*". */
    public static void setEditViewMustSelectText(TextView textView, String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        int start = builder.length();
        builder.append("*");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4E4E")), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /** Marks the title already in the view as required. */
    public static void setRequiredForTextTitle(TextView textView) {
        CharSequence text = textView.getText();
        String title = text == null ? "" : text.toString();
        if (title.endsWith("*")) {
            return;
        }
        setEditViewMustSelectText(textView, title);
    }

    /** Drops the zeros after the decimal point of a number, e.g. "8.50" gives "8.5" and "8.0" gives "8". */
    public static String replaceZreo(String value) {
        if (value == null || !value.matches("-?\\d+\\.\\d*")) {
            return value;
        }
        return value.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** The number with two decimals, e.g. 12.5 gives "12.50". */
    public static String m2(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String m2(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            return m2(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** Two decimals for a number that may be missing; missing or zero gives "". */
    public static String m2PackSafeEmptyAndZeroFriendly(Object value) {
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return "";
        }
        try {
            BigDecimal decimal = new BigDecimal(value.toString());
            if (decimal.compareTo(BigDecimal.ZERO) == 0) {
                return "";
            }
            return new DecimalFormat("0.00").format(decimal);
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }

    /** Up to four decimals for a number that may be missing; missing gives "". */
    public static String m4PackSafeEmpty(Object value) {
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return "";
        }
        try {
            return new DecimalFormat("0.####").format(new BigDecimal(value.toString()));
        } catch (NumberFormatException e) {
            return value.toString();
        }
    }

    /** A quantity with up to three decimals, e.g. 2.5 gives "2.5". */
    public static String m3Count(double value) {
        return new DecimalFormat("0.###").format(value);
    }

    /** A quantity with up to four decimals. */
    public static String quantities(double value) {
        return new DecimalFormat("0.####").format(value);
    }

    /** A number without a trailing ".0", e.g. 12.0 gives "12". */
    public static String NoZero(double value) {
        return replaceZreo(BigDecimal.valueOf(value).toPlainString());
    }

    public static String NoZero(String value) {
        return replaceZreo(value);
    }

    /** The number with thousands separators, e.g. "1234567" gives "1,234,567". */
    public static String setQianFenWei(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** The unread count as shown on a badge: above 99 is "99+". */
    public static String setMessageCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * The time of a message (seconds): today "HH:mm", yesterday "昨天 HH:mm", this year
     * "MM-dd HH:mm", else "yyyy-MM-dd HH:mm".
     */
    public static String simpleMessageForDate(long seconds) {
        return messageDate(seconds, true);
    }

    /** The time of a conversation in the list (seconds): today "HH:mm", yesterday "昨天", this year "MM-dd", else "yyyy-MM-dd". */
    public static String simpleMessageForDateList(long seconds) {
        return messageDate(seconds, false);
    }

    private static String messageDate(long seconds, boolean withTime) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000);
        Calendar today = Calendar.getInstance();
        Date date = time.getTime();
        if (sameDay(time, today)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(time, yesterday)) {
            return withTime ? "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date) : "昨天";
        }
        if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat(withTime ? "MM-dd HH:mm" : "MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Limits the input to intLength digits before the point and decimalLength after it. */
    public static void setEditTextDecimalNumberLength(EditText editText, int intLength, int decimalLength) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int point = text.indexOf('.');
                if (point >= 0) {
                    if (text.length() - point - 1 > decimalLength) {
                        s.delete(point + decimalLength + 1, text.length());
                    } else if (point > intLength) {
                        s.delete(intLength, point);
                    }
                } else if (text.length() > intLength) {
                    s.delete(intLength, text.length());
                }
            }
        });
    }

    public static void setBackGround(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void removeLoadCallBack(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /** Opens the bottom sheet at full height. */
    public static void setBottomDialogPeekHeight(BottomSheetDialog dialog) {
        if (dialog == null) {
            return;
        }
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(dialog.getContext().getResources().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** A double tap within the click time on any button. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }

    /** A second tap within the click time on the no-company notice, kept apart from other buttons. */
    public static boolean isFastDoubleClickForNoCompany() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTimeForNoCompany < FAST_CLICK_TIME;
        lastClickTimeForNoCompany = now;
        return fast;
    }

    public static <T, R> List<R> map(List<T> list, Function<T, R> function) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(function.apply(item));
            }
        }
        return result;
    }

    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static <T> T find(List<T> list, Predicate<T> predicate) {
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The upper-case initial of the text's pinyin, or "#" when it does not start with a letter. */
    static String sortLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, 1);
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
        String letter = TextUtils.isEmpty(latin) ? "#" : latin.substring(0, 1).toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    private static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }

    /** Sets each member's sort letter from the pinyin of the name and sorts A-Z with "#" last. */
    public static void setPinYinAndSort(List<GroupMemberInfo> list) {
        if (list == null) {
            return;
        }
        for (GroupMemberInfo info : list) {
            info.setSortLetters(sortLetter(info.getReal_name()));
        }
        Collections.sort(list, (a, b) -> compareLetters(a.getSortLetters(), b.getSortLetters()));
    }

    /** Same as setPinYinAndSort for the address-book entries. */
    public static void setPinYinAndSortContacts(List<JgjAddrList> list) {
        if (list == null) {
            return;
        }
        for (JgjAddrList info : list) {
            info.setSortLetters(sortLetter(info.getReal_name()));
        }
        Collections.sort(list, (a, b) -> compareLetters(a.getSortLetters(), b.getSortLetters()));
    }

    /** Same as setPinYinAndSort for the phone-book entries, by user name. */
    public static void setTelephonePinYinAndSort(List<TelephoneBookBean> list) {
        if (list == null) {
            return;
        }
        for (TelephoneBookBean info : list) {
            info.setSortLetters(sortLetter(info.getUsername()));
        }
        Collections.sort(list, (a, b) -> compareLetters(a.getSortLetters(), b.getSortLetters()));
    }

    /** The page url: an address as it is, a path on the H5 host. */
    public static String getUrl(String url) {
        if (url == null) {
            return NetWorkRequest.WEBURLS;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")) {
            return url;
        }
        return NetWorkRequest.WEBURLS + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** The marks that the app adds to the web views' user agent. */
    public static String getWebUserAgentString(Context context) {
        return ";manage;ver=" + AppUtils.getVersionName(context) + ";infover=" + SPUtils.get(context, "infover", "", SPUtils.FILE_NAME) + ";";
    }

    public static void setClipboardFirstContent(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        }
    }

    /** Saves the picture to the pictures folder and adds it to the gallery. */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static final String PRECISE_PID = "precise_pid";

    /** The "uid_pid" marks of recruitments whose matched workers are unread. */
    public static List<String> getPrecisePidData(Context context) {
        String stored = (String) SPUtils.get(context, PRECISE_PID, "", SPUtils.FILE_NAME);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    public static void removePrecisePid(Context context, String pid) {
        List<String> list = getPrecisePidData(context);
        if (list == null || !list.remove(pid)) {
            return;
        }
        SPUtils.put(context, PRECISE_PID, TextUtils.join(",", list), SPUtils.FILE_NAME);
    }

    /** The stored paid-module config, or null. */
    public static ChargeModuleConfigBean getChargeModelConfigData(Context context) {
        String json = (String) SPUtils.get(context, "charge_module_config", "", SPUtils.FILE_NAME);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, ChargeModuleConfigBean.class);
    }

    /** The stored WeChat service config as "switch" (1 when shown on worker pages) and "wechat" (the account), or null. */
    public static Map<String, String> getWechatCountData(Context context) {
        String json = (String) SPUtils.get(context, "wechat_customer_config", "", SPUtils.FILE_NAME);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        WechatCustomerConfigBean bean = new Gson().fromJson(json, WechatCustomerConfigBean.class);
        if (bean == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        int isSwitch = bean.getWechat_customer_position_config() != null && bean.getWechat_customer_switch() == 1
                && bean.getWechat_customer_position_config().getWechat_customer_worker_detail_switch() == 1 ? 1 : 0;
        map.put("switch", String.valueOf(isSwitch));
        if (bean.getWechat_account_data() != null && bean.getWechat_account_data().getCommon_config() != null) {
            map.put("wechat", bean.getWechat_account_data().getCommon_config().getWechat_account());
        }
        return map;
    }

    /** Whether the province is Hong Kong, Taiwan or Macao. */
    public static boolean isHongKongTaiWanAoMen(String provinceName) {
        return provinceName != null && (provinceName.contains("香港") || provinceName.contains("台湾") || provinceName.contains("澳门"));
    }

    /** Whether the city is a municipality (its province and city share the name). */
    public static boolean isSpecialCity(String cityName) {
        return cityName != null && (cityName.contains("北京") || cityName.contains("上海") || cityName.contains("天津") || cityName.contains("重庆"));
    }

    /**
     * Checks the app store for a newer version. Stand-in: there is no update service here, so no update is offered.
     */
    public static void checkVersion(android.app.Activity activity, boolean showLatestTips, Object downloadListener, Object cancelListener) {
    }
}
