package com.ixretro.teenagerapp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a TextView once a second. startCount(tv, 60, "重发") is the SMS-code button:
 * it shows "重发(59s)" and takes no taps until the end. startCount(tv, millis, pattern, suffix)
 * shows the time left in the pattern, e.g. "M月d天HH时mm分ss秒". The listener runs at the end.
 * A new start replaces the running count; a screen that closes early calls cancel.
 */
public class CountDownManager {

    public interface OnFinishedListener {
        void onFinished();
    }

    private CountDownTimer timer;
    private OnFinishedListener onFinishedListener;

    public void setOnFinishedListener(OnFinishedListener listener) {
        this.onFinishedListener = listener;
    }

    public void startCount(final TextView tv, int seconds, final String text) {
        tv.setEnabled(false);
        start(tv, seconds * 1000L, new Formatter() {
            @Override
            public String format(long millisLeft) {
                if (millisLeft <= 0) {
                    return text;
                }
                return text + "(" + ((millisLeft + 999) / 1000) + "s)";
            }
        }, true);
    }

    public void startCount(final TextView tv, long millis, final String pattern, final String text) {
        start(tv, millis, new Formatter() {
            @Override
            public String format(long millisLeft) {
                return formatDuration(millisLeft, pattern) + (text == null ? "" : text);
            }
        }, false);
    }

    private interface Formatter {
        String format(long millisLeft);
    }

    /** Stops a running count where it stands; the end listener does not run. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void start(final TextView tv, long millis, final Formatter formatter, final boolean reEnable) {
        cancel();
        tv.setText(formatter.format(millis));
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(formatter.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timer = null;
                if (reEnable) {
                    tv.setText(formatter.format(0));
                    tv.setEnabled(true);
                }
                if (onFinishedListener != null) {
                    onFinishedListener.onFinished();
                }
            }
        };
        timer.start();
    }

    /**
     * Fills a pattern with the parts of a duration: M months (of 30 days), d days, H hours,
     * m minutes, s seconds. A doubled letter pads to two digits; other characters are kept.
     */
    static String formatDuration(long millis, String pattern) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long days = totalSeconds / 86400;
        long months = 0;
        if (pattern.indexOf('M') >= 0) {
            months = days / 30;
            days = days % 30;
        }
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;

        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int j = i;
            while (j < pattern.length() && pattern.charAt(j) == c) {
                j++;
            }
            long value;
            switch (c) {
                case 'M': value = months; break;
                case 'd': value = days; break;
                case 'H': value = hours; break;
                case 'm': value = minutes; break;
                case 's': value = seconds; break;
                default:
                    sb.append(pattern, i, j);
                    i = j;
                    continue;
            }
            String v = String.valueOf(value);
            for (int k = v.length(); k < j - i; k++) {
                sb.append('0');
            }
            sb.append(v);
            i = j;
        }
        return sb.toString();
    }
}
