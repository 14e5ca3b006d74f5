/*
 * Flow layout that measures each visible child with its margins, then places the children in rows
 * that break when the next child would pass the padded width. onMeasure and onLayout run the same
 * line-breaking walk, so they must stay in step: measure adds the rows up into the view's size,
 * and layout turns the same positions into child bounds. The layout-params overrides make every
 * child carry MarginLayoutParams, which both passes cast to.
 */
package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixretro.teenagerapp.utils.AppUtils;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit (tags).
 * Children are spaced SPACING_DP apart, plus their own margins.
 */
public class AutoNextView extends ViewGroup {

    private static final int SPACING_DP = 8;
    /**
     * Gap in pixels between neighbours on a line and between lines, fixed at construction.
     */
    private final int spacing;

    public AutoNextView(Context context) {
        this(context, null);
    }

    public AutoNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = AppUtils.dip2px(context, SPACING_DP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width there is no line to fill, so all children go on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxLine = widthSize - getPaddingLeft() - getPaddingRight();

        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that starts a line is never moved down, even if it is wider than the line,
            // so no empty lines appear. Example: maxLine 300, x at 250 after spacing, a child 80
            // wide gives 330 > 300, so it starts a new line.
            if (x > 0 && bounded && x + w > maxLine) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            // widest is taken before the trailing spacing is added, so the last child on a line
            // adds no gap to the width.
            widest = Math.max(widest, x);
            x += spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Height is the top of the last line plus that line's height, with no spacing below it.
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLine = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as in onMeasure, tested against the width the layout actually got.
            if (x > 0 && x + w > maxLine) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            // The bounds leave out the margins, which only shift the child within its slot.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
