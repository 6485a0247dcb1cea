/*
 * Holds one dial's angle state and lets it travel through a Parcel. That state is the gesture,
 * texture and touch angles, two precision factors, a texture direction and a centre point. Other
 * package code reads and writes it through package-private accessors; FlingAnimationHandler, for
 * example, writes the texture angle on each spin step through setTextureAngle.
 */
package com.velreza.hgdial;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

final class AngleWrapper implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AngleWrapper> CREATOR = new Parcelable.Creator<AngleWrapper>() {
        public AngleWrapper createFromParcel(Parcel source) {
            return new AngleWrapper(source);
        }

        public AngleWrapper[] newArray(int size) {
            return new AngleWrapper[size];
        }
    };
    private double gestureAngle;
    private double textureAngle;
    private double precision;
    private double variablePrecision;
    private double touchAngle;
    private Point centerPoint;
    private int textureDirection;

    /**
     * Copies the coordinates into a new Point, so later changes to the caller's Point do not move
     * this wrapper's centre. Both precision factors start at 1.0 and every other value starts at
     * 0.
     */
    AngleWrapper(Point centerPoint) {
        this.centerPoint = new Point(0, 0);
        this.centerPoint.x = centerPoint.x;
        this.centerPoint.y = centerPoint.y;
        this.gestureAngle = 0.0d;
        this.textureAngle = 0.0D;
        this.precision = 1.0d;
        this.variablePrecision = 1.0d;
        this.touchAngle = 0.0D;
        this.textureDirection = 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the centre point first, then
     * the five doubles, then the direction int. Changing the order on one side only would assign
     * values to the wrong fields.
     */
    protected AngleWrapper(Parcel in) {
        centerPoint = in.readParcelable(Point.class.getClassLoader());
        gestureAngle = in.readDouble();
        textureAngle = in.readDouble();
        precision = in.readDouble();
        variablePrecision = in.readDouble();
        touchAngle = in.readDouble();
        textureDirection = in.readInt();
    }

    /**
     * Returns the internal Point itself, so a caller that changes its x or y also changes this
     * wrapper's centre.
     */
    Point getCenterPoint() {
        return centerPoint;
    }

    double getGestureAngle() {
        return gestureAngle;
    }

    double getTextureAngle() {
        return textureAngle;
    }

    double getPrecision() {
        return precision;
    }

    double getVariablePrecision() {
        return variablePrecision;
    }

    double getTouchAngle() {
        return touchAngle;
    }

    int getTextureDirection() {
        return textureDirection;
    }

    /**
     * Copies x and y into the Point this wrapper already owns instead of keeping the argument, so
     * the caller's Point stays separate.
     */
    void setCenterPoint(Point centerPoint) {
        this.centerPoint.x = centerPoint.x;
        this.centerPoint.y = centerPoint.y;
    }

    void setGestureAngle(double gestureAngle) {
        this.gestureAngle = gestureAngle;
    }

    void setTextureAngle(double textureAngle) {
        this.textureAngle = textureAngle;
    }

    void setPrecision(double precision) {
        this.precision = precision;
    }

    void setVariablePrecision(double variablePrecision) {
        this.variablePrecision = variablePrecision;
    }

    void setTouchAngle(double touchAngle) {
        this.touchAngle = touchAngle;
    }

    void setTextureDirection(int textureDirection) {
        this.textureDirection = textureDirection;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one centre Point.
     * setCenterPoint on either of them therefore moves both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.centerPoint, flags);
        dest.writeDouble(this.gestureAngle);
        dest.writeDouble(this.textureAngle);
        dest.writeDouble(this.precision);
        dest.writeDouble(this.variablePrecision);
        dest.writeDouble(this.touchAngle);
        dest.writeInt(this.textureDirection);
    }
}
