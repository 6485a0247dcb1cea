package com.velreza.hgdial;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * View that draws its drawable rotated about the content center and turns touch input into dial
 * rotation through dialMetrics. Layout-dependent geometry is computed lazily on the first onDraw
 * after viewIsSetup is cleared.
 */
public class HGDialV2 extends View implements View.OnTouchListener {

    /* These values allow centering of view contents relative to frame layout margins */

    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int contentWidth;
    private int contentHeight;

    /**
     * Cleared by requestLayout, onMeasure, onConfigurationChanged, setDrawable and
     * onDetachedFromWindow. While false, the next onDraw recomputes padding, margins, bounds and
     * centers.
     */
    private boolean viewIsSetup;

    float firstTouchX;
    float firstTouchY;
    private float secondTouchX;
    private float secondTouchY;
    private float touchOffsetX;
    private float touchOffsetY;
    private Drawable drawable;
    private boolean suppressInvalidate;
    private boolean useSingleFinger;
    private int touchPointerCount;
    private boolean isActive;
    /**
     * Pivot for canvas.rotate, in the view's own drawing coordinates. Margins are not included
     * here, unlike the center handed to angleWrapper.
     */
    private final Point rotationCenterPoint = new Point(0, 0);
    private final AngleWrapper angleWrapper = new AngleWrapper(new Point(0, 0));
    private final DialMetrics dialMetrics = new DialMetrics(this, angleWrapper);
    /**
     * This is the same instance dialMetrics fills, so every callback receives one shared object
     * that the next event overwrites.
     */
    private final HGDialInfo hgDialInfo = dialMetrics.hgDialInfo;
    /**
     * Zero means free rotation drawn from the texture angle. Any other value draws at
     * dialMetrics.angleSnapNext instead.
     */
    double angleSnap;

    public HGDialV2(Context context) {
        super(context);
        init(null, 0);
    }

