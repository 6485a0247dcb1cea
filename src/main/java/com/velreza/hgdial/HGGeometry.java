package com.velreza.hgdial;

import android.graphics.Point;

/**
 * Stateless helpers for dial angles, where one full turn is 1.0 and 0 is straight up.
 */
public class HGGeometry {

    /**
     *
     * @param center of gesture
     * @param touchPoint of touch event
     * @return angle as a fraction of a full rotation, clockwise from the top. Values: 0 - 1
     */
    public float getAngleFromPoint(Point center, Point touchPoint) {
        float angle = 0;
        // Screen y grows downward, so b is positive above the center. Touch (10, 0) about (0, 0)
        // gives 0.25 and (-10, 0) gives 0.75. A point exactly above or below the center returns 0.
        if (touchPoint.x > center.x) {
            double a = touchPoint.x - (double) center.x;
            double b = center.y - (double) touchPoint.y;
            angle = (float) ((0.5f / Math.PI) * Math.atan2(a, b));
        } else if (touchPoint.x < center.x) {
            double a = center.x - (double) touchPoint.x;
            double b = center.y - (double) touchPoint.y;
            angle = (float) (1.0f - ((0.5f / Math.PI) * Math.atan2(a, b)));
        }
        return angle;
    }

    /**
     * Inverse of getAngleFromPoint, as an offset from the center truncated to int. Angle 0.25 with
     * radius 100 gives (100, 0).
     */
    public Point getPointFromAngle(double angle, double radius) {
        Point point = new Point();
        point.x = (int) (radius * Math.sin(angle * 2 * Math.PI));
        point.y = (int) (-radius * Math.cos(angle * 2 * Math.PI));
        return point;
    }

    /**
     * @return distance between the two touch points
     */
    public double getTwoFingerDistance(double touch1x, double touch1y, double touch2x, double touch2y) {
        // Plain Euclidean distance, passed through float. For example, (0, 0) to (3, 4) gives 5.
        double a = 0;
        double b = 0;

        // Calculate X distance
        if (touch1x > touch2x) {
            a = Math.abs(touch2x - touch1x);
        } else if (touch1x < touch2x) {
            a = Math.abs(touch1x - touch2x);
        }

        // Calculate Y distance
        if (touch1y > touch2y) {
            b = Math.abs(touch2y - touch1y);
        } else if (touch1y < touch2y) {
            b = Math.abs(touch1y - touch2y);
        }

        // Zero check
        if (a == 0 && b == 0) {
            return 0;
        } else {
            double sq = Math.pow(a, 2) + Math.pow(b, 2);
            return (float) Math.abs(Math.sqrt(sq));
        }
    }

    /**
     * Scales the vector (a, b) to the given hypotenuse length.
     *
     * @return scaled components {a, b}
     */
    public double[] pythagoreanTheorem(double hypotenuse, double a, double b) {
        double[] values = {0, 0};
        // Keeps the direction of (a, b) but sets its length to hypotenuse. Hypotenuse 10 with (3,
        // 4) gives (6, 8). When one component is zero the other is returned unscaled, and (0, 0)
        // stays (0, 0).
        if (a != 0 && b != 0) {
            if (b > 0) {
                values[1] = (float) Math.sqrt((hypotenuse * hypotenuse) / (Math.pow((a / b), 2) + Math.pow((b / b), 2)));
                values[0] = values[1] / (b / a);
            } else {
                values[1] = (float) -(Math.sqrt((hypotenuse * hypotenuse) / (Math.pow((a / b), 2) + Math.pow((b / b), 2))));
                values[0] = values[1] / (b / a);
            }
        } else if (a != 0 && b == 0) {
            values[0] = a;
            values[1] = 0;
        } else if (a == 0 && b != 0) {
            values[0] = 0;
            values[1] = b;
        }

        return values;
    }
}
