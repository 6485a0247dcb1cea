/*
 * Holds one dial's settings and motion values as plain fields behind package-private accessors, so
 * only code in com.velreza.hgdial can set or read them; the tag alone has a public getter. The
 * object carries no logic besides saveStateFlush. There, Object.clone() copies the primitive
 * fields and the tag reference. The angleWrapper is then replaced, so the copy holds what
 * AngleWrapper.clone() returns instead of the reference Object.clone() would share.
 */
package com.velreza.hgdial;

/**
 * Saved state of one dial: DialMetrics fills it in saveState() and reads it back in
 * restoreState(). saveStateFlush() hands out a copy that later saves leave unchanged.
 */
public final class HGState implements Cloneable {
    /**
     * setTag replaces the reference, so a later setTag on the original does not reach a copy made
     * before it.
     */
    private String tag;
    /**
     * Each primitive field starts at 0, 0.0 or false until its setter runs; no setter checks or
     * clamps its value.
     */
    private double precisionRotation, variableDialInner, variableDialOuter;
    private boolean cumulativeRotate, useVariableDial, useVariableDialCurve, positiveCurve, useSingleFinger;
    private long quickTapTime, flingTimeThreshold;
    private int flingDistanceThreshold, lastTextureDirection;
    private boolean slowSpinOnCurve, slowSpinOnPositiveCurve, useMinMaxRotation, spinTriggered;
    private double minimumRotation, maximumRotation, angleSnap, angleSnapNext, angleSnapProximity;
    private double gestureAngle, onDownAngleTextureCumulative, onUpAngleGesture;
    private float spinStartSpeed, spinCurrentSpeed, spinEndSpeed;
    private long spinTimeRemaining, spinDuration, spinEndTime;
    /**
     * This is the only field saveStateFlush copies separately; it starts null, and a null stays
     * null in the copy.
     */
    private AngleWrapper angleWrapper;

    HGState saveStateFlush() {
        try {
            // Object.clone() is shallow: it copies every field value, so at this point
            // copy.angleWrapper is the same object as this.angleWrapper.
            HGState copy = (HGState) clone();
            // Without this line the two states would share one AngleWrapper, and a change made to
            // it through either would show in both.
            if (angleWrapper != null) copy.angleWrapper = (AngleWrapper) angleWrapper.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // The catch turns the checked CloneNotSupportedException into an unchecked
            // AssertionError, so callers need no throws clause; HGState itself implements
            // Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * This is the only public member: other packages can read the tag, while every setter and the
     * other getters stay within this package.
     */
    public String getTag() { return tag; }
    void setTag(String tag) { this.tag = tag; }
    double getPrecisionRotation() { return precisionRotation; }
    void setPrecisionRotation(double value) { precisionRotation = value; }
    boolean getCumulativeRotate() { return cumulativeRotate; }
    void setCumulativeRotate(boolean value) { cumulativeRotate = value; }
    double getVariableDialInner() { return variableDialInner; }
    void setVariableDialInner(double value) { variableDialInner = value; }
    double getVariableDialOuter() { return variableDialOuter; }
    void setVariableDialOuter(double value) { variableDialOuter = value; }
    boolean getUseVariableDial() { return useVariableDial; }
    void setUseVariableDial(boolean value) { useVariableDial = value; }
    boolean useVariableDialCurve() { return useVariableDialCurve; }
    void setUseVariableDialCurve(boolean value) { useVariableDialCurve = value; }
    boolean getPositiveCurve() { return positiveCurve; }
    void setPositiveCurve(boolean value) { positiveCurve = value; }
    boolean getUseSingleFinger() { return useSingleFinger; }
    void setUseSingleFinger(boolean value) { useSingleFinger = value; }
    long getQuickTapTime() { return quickTapTime; }
    void setQuickTapTime(long value) { quickTapTime = value; }
    int getFlingDistanceThreshold() { return flingDistanceThreshold; }
    void setFlingDistanceThreshold(int value) { flingDistanceThreshold = value; }
    long getFlingTimeThreshold() { return flingTimeThreshold; }
    void setFlingTimeThreshold(long value) { flingTimeThreshold = value; }
    boolean getSlowSpinOnCurve() { return slowSpinOnCurve; }
    void setSlowSpinOnCurve(boolean value) { slowSpinOnCurve = value; }
    boolean getSlowSpinOnPositiveCurve() { return slowSpinOnPositiveCurve; }
    void setSlowSpinOnPositiveCurve(boolean value) { slowSpinOnPositiveCurve = value; }
    double getMinimumRotation() { return minimumRotation; }
    void setMinimumRotation(double value) { minimumRotation = value; }
    double getMaximumRotation() { return maximumRotation; }
    void setMaximumRotation(double value) { maximumRotation = value; }
    boolean getUseMinMaxRotation() { return useMinMaxRotation; }
    void setUseMinMaxRotation(boolean value) { useMinMaxRotation = value; }
    double getAngleSnap() { return angleSnap; }
    void setAngleSnap(double value) { angleSnap = value; }
    double getAngleSnapNext() { return angleSnapNext; }
    void setAngleSnapNext(double value) { angleSnapNext = value; }
    double getAngleSnapProximity() { return angleSnapProximity; }
    void setAngleSnapProximity(double value) { angleSnapProximity = value; }
    double getGestureAngle() { return gestureAngle; }
    void setGestureAngle(double value) { gestureAngle = value; }
    double getOnDownAngleTextureCumulative() { return onDownAngleTextureCumulative; }
    void setOnDownAngleTextureCumulative(double value) { onDownAngleTextureCumulative = value; }
    double getOnUpAngleGesture() { return onUpAngleGesture; }
    void setOnUpAngleGesture(double value) { onUpAngleGesture = value; }
    boolean getSpinTriggered() { return spinTriggered; }
    void setSpinTriggered(boolean value) { spinTriggered = value; }
    float getSpinStartSpeed() { return spinStartSpeed; }
    void setSpinStartSpeed(float value) { spinStartSpeed = value; }
    float getSpinCurrentSpeed() { return spinCurrentSpeed; }
    void setSpinCurrentSpeed(float value) { spinCurrentSpeed = value; }
    void setSpinTimeRemaining(long value) { spinTimeRemaining = value; }
    float getSpinEndSpeed() { return spinEndSpeed; }
    void setSpinEndSpeed(float value) { spinEndSpeed = value; }
    long getSpinDuration() { return spinDuration; }
    void setSpinDuration(long value) { spinDuration = value; }
    long getSpinEndTime() { return spinEndTime; }
    void setSpinEndTime(long value) { spinEndTime = value; }
    int getLastTextureDirection() { return lastTextureDirection; }
    void setLastTextureDirection(int value) { lastTextureDirection = value; }
    /**
     * Returns the held reference itself; only saveStateFlush clones it.
     */
    AngleWrapper getAngleWrapper() { return angleWrapper; }
    void setAngleWrapper(AngleWrapper value) { angleWrapper = value; }
}
