/*
 * Plain view that paints one grey ring, centred and sized to fit the smaller side of the view.
 */
package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixretro.teenagerapp.utils.AppUtils;

/**
 * The ring drawn around a catalogue row's play button. Nothing sets a progress on it, so it draws
 * the empty track only.
 */
public class CircularProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(AppUtils.dip2px(context, 2));
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // The stroke is centred on the circle, so half of it lies outside the radius; subtracting
        // the whole stroke keeps the ring inside the view. Example: 48 px wide with a 6 px stroke
        // gives radius 21 and an outer edge at 24.
        float radius = (Math.min(getWidth(), getHeight()) - stroke) / 2f;
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, trackPaint);
        }
    }
}
