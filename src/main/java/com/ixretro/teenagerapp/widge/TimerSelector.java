package com.ixretro.teenagerapp.widge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog for a date field. show(tv, type) opens it on the date in tv (today if tv holds
 * none); OK hands the listener tv, the date in the pattern given to the constructor, its millis
 * and the type passed to show. The listener fills the field.
 */
public class TimerSelector {

    public interface OnOkClickListener {
        void onOkClick(TextView tv, String resultString, long resultLong, int type);
    }

    private final Activity activity;
    private final String pattern;
    private OnOkClickListener okClickListener;
    private DatePickerDialog dialog;

    public TimerSelector(Activity activity, String pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    public void setOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void show(final TextView tv, final int type) {
        Calendar calendar = Calendar.getInstance();
        CharSequence current = tv.getText();
        if (current != null && current.length() > 0) {
            try {
                calendar.setTime(format().parse(current.toString()));
            } catch (ParseException e) {
                // not a date in this pattern: start on today
            }
        }
        dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (okClickListener != null) {
                    okClickListener.onOkClick(tv, format().format(picked.getTime()), picked.getTimeInMillis(), type);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Titles the dialog currently shown (callers set it right after show).
     */
    public void setTitle(String title) {
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    private SimpleDateFormat format() {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }
}
