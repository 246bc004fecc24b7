/*
 * The setters only store values: the date bounds and the selection go into Calendars, and the time
 * bounds are kept as minutes since midnight. show reads these once to build a new dialog, so a
 * setter call made later affects only the next show. The listener is read only when OK is pressed,
 * so it may be set after show.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the picker library's DateTimePicker: an AlertDialog holding the platform's
 * DatePicker (limited to the date range) and a 24-hour TimePicker, opened on the selected item.
 * OK reports the year, month (1-12), day, hour and minute as zero-padded text, the time held
 * within the time range. Months here are 1-12, as the callers' range setters use them; the mode
 * is always year-month-day hour:minute.
 */
public class DateTimePicker {
    private final Activity activity;
    private final Calendar rangeStart = Calendar.getInstance();
    private final Calendar rangeEnd = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private int timeStart = 0;
    private int timeEnd = 23 * 60 + 59;
    private OnYearMonthDayTimePickListener listener;

    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
        rangeStart.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        rangeEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }

    public void setDateRangeStart(int year, int month, int day) {
        rangeStart.set(year, month - 1, day, 0, 0, 0);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        rangeEnd.set(year, month - 1, day, 23, 59, 59);
    }

    public void setTimeRangeStart(int hour, int minute) {
        timeStart = hour * 60 + minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        timeEnd = hour * 60 + minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected.set(year, month - 1, day, hour, minute, 0);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(activity);
        datePicker.setMinDate(rangeStart.getTimeInMillis());
        datePicker.setMaxDate(rangeEnd.getTimeInMillis());
        Calendar day = selected.before(rangeStart) ? rangeStart : selected.after(rangeEnd) ? rangeEnd : selected;
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selected.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(layout);
        new AlertDialog.Builder(activity)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int time = Math.max(timeStart, Math.min(timeEnd, timePicker.getHour() * 60 + timePicker.getMinute()));
                        if (listener != null) {
                            listener.onDateTimePicked(String.valueOf(datePicker.getYear()), pad(datePicker.getMonth() + 1),
                                    pad(datePicker.getDayOfMonth()), pad(time / 60), pad(time % 60));
                        }
                    }
                })
                .show();
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
