/*
 * Eases an animation as 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t=0 and then
 * oscillates toward 1 with swings that shrink as time grows.
 */
package com.galderen.modiplay.utils;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    public BounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float)(-1 * Math.pow(Math.E, -time/ mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
