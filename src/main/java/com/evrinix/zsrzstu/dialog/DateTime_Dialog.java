/*
 * Builds an AlertDialog whose scrollable view stacks a DatePicker above a 24-hour TimePicker,
 * presets both from the given Calendar and shows the dialog from the constructor. The caller
 * attaches a listener afterwards through the chained setter. The OK button reads the pickers only
 * at click time, so the listener can be set any time before that click, and Cancel just dismisses.
 */
package com.evrinix.zsrzstu.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 选择日期和时间的对话框，创建即显示
 */
public class DateTime_Dialog {

    public interface OnDateTimeSetListener {
        /** month 从 0 开始，与 Calendar.MONTH 一致 */
        void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute);
    }

    /**
     * Not final, and set after construction; if it is still null when OK is pressed, the choice is
     * dropped without notice.
     */
    private OnDateTimeSetListener listener;
    private final AlertDialog dialog;

    public DateTime_Dialog(Context context, Calendar calendar) {
        final DatePicker datePicker = new DatePicker(context);
        // Passing a null listener means date changes are read back only on OK, not reported as
        // they happen.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // HOUR_OF_DAY yields 0 to 23, which matches the 24-hour view; for example, 15:30 presets
        // the hour to 15 and the minute to 30.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        // The scroll view keeps both pickers reachable when the screen is too short for them.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        dialog = new AlertDialog.Builder(context)
                .setTitle("请选择时间")
                .setView(scroll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.onDateTimeSet(datePicker, timePicker, datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public DateTime_Dialog setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        this.listener = listener;
        return this;
    }
}
