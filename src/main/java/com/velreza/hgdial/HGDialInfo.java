/*
 * Carries the dial's touch, angle and spin state to listener callbacks such as onMove and onUp.
 * Getters are public and setters package-private, so only package code updates it.
 * FlingAnimationHandler writes the texture angle, direction, speed and bound result on each spin
 * step and passes this same instance, not a copy, to the listener.
 */
package com.velreza.hgdial;

public final class HGDialInfo {
    private int whatDial;
    private float firstTouchX;
    private float firstTouchY;
    private float secondTouchX;
    private float secondTouchY;
    private double variablePrecision;
    /**
     * During a spin this holds the step sign after any negation for a negative precisionRotation.
     * FlingHandler sets it to 0 when a spin finishes.
     */
    private int textureDirection;
    /**
     * FlingHandler sets this to 0 when a spin finishes.
     */
    private int gestureDirection;
    private double gestureAngle;
    private double textureAngle;
    /**
     * 0 when no limit was hit. FlingAnimationHandler sets 1 on passing maximumRotation and -1 on
     * passing minimumRotation.
     */
    private int minMaxReached;
    private double touchAngle;
    private boolean rotateSnapped;
    private boolean spinTriggered;
    /**
     * Last step speed, narrowed to float from the spin's double speed and set back to 0 when a
     * spin finishes.
     */
    private float spinCurrentSpeed;
    private boolean quickTap;

    /**
     * whatDial starts at 1 and every other field at zero or false. The spin thread writes to this
     * object as well as the main thread, so a listener that keeps it past a callback may see
     * values change; copy any that must stay fixed.
     */
    HGDialInfo() {
        this.whatDial = 1;
        this.firstTouchX = 0f;
        this.firstTouchY = 0f;
        this.secondTouchX = 0f;
        this.secondTouchY = 0f;
        this.variablePrecision = 0d;
        this.textureDirection = 0;
        this.gestureDirection = 0;
        this.gestureAngle = 0d;
        this.textureAngle = 0d;
        this.minMaxReached = 0;
        this.touchAngle = 0d;
        this.rotateSnapped = false;
        this.spinTriggered = false;
        this.spinCurrentSpeed = 0f;
        this.quickTap = false;
    }

    public int getWhatDial() {
        return whatDial;
    }

    public float getFirstTouchX() {
        return firstTouchX;
    }

    public float getFirstTouchY() {
        return firstTouchY;
    }

    public float getSecondTouchX() {
        return secondTouchX;
    }

    public float getSecondTouchY() {
        return secondTouchY;
    }

    public double getVariablePrecision() {
        return variablePrecision;
    }

    public int getTextureDirection() {
        return textureDirection;
    }

    public int getGestureDirection() {
        return gestureDirection;
    }

    public double getGestureAngle() {
        return gestureAngle;
    }

    public double getTextureAngle() {
        return textureAngle;
    }

    public int getMinMaxReached() {
        return minMaxReached;
    }

    public double getTouchAngle() {
        return touchAngle;
    }

    public boolean getRotateSnapped() {
        return rotateSnapped;
    }

    public boolean isSpinTriggered() {
        return spinTriggered;
    }

    public float getSpinCurrentSpeed() {
        return spinCurrentSpeed;
    }

    public boolean getQuickTap() {
        return quickTap;
    }

    void setWhatDial(int whatDial) {
        this.whatDial = whatDial;
    }

    void setFirstTouchX(float firstTouchX) {
        this.firstTouchX = firstTouchX;
    }

    void setFirstTouchY(float firstTouchY) {
        this.firstTouchY = firstTouchY;
    }

    void setSecondTouchX(float secondTouchX) {
        this.secondTouchX = secondTouchX;
    }

    void setSecondTouchY(float secondTouchY) {
        this.secondTouchY = secondTouchY;
    }

    void setVariablePrecision(double variablePrecision) {
        this.variablePrecision = variablePrecision;
    }

    void setTextureDirection(int textureDirection) {
        this.textureDirection = textureDirection;
    }

    void setGestureDirection(int gestureDirection) {
        this.gestureDirection = gestureDirection;
    }

    void setGestureAngle(double gestureAngle) {
        this.gestureAngle = gestureAngle;
    }

    void setTextureAngle(double textureAngle) {
        this.textureAngle = textureAngle;
    }

    void setMinMaxReached(int minMaxReached) {
        this.minMaxReached = minMaxReached;
    }

    void setTouchAngle(double touchAngle) {
        this.touchAngle = touchAngle;
    }

    void setRotateSnapped(boolean rotateSnapped) {
        this.rotateSnapped = rotateSnapped;
    }

    void setSpinTriggered(boolean spinTriggered) {
        this.spinTriggered = spinTriggered;
    }

    void setSpinCurrentSpeed(float spinCurrentSpeed) {
        this.spinCurrentSpeed = spinCurrentSpeed;
    }

    void setQuickTap(boolean quickTap) {
        this.quickTap = quickTap;
    }
}
