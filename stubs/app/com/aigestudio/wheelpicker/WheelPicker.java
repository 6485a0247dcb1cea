/*
 * Stand-in for com.aigestudio.wheelpicker.WheelPicker (the WheelPicker library). The package
 * registry serves no artifact of it, so this small vertical wheel is written from the app's calls.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A vertical wheel of text items: the selected item large in the middle, two neighbours each side. */
public class WheelPicker extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private int selected;
    private boolean dragging;
    private float downY;
    private int dragPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is fixed at 22sp and five rows are always shown here; attrs goes only to
        // View, so the library's own wheel_ XML attributes, such as item text size or visible item
        // count, are not read.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the items; each is shown through toString(). The selection is clamped to the new list. */
    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            for (Object o : data) items.add(String.valueOf(o));
        }
        selected = clamp(selected);
        dragging = false;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setSelectedItemPosition(int position) {
        selected = clamp(position);
        dragging = false;
        invalidate();
    }

    /** The item now in the middle: the dragged-to item during a drag, else the selected one. */
    public int getCurrentItemPosition() {
        return dragging ? dragPosition : selected;
    }

    private int clamp(int position) {
        if (items.isEmpty()) return Math.max(0, position);
        return Math.max(0, Math.min(items.size() - 1, position));
    }

    private float rowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? (float) h / VISIBLE_ROWS : textSize * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float widest = paint.measureText("00");
        for (String s : items) widest = Math.max(widest, paint.measureText(s));
        int w = (int) (widest + textSize) + getPaddingLeft() + getPaddingRight();
        int h = (int) (textSize * 1.6f * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float row = rowHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int middle = getCurrentItemPosition();
        int half = VISIBLE_ROWS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = middle + offset;
            if (index < 0 || index >= items.size()) continue;
            int distance = Math.abs(offset);
            paint.setTextSize(textSize * (distance == 0 ? 1f : distance == 1 ? 0.75f : 0.6f));
            paint.setColor(distance == 0 ? Color.BLACK : Color.argb(distance == 1 ? 140 : 70, 0, 0, 0));
            float baseline = cy + offset * row - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(index), cx, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragPosition = selected;
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                followFinger(event.getY());
                return true;
            // Lifting the finger jumps straight to the dragged-to item, with no fling or settle
            // animation, unlike the library, which scrolls on after release.
            case MotionEvent.ACTION_UP:
                if (!dragging) return false;
                followFinger(event.getY());
                boolean tap = dragPosition == selected;
                selected = dragPosition;
                dragging = false;
                invalidate();
                if (tap) performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return dragging;
        }
    }

    /** Dragging up brings later items into the middle: one item per row height of travel. */
    private void followFinger(float y) {
        int position = clamp(selected + Math.round((downY - y) / rowHeight()));
        if (position != dragPosition) {
            dragPosition = position;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
