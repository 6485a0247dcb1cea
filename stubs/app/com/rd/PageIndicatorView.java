/*
 * Stand-in for com.rd.PageIndicatorView (the PageIndicatorView library). The package registry
 * serves no artifact of it, so this small dot row is written from the app's calls.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One dot per page in a row; the selected dot is larger and coloured. */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The radius and gap are fixed at 4dp and 8dp here; the library's own piv_ XML attributes
        // are not read from attrs.
        radius = 4 * density;
        gap = 8 * density;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = Math.max(0, Math.min(selection, this.count - 1));
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(selection, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the selected dot, drawn 1.5 times larger.
        float big = radius * 1.5f;
        int w = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap + 2 * (big - radius))
                + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(2 * big) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) return;
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            boolean chosen = i == selection;
            paint.setColor(chosen ? Color.rgb(0x21, 0x96, 0xF3) : Color.rgb(0xBD, 0xBD, 0xBD));
            canvas.drawCircle(x, cy, chosen ? radius * 1.5f : radius, paint);
            x += 2 * radius + gap;
        }
    }
}
