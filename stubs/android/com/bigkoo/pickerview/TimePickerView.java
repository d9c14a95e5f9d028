// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a date-time picker
// dialog, built on android's DatePicker and TimePicker, whose 确定 button hands the chosen time
// to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** Which fields the picker shows; ALL is date and time. */
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnTimeSelectListener onTimeSelectListener;

    /**
     * type is not read, so the dialog always shows both date and time, as ALL does in the library.
     */
    public TimePickerView(Context context, Type type) {
        // Holo's pickers are the compact spinner kind.
        dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog);
        context = dialog.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(Boolean.TRUE);
        // There is only a confirm button, whereas the library's picker also has a cancel button.
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onTimeSelectListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    onTimeSelectListener.onTimeSelect(calendar.getTime());
                }
            }
        });
        layout.addView(datePicker);
        layout.addView(timePicker);
        layout.addView(sure);
        dialog.setContentView(layout);
    }

    /** Sets the time the picker shows; null shows the present time. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
