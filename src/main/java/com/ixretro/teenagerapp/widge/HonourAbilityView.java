/*
 * Custom-drawn radar chart set up through setters, each of which stores a value or changes a Paint
 * and then calls invalidate, so onDraw redraws with the new state. onDraw works out the web radius
 * from the view size and text size, then draws the rings and spokes, clamps the values, and draws
 * the cover, dots, titles and centre score. The polygon, x and y helpers share one angle
 * convention, so every shape lines up on the same axes.
 */
package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart of a student's abilities: dataCount axes from the top, clockwise, each with its
 * title outside the web and its value (0..1) as a dot on the axis. The values are joined into a
 * filled cover; the centre shows their average as a score out of 100. All setters chain.
 */
public class HonourAbilityView extends View {

    /**
     * Number of concentric rings in the web, at 1/4, 2/4, 3/4 and the full radius.
     */
    private static final int LEVELS = 4;

    /**
     * Axis count; below 3 nothing is drawn, because onDraw returns early.
     */
    private int dataCount = 6;
    private float[] datas = new float[0];
    private String[] titles = new String[0];

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coverLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius = 6;

    public HonourAbilityView(Context context) {
        this(context, null);
    }

    public HonourAbilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
        // setDotColor also colours the centre score, and setCoverColor works out the fill alpha,
        // so both are called here rather than setting the paints directly.
        setDotColor(Color.rgb(255, 140, 0));
        dotPaint.setStrokeWidth(2);
        coverPaint.setStyle(Paint.Style.FILL);
        coverLinePaint.setStyle(Paint.Style.STROKE);
        setCoverColor(Color.rgb(255, 140, 0));
        coverLinePaint.setStrokeWidth(3);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(30);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(60);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setFakeBoldText(true);
    }

    public HonourAbilityView setDataCount(int dataCount) {
        this.dataCount = dataCount;
        invalidate();
        return this;
    }

    public HonourAbilityView setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
        return this;
    }

    public HonourAbilityView setLineStrokeWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
        return this;
    }

    /**
     * Also the colour of the centre score.
     */
    public HonourAbilityView setDotColor(int color) {
        dotPaint.setColor(color);
        centerPaint.setColor(color);
        invalidate();
        return this;
    }

    public HonourAbilityView setDotRadius(int radius) {
        dotRadius = radius;
        invalidate();
        return this;
    }

    public HonourAbilityView setDotStrokeWidth(int width) {
        dotPaint.setStrokeWidth(width);
        invalidate();
        return this;
    }

    public HonourAbilityView setDotPaintStyle(Paint.Style style) {
        dotPaint.setStyle(style);
        invalidate();
        return this;
    }

    /**
     * The cover outline takes this colour; its fill takes it at 40% opacity.
     */
    public HonourAbilityView setCoverColor(int color) {
        coverLinePaint.setColor(color);
        coverPaint.setColor(color);
        // setAlpha must follow setColor, which resets the alpha. Both use 0..255: an opaque colour
        // (255) gives 102 for the fill, and a half-transparent one (128) gives 51.
        coverPaint.setAlpha(Color.alpha(color) * 2 / 5);
        invalidate();
        return this;
    }

    public HonourAbilityView setCoverStrokeWidth(int width) {
        coverLinePaint.setStrokeWidth(width);
        invalidate();
        return this;
    }

    public HonourAbilityView setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
        return this;
    }

    public HonourAbilityView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public HonourAbilityView setCenterTextSize(int size) {
        centerPaint.setTextSize(size);
        invalidate();
        return this;
    }

    public HonourAbilityView setDatas(float[] datas) {
        // null becomes an empty array, so onDraw can read its length without a null check.
        this.datas = datas == null ? new float[0] : datas;
        invalidate();
        return this;
    }

    public HonourAbilityView setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = dataCount;
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room outside the web for two characters of title.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2.5f;
        // Example: a 600 x 600 view with 30 px text gives 300 - 75 = 225; a view too small for the
        // labels draws nothing.
        if (radius <= 0) {
            return;
        }
        double step = 2 * Math.PI / n;

        for (int level = 1; level <= LEVELS; level++) {
            canvas.drawPath(polygon(cx, cy, radius * level / LEVELS, n, step, null), linePaint);
        }
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, step), y(cy, radius, i, step), linePaint);
        }

        float[] values = new float[n];
        float sum = 0;
        for (int i = 0; i < n; i++) {
            // Values are clamped to 0..1 and axes without data count as 0, so the average is taken
            // over all n axes, not over datas.length.
            values[i] = i < datas.length ? Math.max(0f, Math.min(1f, datas[i])) : 0f;
            sum += values[i];
        }
        Path cover = polygon(cx, cy, radius, n, step, values);
        canvas.drawPath(cover, coverPaint);
        canvas.drawPath(cover, coverLinePaint);
        for (int i = 0; i < n; i++) {
            // Each dot sits at its own fraction of the radius along its axis, on a corner of the
            // cover.
            canvas.drawCircle(x(cx, radius * values[i], i, step), y(cy, radius * values[i], i, step), dotRadius, dotPaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so that the middle of the text, not its baseline, sits on the label
        // point.
        float textOffset = (-fm.ascent - fm.descent) / 2;
        for (int i = 0; i < n && i < titles.length; i++) {
            // Labels sit 1.3 text sizes outside the web; with the example above, 225 + 39 = 264.
            float r = radius + textPaint.getTextSize() * 1.3f;
            canvas.drawText(titles[i] == null ? "" : titles[i], x(cx, r, i, step), y(cy, r, i, step) + textOffset, textPaint);
        }

        Paint.FontMetrics cfm = centerPaint.getFontMetrics();
        // The score is the mean of the clamped values times 100, rounded: six axes with data {1,
        // 0.5} give 1.5 / 6 * 100 = 25.
        canvas.drawText(String.valueOf(Math.round(sum / n * 100)), cx, cy + (-cfm.ascent - cfm.descent) / 2, centerPaint);
    }

    /**
     * Closed n-gon around the centre. With scale null every corner is at radius; otherwise corner
     * i is at radius * scale[i], so scale then needs at least n entries.
     */
    private Path polygon(float cx, float cy, float radius, int n, double step, float[] scale) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float r = scale == null ? radius : radius * scale[i];
            if (i == 0) {
                path.moveTo(x(cx, r, i, step), y(cy, r, i, step));
            } else {
                path.lineTo(x(cx, r, i, step), y(cy, r, i, step));
            }
        }
        path.close();
        return path;
    }

    /**
     * Axis 0 points straight up and the angle grows clockwise on screen: sin gives the x offset,
     * and the cos term is subtracted because screen y grows downward. Axis 1 of six lies up and to
     * the right, at (cx + 0.866r, cy - 0.5r).
     */
    private static float x(float cx, float r, int i, double step) {
        return (float) (cx + r * Math.sin(i * step));
    }

    private static float y(float cy, float r, int i, double step) {
        return (float) (cy - r * Math.cos(i * step));
    }
}
