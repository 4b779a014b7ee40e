package com.zc.clb.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间工具类.
 * The screens show and send dates as "yyyy-MM-dd" (date pickers, search ranges) and date-times as
 * "yyyy-MM-dd HH:mm" (the foster form's two time pickers, list rows). The server gives times as
 * Unix seconds in decimal text.
 */
public class TimeUtils {

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * A Unix-seconds value inside a text, e.g. "预约日期：1700000000". Nine digits or more: every
     * time after 1973.
     */
    private static final Pattern SECONDS_IN_TEXT = Pattern.compile("\\d{9,}");

    private static final String[] UNITS = {"天", "小时", "分钟", "秒"};
    private static final String[] UNITS_SHORT = {"天", "时", "分", "秒"};
    private static final long[] UNIT_MILLIS = {86400000L, 3600000L, 60000L, 1000L};

    /**
     * A new format per call: SimpleDateFormat is not thread-safe and holders call these from
     * timer-posted runnables.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 今天, yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return getDate(new Date());
    }

    /**
     * 本月第一天, yyyy-MM-dd (统计的默认开始日期)
     */
    public static String getFirstDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getDate(calendar.getTime());
    }

    /**
     * 日期, yyyy-MM-dd
     */
    public static String getDate(Date date) {
        return format(PATTERN_DATE).format(date);
    }

    /**
     * Unix 秒 → yyyy-MM-dd HH:mm; null 时为 ""
     */
    public static String getTimeStrDate(Long seconds) {
        if (seconds == null) {
            return "";
        }
        return format(PATTERN_DATE_TIME).format(new Date(seconds * 1000));
    }

    /**
     * Unix 秒(文本) → yyyy-MM-dd.
     * Empty text, "0" or a negative value (no time set) gives "". A text holding the seconds after
     * a label, as the booking dialog's "预约日期：" title does, keeps the label and has the number
     * replaced by its date. Any other text is returned as it is.
     */
    public static String getYMDFromLong(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        String text = seconds.trim();
        if (text.matches("-?\\d+")) {
            long value = Long.parseLong(text);
            return value <= 0 ? "" : format(PATTERN_DATE).format(new Date(value * 1000));
        }
        Matcher matcher = SECONDS_IN_TEXT.matcher(seconds);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String date = format(PATTERN_DATE).format(new Date(Long.parseLong(matcher.group()) * 1000));
            matcher.appendReplacement(sb, date);
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 注册时间 → yyyy-MM-dd. Takes Unix seconds, or a date text such as "2018-05-06 10:20:30"
     * whose date part is kept. Text that is neither is returned as it is.
     */
    public static String getYMD(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String text = time.trim();
        if (text.matches("\\d+")) {
            return getYMDFromLong(text);
        }
        Date date = parse(text, PATTERN_DATE);
        return date == null ? time : getDate(date);
    }

    /**
     * 时间差, 如 "2天3小时4分钟5秒": the span from millis1 to millis0, in the first `precision` units
     * of 天/小时/分钟/秒 (1 to 4), leaving out units that are 0. A span under the smallest unit reads
     * "0秒" (or "0" + that unit); a negative span counts as 0.
     */
    public static String getFitTimeSpan(long millis0, long millis1, int precision) {
        int units = clampPrecision(precision);
        long span = Math.max(0, millis0 - millis1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < units; i++) {
            long count = span / UNIT_MILLIS[i];
            span -= count * UNIT_MILLIS[i];
            if (count > 0) {
                sb.append(count).append(UNITS[i]);
            }
        }
        if (sb.length() == 0) {
            sb.append(0).append(UNITS[units - 1]);
        }
        return sb.toString();
    }

    /**
     * 倒计时, 如 "02 天 03 时 04 分 05 秒": every one of the first `precision` units of 天/时/分/秒,
     * two digits and a one-character unit, each followed by a space except the last. A negative
     * span counts as 0. With a space put before it, each number fills one four-character block
     * that {@link TextViewUtil#setTextStyle} highlights, with the unit between blocks.
     */
    public static String getFitTimeSpanSpace(long millis0, long millis1, int precision) {
        int units = clampPrecision(precision);
        long span = Math.max(0, millis0 - millis1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < units; i++) {
            long count = span / UNIT_MILLIS[i];
            span -= count * UNIT_MILLIS[i];
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format(Locale.CHINA, "%02d", count)).append(' ').append(UNITS_SHORT[i]);
        }
        return sb.toString();
    }

    private static int clampPrecision(int precision) {
        return Math.max(1, Math.min(UNITS.length, precision));
    }

    /**
     * 选择日期, 结果 yyyy-MM-dd 写入 textView. The picker opens on the date already in the view, or
     * today; an empty title leaves the dialog untitled.
     */
    public static void showTime(Context context, final TextView textView, String title) {
        Calendar calendar = initialCalendar(textView, PATTERN_DATE);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                textView.setText(getDate(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * 选择日期和时间, 结果 yyyy-MM-dd HH:mm 写入 textView: a date picker, then a 24-hour time
     * picker. Cancelling either leaves the view as it was.
     */
    public static void showTime2(final Context context, final TextView textView, final String title) {
        final Calendar calendar = initialCalendar(textView, PATTERN_DATE_TIME);
        DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                TimePickerDialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(year, month, dayOfMonth, hourOfDay, minute, 0);
                        textView.setText(format(PATTERN_DATE_TIME).format(picked.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                if (!TextUtils.isEmpty(title)) {
                    timeDialog.setTitle(title);
                }
                timeDialog.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!TextUtils.isEmpty(title)) {
            dateDialog.setTitle(title);
        }
        dateDialog.show();
    }

    /**
     * The time shown in the view (full pattern, else its date part), or now.
     */
    private static Calendar initialCalendar(TextView textView, String pattern) {
        Calendar calendar = Calendar.getInstance();
        String text = textView.getText() == null ? "" : textView.getText().toString().trim();
        Date date = parse(text, pattern);
        if (date == null) {
            date = parse(text, PATTERN_DATE);
        }
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat format = format(pattern);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