    public HGDialV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
        // Only this constructor registers the view as its own touch listener. Views built with the
        // other two take input through sendTouchEvent unless a listener is set elsewhere.
        setOnTouchListener(this);
    }

    public HGDialV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Runs before attributes are read. It creates the fling handler once and copies defaults
        // from dialMetrics into the view's fields.
        setFields();

        // Make sure we can get focus and touch events.
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.hgdial, defStyle, 0);

        if (a.hasValue(R.styleable.hgdial_dialDrawable)) {
            drawable = a.getDrawable(
                    R.styleable.hgdial_dialDrawable);
            // Lets the drawable ask this view to redraw when its own state changes.
            drawable.setCallback(this);
        }

        // The TypedArray must be recycled once read; the drawable taken from it stays valid.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.viewIsSetup) {
            if (angleSnap == 0) {
                // Java keeps the sign of %, so only the fractional turn is used. For example, 1.25
                // gives 90 degrees and -1.25 gives -90 degrees, where positive is clockwise.
                canvas.rotate((float) (angleWrapper.getTextureAngle() % 1.0 * 360.0), rotationCenterPoint.x, rotationCenterPoint.y);
            } else {
                canvas.rotate((float) (dialMetrics.angleSnapNext * 360.0), rotationCenterPoint.x, rotationCenterPoint.y);
            }
            // A view built without dialDrawable has nothing to draw.
            if (drawable != null) {
                drawable.draw(canvas);
            }

        } else if (!this.viewIsSetup) {    // avoid computing until it is absolutely needed
            // Account for padding
            paddingLeft = getPaddingLeft();
            paddingTop = getPaddingTop();
            paddingRight = getPaddingRight();
            paddingBottom = getPaddingBottom();

            contentWidth = getWidth() - paddingLeft - paddingRight;
            contentHeight = getHeight() - paddingTop - paddingBottom;

            // The view must sit in a layout whose params are FrameLayout.LayoutParams; any other
            // type throws ClassCastException on this cast.
            this.leftMargin = ((FrameLayout.LayoutParams) this.getLayoutParams()).leftMargin;
            this.topMargin = ((FrameLayout.LayoutParams) this.getLayoutParams()).topMargin;
            this.rightMargin = ((FrameLayout.LayoutParams) this.getLayoutParams()).rightMargin;
            this.bottomMargin = ((FrameLayout.LayoutParams) this.getLayoutParams()).bottomMargin;

            // The content's centre inside the padding, in integer halves: a 301 px wide content area
            // with no padding pivots at x = 150.
            rotationCenterPoint.x = paddingLeft + contentWidth / 2;
            rotationCenterPoint.y = paddingTop + contentHeight / 2;

            int circleSqInset;

            // Set bounds for the drawable based on layout width, height
            if (contentWidth < contentHeight) {
                // Width is shorter dimension: inset drawable by half the difference along y-axis
                circleSqInset = (contentHeight - contentWidth) / 2;
                // The radius is half the shorter side, truncated to int.
                dialMetrics.imageRadius = (int) (contentWidth / 2F);
                if (drawable != null) drawable.setBounds(paddingLeft, paddingTop + circleSqInset,
                        paddingLeft + contentWidth,
                        paddingTop + contentHeight - circleSqInset);

            } else if (contentWidth >= contentHeight) {
                // Width is longer dimension OR equal: inset drawable by half the difference along x-axis
                circleSqInset = (contentWidth - contentHeight) / 2;
                dialMetrics.imageRadius = (int) (contentHeight / 2F);
                if (drawable != null) drawable.setBounds(paddingLeft + circleSqInset,
                        paddingTop,
                        paddingLeft + contentWidth - circleSqInset,
                        paddingTop + contentHeight);
            }

            // Diameter kept as a double for dialMetrics' calculations.
            dialMetrics.imageRadiusX2 = dialMetrics.imageRadius * 2;
            // Unlike rotationCenterPoint, this center is shifted by the left and top margins. For
            // example, 200x200 content with no padding and 16 px margins gives (116, 116).
            angleWrapper.setCenterPoint(new Point(rotationCenterPoint.x + this.leftMargin, rotationCenterPoint.y + this.topMargin));
            // Set before drawing, so later frames take the first branch until something clears the
            // flag.
            this.viewIsSetup = true;

            // The setup frame also draws, so the first layout does not show a blank dial.
            if (drawable != null) {
                if (angleSnap == 0) {
                    canvas.rotate((float) (angleWrapper.getTextureAngle() % 1.0 * 360.0), rotationCenterPoint.x, rotationCenterPoint.y);
                } else {
                    canvas.rotate((float) (dialMetrics.angleSnapNext * 360.0), rotationCenterPoint.x, rotationCenterPoint.y);
                }
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Callbacks receive the shared hgDialInfo after dialMetrics has updated it. hgTouchEvent sends
     * ACTION_POINTER_DOWN to onDown and ACTION_POINTER_UP to onUp.
     */
    public interface IHGDial {
        public void onMove(HGDialInfo hgDialInfo);

        public void onDown(HGDialInfo hgDialInfo);

        public void onPointerDown(HGDialInfo hgDialInfo);

        public void onUp(HGDialInfo hgDialInfo);

        public void onPointerUp(HGDialInfo hgDialInfo);
    }

    /**
     * Must be registered before touch input arrives, because hgTouchEvent calls it with no null
     * check.
     */
    IHGDial ihgDial;

    public void registerCallback(IHGDial hgDial) {
        this.ihgDial = hgDial;
    }

    public void unRegisterCallback() {
        this.ihgDial = null;
    }

    /**
     * set all fields to default values
     */
    void setFields() {

        // The handler is created only once and survives later calls to setFields.
        if (dialMetrics.flingAnimationHandler == null) {
            dialMetrics.flingAnimationHandler = new FlingAnimationHandler(dialMetrics, this);
        }

        isActive = false;
        viewIsSetup = false;
        // suppressInvalidate, useSingleFinger and angleSnap are copied from dialMetrics so the
        // view's copies start in agreement with it.
        suppressInvalidate = dialMetrics.suppressInvalidate;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingBottom = 0;
        contentWidth = 0;
        contentHeight = 0;
        leftMargin = 0;
        topMargin = 0;
        rightMargin = 0;
        bottomMargin = 0;
        useSingleFinger = dialMetrics.useSingleFinger;
        firstTouchX = 0;
        firstTouchY = 0;
        secondTouchX = 0;
        secondTouchY = 0;
        touchOffsetX = 0;
        touchOffsetY = 0;
        touchPointerCount = 0;
        angleSnap = dialMetrics.angleSnap;
    }

    /**
     * Records coordinates only when the pointer count matches the mode: exactly one pointer in
     * single-finger mode, exactly two otherwise. Any other count leaves the previous coordinates
     * in place.
     */
    private void setDownTouch(MotionEvent event) {
        try {
            touchPointerCount = event.getPointerCount();
            if (touchPointerCount == 1) {
                if (useSingleFinger) {
                    firstTouchX = event.getX(event.findPointerIndex(event.getPointerId(0))) + touchOffsetX;
                    firstTouchY = event.getY(event.findPointerIndex(event.getPointerId(0))) + touchOffsetY;
                    // The single-finger down position is also kept as the fling starting point.
                    dialMetrics.flingDownTouchX = firstTouchX;
                    dialMetrics.flingDownTouchY = firstTouchY;
                    hgDialInfo.setFirstTouchX(firstTouchX);
                    hgDialInfo.setFirstTouchY(firstTouchY);

                    // In single-finger mode the second point is parked at the offset, so it reads
                    // as the origin.
                    secondTouchX = touchOffsetX;
                    secondTouchY = touchOffsetY;
                }
            } else if (touchPointerCount == 2) {
                if (!useSingleFinger) {
                    firstTouchX = event.getX(event.findPointerIndex(event.getPointerId(0))) + touchOffsetX;
                    firstTouchY = event.getY(event.findPointerIndex(event.getPointerId(0))) + touchOffsetY;
                    secondTouchX = event.getX(event.findPointerIndex(event.getPointerId(1))) + touchOffsetX;
                    secondTouchY = event.getY(event.findPointerIndex(event.getPointerId(1))) + touchOffsetY;

                    hgDialInfo.setFirstTouchX(firstTouchX);
                    hgDialInfo.setFirstTouchY(firstTouchY);

                    hgDialInfo.setSecondTouchX(secondTouchX);
                    hgDialInfo.setSecondTouchY(secondTouchY);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Pointer no longer valid; ignore
        } catch (IllegalArgumentException e2) {
            // Pointer no longer valid; ignore
        }
    }

    /**
     * Unlike down and up, this ignores useSingleFinger. One pointer fills only the first point.
     * Two or more use the first two pointers, and any extra pointers are ignored.
     */
    private void setMoveTouch(MotionEvent event) {
        try {
            // A pointer can disappear between the id lookup and the read. The exceptions are
            // swallowed and the previous coordinates stay.
            touchPointerCount = event.getPointerCount();

            if (touchPointerCount < 2) {
                firstTouchX = event.getX(event.findPointerIndex(event.getPointerId(0))) + touchOffsetX;
                firstTouchY = event.getY(event.findPointerIndex(event.getPointerId(0))) + touchOffsetY;

                hgDialInfo.setFirstTouchX(firstTouchX);
                hgDialInfo.setFirstTouchY(firstTouchY);

                secondTouchX = touchOffsetX;
                secondTouchY = touchOffsetY;
            } else {
                firstTouchX = event.getX(event.findPointerIndex(event.getPointerId(0))) + touchOffsetX;
                firstTouchY = event.getY(event.findPointerIndex(event.getPointerId(0))) + touchOffsetY;
                secondTouchX = event.getX(event.findPointerIndex(event.getPointerId(1))) + touchOffsetX;
                secondTouchY = event.getY(event.findPointerIndex(event.getPointerId(1))) + touchOffsetY;

                hgDialInfo.setFirstTouchX(firstTouchX);
                hgDialInfo.setFirstTouchY(firstTouchY);

                hgDialInfo.setSecondTouchX(secondTouchX);
                hgDialInfo.setSecondTouchY(secondTouchY);
            }
        } catch (IndexOutOfBoundsException e) {
            // Pointer no longer valid; ignore
        } catch (IllegalArgumentException e2) {
            // Pointer no longer valid; ignore
        }
    }

    /**
     * On ACTION_POINTER_UP the count still includes the finger being lifted, so lifting one of two
     * fingers arrives here with a count of 2.
     */
    private void setUpTouch(MotionEvent event) {
        try {
            touchPointerCount = event.getPointerCount();
            if (event.getPointerCount() == 1) {
                if (useSingleFinger) {
                    firstTouchX = event.getX(event.findPointerIndex(event.getPointerId(0))) + touchOffsetX;
                    firstTouchY = event.getY(event.findPointerIndex(event.getPointerId(0))) + touchOffsetY;
                    secondTouchX = touchOffsetX;
                    secondTouchY = touchOffsetY;

                    hgDialInfo.setFirstTouchX(firstTouchX);
                    hgDialInfo.setFirstTouchY(firstTouchY);
                }
            } else if (touchPointerCount == 2) {
                if (!useSingleFinger) {
                    firstTouchX = event.getX(event.findPointerIndex(event.getPointerId(0))) + touchOffsetX;
                    firstTouchY = event.getY(event.findPointerIndex(event.getPointerId(0))) + touchOffsetY;
                    secondTouchX = event.getX(event.findPointerIndex(event.getPointerId(1))) + touchOffsetX;
                    secondTouchY = event.getY(event.findPointerIndex(event.getPointerId(1))) + touchOffsetY;

                    hgDialInfo.setFirstTouchX(firstTouchX);
                    hgDialInfo.setFirstTouchY(firstTouchY);

                    hgDialInfo.setSecondTouchX(secondTouchX);
                    hgDialInfo.setSecondTouchY(secondTouchY);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // Pointer no longer valid; ignore
        } catch (IllegalArgumentException e2) {
            // Pointer no longer valid; ignore
        }
    }

    /**
     * In two-finger mode the second pointer, not the first, drives the dial. If neither branch
     * matches, touchXLocal and touchYLocal keep their old values and metrics are still recomputed.
     */
    private HGDialInfo doDownDial(int action) {
        if (touchPointerCount == 1) {
            if (useSingleFinger) {
                dialMetrics.touchXLocal = firstTouchX;
                dialMetrics.touchYLocal = firstTouchY;
            }
        } else if (touchPointerCount == 2) {
            if (!useSingleFinger) {
                dialMetrics.touchXLocal = secondTouchX;
                dialMetrics.touchYLocal = secondTouchY;
            }
        }

        return dialMetrics.getHgDialInfo(action);
    }

    /**
     * A pointer count that does not match the mode returns the shared info without recomputing,
     * unless a programmatic spin is running. In that case the previous touch point is reused.
     */
    private HGDialInfo doMoveDial(int action) {
        if (touchPointerCount == 1 && useSingleFinger) {
            dialMetrics.touchXLocal = firstTouchX;
            dialMetrics.touchYLocal = firstTouchY;
        } else if (touchPointerCount == 2 && !useSingleFinger) {
            dialMetrics.touchXLocal = secondTouchX;
            dialMetrics.touchYLocal = secondTouchY;
        } else if (!dialMetrics.spinTriggeredProgrammatically) {
            return hgDialInfo;
        }

        return dialMetrics.getHgDialInfo(action);
    }

    private HGDialInfo doUpDial(int action) {
        if (touchPointerCount == 1) {
            if (useSingleFinger) {
                dialMetrics.touchXLocal = firstTouchX;
                dialMetrics.touchYLocal = firstTouchY;
            }
        } else if (touchPointerCount == 2) {
            if (!useSingleFinger) {
                dialMetrics.touchXLocal = secondTouchX;
                dialMetrics.touchYLocal = secondTouchY;
            }
        }

        return dialMetrics.getHgDialInfo(action);
    }

    /**
     * Returning true consumes every event, so the view's own onTouchEvent and any parent handling
     * never see it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hgTouchEvent(event);
        return true; // TRUE: we have handled this event. Stop.
    }

    /**
     * Lets other code forward events into the same path. Coordinates are used exactly as given,
     * with no translation.
     */
    public void sendTouchEvent(MotionEvent event) {
        hgTouchEvent(event);
    }

    private void hgTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP from any finger
        // match the cases below. ACTION_CANCEL and other actions produce no callback.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                setDownTouch(event);
                ihgDial.onDown(doDownDial(action));
                break;

            case MotionEvent.ACTION_MOVE:
                setMoveTouch(event);
                ihgDial.onMove(doMoveDial(action));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                setUpTouch(event);
                ihgDial.onUp(doUpDial(action));
                break;
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public HGDialInfo getHgDialInfo() {
        return hgDialInfo;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public double getPrecisionRotation() {
        return dialMetrics.getPrecisionRotation();
    }

    /**
     * Not reduced modulo 1, unlike the angle onDraw uses.
     */
    public double getFullTextureAngle() {
        return dialMetrics.angleWrapper.getTextureAngle();
    }

    public boolean getSuppressInvalidate() {
        return suppressInvalidate;
    }

    public boolean getCumulativeRotate() {
        return dialMetrics.cumulativeRotate;
    }

    public boolean getUseSingleFinger() {
        return useSingleFinger;
    }

    public double getVariableDialInner() {
        return dialMetrics.variableDialInner;
    }

    public double getVariableDialOuter() {
        return dialMetrics.variableDialOuter;
    }

    public boolean getUseVariableDial() {
        return dialMetrics.useVariableDial;
    }

    public boolean getPositiveCurve() {
        return dialMetrics.positiveCurve;
    }

    public long getQuickTapTime() {
        return dialMetrics.quickTapTime;
    }

    public boolean getSlowSpinOnCurve() {
        return dialMetrics.slowSpinOnCurve;
    }

    public boolean getSlowSpinOnPositiveCurve() {
        return dialMetrics.slowSpinOnPositiveCurve;
    }

    public boolean getSpinTriggered() {
        return dialMetrics.spinTriggered;
    }

    public int getLastTextureDirection() {
        return dialMetrics.getLastTextureDirection();
    }

    public Point getCenterPoint() {
        return dialMetrics.angleWrapper.getCenterPoint();
    }

    public double getMinimumRotation() {
        return dialMetrics.minimumRotation;
    }

    public double getMaximumRotation() {
        return dialMetrics.maximumRotation;
    }

    public boolean getUseMinMaxRotation() {
        return dialMetrics.useMinMaxRotation;
    }

    /**
     * Clearing the flag makes the next onDraw compute bounds for the new drawable.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        viewIsSetup = false;
        invalidate();
    }

    /**
     * @param active if enabled, dial will accept input. Fling state is canceled
     *               if active is set to false;
     */
    public void setActive(boolean active) {
        isActive = active;
        // The spin is cancelled before the angle is passed back through dialMetrics and the view
        // is redrawn.
        if (!active) {
            cancelSpin();
        }
        doManualTextureDial(getFullTextureAngle());
        invalidate();
    }

    /**
     * @param rotation in degrees, value can be positive or negative
     *                 only changing precision rotation, will not trigger
     *                 gesture angle recalculation if cumulative rotation is on
     */
    public void setPrecisionRotation(double rotation) {
        dialMetrics.setPrecisionRotation(rotation);
    }

    /**
     * @param angle rotates texture image to specified angle
     *              relative to initial touch event.  If- 0 is passed,
     *              then image rotates to angle of touch event.
     */
    public void setFullTextureAngle(double angle) {
        dialMetrics.setFullGestureAngle(angle);
    }

    /**
     * @param suppress if true, ensures dial will not call invalidate()
     *                 upon rotation. When set to false, dial will call invalidate() as normal
     */
    public void setSuppressInvalidate(boolean suppress) {
        // The view's copy backs the getter; dialMetrics keeps its own copy, so both are set
        // together.
        suppressInvalidate = suppress;
        dialMetrics.suppressInvalidate = suppress;
    }

    /**
     * @param cumulativeRotate allows user to change texture rotation
     *                         on subsequent touch events without resetting the
     *                         the relative texture rotation angle used to decode
     *                         the full texture rotation angle
     */
    public void setCumulativeRotate(boolean cumulativeRotate) {
        dialMetrics.cumulativeRotate = cumulativeRotate;
    }

    /**
     * @param singleFinger if true, ensures the dial will only rotate
     *                     with the first touch point on the texture. Good if user
     *                     wants to attach other images to the dial whose position changes
     *                     relative to the center of rotation when analyzing user
     *                     touch on the dial. Will only set up and will only normalize points
     *                     the local class touch point coordinates for the first touch point
     */
    public void setUseSingleFinger(boolean singleFinger) {
        // Touch routing in this class reads the view's copy and dialMetrics reads its own, so both
        // must change together.
        dialMetrics.useSingleFinger = singleFinger;
        useSingleFinger = singleFinger;
    }

    /**
     * @param quickTapTime in milliseconds.
     *                     A quick tap on one side of the dial rotates the dial
     *                     by the one-half variableDialOuter amount, opposite of the touch point.
     *                     If the linear dial was enabled using setVariableDial(), the dial angle
     *                     that is used to detect whether a touch event occurred on the left or
     *                     right side of the dial is the variableDialInner value in the absolute
     *                     value range from 0 to 1.
     *                     If variable dial has not been set, then the touch point will be detected
     *                     at the left or right side of the dial where the y-axis passes through it.
     *                     Touch event will be counted as a quick tap only if
     *                     the time duration between ACTION_DOWN and ACTION_UP is less than the
     *                     amount supplied in this method.
     */
    public void setQuickTapTime(long quickTapTime) {
        dialMetrics.quickTapTime = quickTapTime;
    }

    /**
     * @param flingDistanceThreshold in px, represents the minimum distance on the view
     *                               the user needs to drag their finger in order to trigger
     *                               a fling gesture.
     *                               <p>
     *                               also requires time duration to be below time threshold
     *                               note: must also have setSpinAnimation() enabled for fling to occur
     * @param flingTimeThreshold     in milliseconds, represents the maximum
     *                               time allowed to pass between a user's down and up touch events
     *                               in order for a fling gesture to be triggered
     */
    public void setFlingTolerance(int flingDistanceThreshold, long flingTimeThreshold) {
        dialMetrics.flingDistanceThreshold = flingDistanceThreshold;
        dialMetrics.flingTimeThreshold = flingTimeThreshold;
    }

    /**
     * @param spinStartSpeed speed at which spin animation
     *                       begins, must be > 0, recommended: 3F
     * @param spinEndSpeed   speed at which spin animation
     *                       stops, recommended: 0.00000001F
     * @param spinDuration   in milliseconds, recommended: 300L
     */
    public void setSpinAnimation(float spinStartSpeed, float spinEndSpeed, long spinDuration) {
        dialMetrics.spinStartSpeed = spinStartSpeed;
        dialMetrics.spinEndSpeed = spinEndSpeed;
        dialMetrics.spinDuration = spinDuration;
    }

    /**
     * Spin animation will be slow near the 3 or 9 o-clock positions
     * when using a rotary dial. If using a linear dial, spin
     * animation will be slow at the start or middle of the dial
     * instead of the 3 or 9 o-clock - based on the positiveCurve
     * parameter.
     *
     * @param onCurve         allows spin on dial curve to be slowed down near the
     *                        variableDialInner number. Must have setVariableDial()
     *                        called unless using rotary dial.
     * @param onPositiveCurve when false, spin animation on curve will be slow only
     *                        at a halfway point in the rotation range - either 0.0 - 0.5 or
     *                        0.5 - 0.0, and as determined by the variableDialInner number.
     *                        When true, spin animation on curve will begin and end with slow spin speed
     *                        and will be fastest in middle of texture rotation range (0.25 to 0.75)
     */
    public void setSlowOnCurve(boolean onCurve, boolean onPositiveCurve) {
        dialMetrics.setSlowSpinOnCurve(onCurve, onPositiveCurve);
    }

    /**
     * @param textureAngle rotates texture image to specified angle
     *                     relative to current position. Actual value used
     *                     fits within the range of 0 - 1 (a full texture rotation is 1),
     *                     so a passed parameter of 1.5 will have the same effect as 0.5.
     *                     Also, a -1.5 has the same effect as -0.5.
     */
    public void doManualTextureDial(double textureAngle) {
        dialMetrics.doManualTextureDial(textureAngle);
        // This invalidates whatever suppressInvalidate is set to.
        invalidate();
    }

    /**
     * @param gestureAngle rotates texture image to specified angle
     *                     relative to current position. Actual value used
     *                     fits within the range of 0 - 1 (a full gesture rotation is 1),
     *                     so a parameter of 1.5 will have the same effect as 0.5.
     *                     Also, a -1.5 has the same effect as -0.5.
     *                     <p>
     *                     supplied angle - positive: clockwise
     */
    public void doManualGestureDial(double gestureAngle) {
        dialMetrics.doManualGestureDial(gestureAngle);
        invalidate();
    }

    public void cancelSpin() {
        dialMetrics.cancelSpin();
    }

    /**
     * @return the current dial state
     */
    public HGState saveState() {
        return dialMetrics.saveState();
    }

    /**
     * @return the current dial state, saved under the given name
     */
    public HGState saveState(String name) {
        return dialMetrics.saveState(name);
    }

    /**
     * @return the current dial state
     */
    public HGState saveStateFlush() {
        return dialMetrics.saveStateFlush();
    }

    /**
     * @param hgState    representation of the dial state
     * @param doNotFlush when true, this parameter allows most saved state
     *                   attributes to be restored while using a new gesture
     *                   center point and touch points
     */
    public void restoreState(HGState hgState, boolean doNotFlush) {
        dialMetrics.restoreState(hgState, doNotFlush);
    }

    public void performQuickTap() {
        dialMetrics.performQuickTap();
    }

    /**
     * @param spinStartSpeed, inserts velocity into fling animation handler and triggers spin
     * @param spinEndSpeed
     * @param spinDuration    in milliseconds
     * @param spinDirection   0: clockwise, 1: counterclockwise
     */
    public void triggerSpin(float spinStartSpeed, float spinEndSpeed, long spinDuration, int spinDirection) {
        dialMetrics.triggerSpin(spinStartSpeed, spinEndSpeed, spinDuration, spinDirection);
    }

    /**
     * @param minRotation, sets minimum rotation angle when doing fling animation or manual rotation
     *                     value is in full texture rotation, 1 is full rotation, 0.5 is half rotation
     *                     positive is clockwise
     * @param maxRotation, sets maximum rotation angle when doing fling animation or manual rotation
     *                     value is in full texture rotation, 1 is full rotation, 0.5 is half rotation
     *                     positive is clockwise
     * @param useMinMax    , when set to true, enables minimum rotation angle and maximum rotation angle
     */
    public void setMinMaxDial(double minRotation, double maxRotation, boolean useMinMax) {
        dialMetrics.setMinMaxDial(minRotation, maxRotation, useMinMax);
    }

    /**
     * @param variableDialInner number between -1 and 1 - must be less then or equal to variableDialOuter
     *                          initiate linear dial by using this method
     * @param variableDialOuter number between -1 and 1 - must be greater then or equal to variableDialInner
     * @param positiveCurve     if true, the curve is flipped along the x-axis.
     *                          This curve is used when determining the rotation angle
     *                          based on user's touch interaction on the dial.
     *                          With array list slider, set this to true, and dial will rotate clockwise when dragged up.
     *                          Set positiveCurve to false, and list slide will rotate counter-clockwise when dragged up.
     *                          <p>
     *                          Once this method is called, it is no longer possible to determine the full texture angle,
     *                          but current texture angle will be preserved upon change from rotary to linear dial.
     *                          <p>
     *                          Linear dial does not have cumulative rotate option.
     */
    public void setVariableDial(double variableDialInner, double variableDialOuter, Boolean positiveCurve) {
        dialMetrics.setVariableDial(variableDialInner, variableDialOuter, positiveCurve);
    }

    /**
     * @param shouldUse, if true allows touch events on dial to affect rotation
     * @param positive,  allows precision rotation to change direction of angle rotation
     */
    public void setUseVariableDialCurve(boolean shouldUse, boolean positive) {
        dialMetrics.setUseVariableDialCurve(shouldUse, positive);
    }

    /**
     * Like manually calling doManualGestureDial(), but without decoding the gesture rotation center angle;
     *
     * @param angle texture angle
     */
    public void doRapidDial(double angle) {
        // Writes straight to angleWrapper without going through dialMetrics. onDraw shows it on
        // the next frame only while angleSnap is 0.
        angleWrapper.setTextureAngle(angle);
        invalidate();
    }

    public void setAngleSnap(double angleSnap, double proximity) {
        // Both copies are set together so onDraw's angleSnap check matches dialMetrics.
        dialMetrics.setAngleSnap(angleSnap, proximity);
        this.angleSnap = angleSnap;
    }

    @Override
    public void requestLayout() {
        // Any layout pass, measure or configuration change can move padding or size, so geometry
        // is recomputed on the next draw.
        this.viewIsSetup = false;
        super.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewIsSetup = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        this.viewIsSetup = false;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops a running fling by clearing its flag, then resets the fields as init does, so
        // suppressInvalidate, useSingleFinger and angleSnap again match dialMetrics.
        if (dialMetrics.flingAnimationHandler != null) {
            dialMetrics.flingAnimationHandler.spinTriggered = false;
        }
        setFields();
        super.onDetachedFromWindow();
    }
}
