/*
 * Stand-in for io.github.controlwear.virtual.joystick.android.JoystickView (the virtual-joystick
 * library). The package registry serves no artifact of it, so this small joystick is written from
 * the app's calls.
 */
package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A base circle with a smaller button that follows the finger (kept inside the base). Each touch
 * reports angle in degrees 0..359 (0 = right, counter-clockwise, up = 90) and strength 0..100
 * (distance from the centre in percent of the base radius); lifting the finger re-centres the
 * button and reports (0, 0).
 */
public class JoystickView extends View {

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMoveListener listener;
    /** Button offset from the centre, in pixels (screen axes: y grows downward). */
    private float buttonDx, buttonDy;

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaint.setColor(Color.rgb(0xCF, 0xD8, 0xDC));
        buttonPaint.setColor(Color.rgb(0x26, 0x32, 0x38));
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    private float buttonRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.3f;
    }

    /** The base radius, leaving room for the button so it is never drawn outside the view. */
    private float baseRadius() {
        return Math.max(1f, Math.min(getWidth(), getHeight()) / 2f - buttonRadius());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the smaller of the two offered sizes, 200dp when nothing limits it.
        int fallback = (int) (200 * getResources().getDisplayMetrics().density);
        int size = Math.min(offered(widthMeasureSpec, fallback), offered(heightMeasureSpec, fallback));
        if (size == Integer.MAX_VALUE) size = fallback;
        setMeasuredDimension(size, size);
    }

    private static int offered(int spec, int fallback) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : resolveSize(fallback, spec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, baseRadius(), basePaint);
        canvas.drawCircle(cx + buttonDx, cy + buttonDy, buttonRadius(), buttonPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveButtonTo(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                buttonDx = 0;
                buttonDy = 0;
                invalidate();
                if (listener != null) listener.onMove(0, 0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveButtonTo(float dx, float dy) {
        float radius = baseRadius();
        double distance = Math.hypot(dx, dy);
        if (distance > radius) {
            dx = (float) (dx * radius / distance);
            dy = (float) (dy * radius / distance);
        }
        buttonDx = dx;
        buttonDy = dy;
        invalidate();
        // Screen y grows downward, so flip it to get the counter-clockwise angle.
        int angle = (int) Math.round(Math.toDegrees(Math.atan2(-dy, dx)));
        angle = ((angle % 360) + 360) % 360;
        int strength = (int) Math.round(Math.min(100.0, 100.0 * distance / radius));
        if (listener != null) listener.onMove(angle, strength);
    }
}
