/*
 * Runs a dial spin on a background thread. triggerSpin stores the start speed, end speed,
 * duration, end time and direction, then starts a thread whose run picks a speed curve. Each step
 * of more than 10 ms adds 0.01 × speed × direction to the fullGestureAngle shared in DialMetrics,
 * scales it into the texture angle, updates the shared HGDialInfo and posts onMove to the view.
 * When run finishes it messages FlingHandler. On the thread that built this object, FlingHandler
 * resets the spin fields, pins the dial to any crossed bound, calls onUp and clears the thread
 * reference so a later spin can start.
 */
package com.velreza.hgdial;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class FlingAnimationHandler implements Runnable {
    double spinStartSpeed;
    double spinCurrentSpeed;
    double spinEndSpeed;
    long spinEndTime;
    long spinDuration;
    /**
     * Sign multiplier for each angle step. Both spin loops negate it once when the dial is not
     * variable and precisionRotation is negative, so the texture angle still moves with the
     * original direction's sign.
     */
    int lastTextureDirection;
    /**
     * Volatile because one thread sets it and the animation thread polls it; setting it false ends
     * the running loop at its next check.
     */
    volatile boolean spinTriggered;
    /**
     * A Thread can be started only once, so FlingHandler and the failure paths set this to null,
     * and the next start then builds a fresh Thread.
     */
    Thread spinAnimationThread;
    /**
     * Built during construction, so this object must be created on a thread that has a Looper;
     * Handler() throws otherwise, and messages are handled on that thread.
     */
    private final FlingHandler flingHandler = new FlingHandler(this);
    private final HGDialV2 hgDialV2;
    private final DialMetrics dialMetrics;
    /**
     * Bound outcome of the last spin: 0 for none, 1 above maximumRotation, -1 below
     * minimumRotation. FlingHandler reads it to choose the bound to pin.
     */
    private int minMax;

    public FlingAnimationHandler(DialMetrics dialMetrics, HGDialV2 hgDialV2) {
        this.dialMetrics = dialMetrics;
        this.hgDialV2 = hgDialV2;
    }

    /**
     * Sets no spin parameters and does not touch spinTriggered, so it reuses whatever triggerSpin
     * last stored. If spinTriggered is false, the spin loops exit at once.
     */
    void startFlingAnim() {
        if (spinAnimationThread == null) {
            spinAnimationThread = new Thread(this);
        }

        // If run throws, the finish message is never sent, so this handler clears the flag and the
        // reference that FlingHandler would otherwise clear.
        spinAnimationThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                spinTriggered = false;
                spinAnimationThread = null;
            }
        });

        try {
            spinAnimationThread.start();
        } catch (IllegalThreadStateException itse) {
            spinTriggered = false;
            spinAnimationThread = null;
        }
    }

    /**
     * The parameters are stored before spinTriggered is set and the thread starts. A call during a
     * running spin makes start fail, which clears spinTriggered and ends that spin rather than
     * restarting it.
     */
    void triggerSpin(float spinStartSpeed, float spinEndSpeed, long spinDuration, int lastTextureDirection, long spinEndTime) {
        this.spinStartSpeed = spinStartSpeed;
        this.spinEndSpeed = spinEndSpeed;
        this.spinDuration = spinDuration;
        this.lastTextureDirection = lastTextureDirection;
        this.spinEndTime = spinEndTime;
        spinTriggered = true;

        // start the animation thread
        if (spinAnimationThread == null) {
            spinAnimationThread = new Thread(this);
        }
        // start throws IllegalThreadStateException when the held thread was already started.
        try {
            spinAnimationThread.start();
        } catch (IllegalThreadStateException itse) {
            spinTriggered = false;
            spinAnimationThread = null;
        }
    }

    @Override
    public void run() {
        // A zero duration without the curve option skips animation and only marks HGDialInfo as
        // spinning. spinTriggered stays true then, so FlingHandler skips its reset.
        if (dialMetrics.slowSpinOnCurve) {
            slowSpinOnCurve();
        } else if(!dialMetrics.slowSpinOnCurve) {
            if (spinDuration == 0) {
                dialMetrics.hgDialInfo.setSpinTriggered(true);
            }
            else if (spinDuration != 0) {
                doSpinAnimationVariableSpeed();
            }
        }
        flingHandler.sendEmptyMessage(0);
    }

    /**
     * Both curves start at twice spinStartSpeed, pass spinStartSpeed halfway and reach 0 at
     * spinEndTime. Take r as the remaining time and d as the duration. The default curve is start
     * × (1 − sin((r/d + 0.5)π)): r/d = 1 gives sin 1.5π = −1, so 2 × start. The positive curve is
     * start × (1 + cos((r/d − 1)π)): r/d = 0.5 gives cos(−0.5π) = 0, so 1 × start.
     */
    private void slowSpinOnCurve() {
        if (!dialMetrics.useVariableDial && (dialMetrics.precisionRotation < 0)) {
            lastTextureDirection = -lastTextureDirection;
        }
        minMax = 0;
        long sysTime = System.currentTimeMillis();

        // sysTime moves only when a step runs. The end test therefore notices spinEndTime only on
        // the iteration after the last step; between steps the loop spins without sleeping.
        while (spinTriggered) {
            if (sysTime < spinEndTime) {
                // A step needs more than 10 ms since the last one, and it adds a fixed 0.01 ×
                // speed however long the gap actually was.
                if ((sysTime + 10) < System.currentTimeMillis()) {
                    if (!dialMetrics.slowSpinOnPositiveCurve) {
                        double timeFraction = ((double)(spinEndTime - sysTime) / spinDuration) + 0.5;
                        double jerk = Math.sin(timeFraction * Math.PI);
                        spinCurrentSpeed = spinStartSpeed * (1d - jerk);
                        sysTime = System.currentTimeMillis();
                        dialMetrics.fullGestureAngle += ((0.01f * (spinCurrentSpeed)) * lastTextureDirection);
                        dialMetrics.angleWrapper.setTextureAngle(dialMetrics.fullGestureAngle * dialMetrics.precisionRotation);

                        if (dialMetrics.angleSnap != 0d) {
                            dialMetrics.checkAngleSnap();
                        }
                        dialMetrics.hgDialInfo.setTextureAngle(dialMetrics.angleWrapper.getTextureAngle());
                        dialMetrics.hgDialInfo.setTextureDirection(lastTextureDirection);
                        dialMetrics.hgDialInfo.setSpinCurrentSpeed((float)spinCurrentSpeed);
                    } else if (dialMetrics.slowSpinOnPositiveCurve){
                        double timeFraction = ((double)(spinEndTime - sysTime) / spinDuration) - 1;
                        double jerk = Math.cos(timeFraction * Math.PI);
                        spinCurrentSpeed = spinStartSpeed * (1d + jerk);
                        sysTime = System.currentTimeMillis();
                        dialMetrics.fullGestureAngle += ((0.01f * (spinCurrentSpeed)) * lastTextureDirection);
                        dialMetrics.angleWrapper.setTextureAngle(dialMetrics.fullGestureAngle * dialMetrics.precisionRotation);

                        if (dialMetrics.angleSnap != 0d) {
                            dialMetrics.checkAngleSnap();
                        }
                        dialMetrics.hgDialInfo.setTextureAngle(dialMetrics.angleWrapper.getTextureAngle());
                        dialMetrics.hgDialInfo.setTextureDirection(lastTextureDirection);
                        dialMetrics.hgDialInfo.setSpinCurrentSpeed((float)spinCurrentSpeed);
                    }
                    // Within bounds, onMove reaches the view's thread through post. The posted
                    // task reads the shared HGDialInfo, so it sees whatever the spin thread wrote
                    // before it runs. Out of bounds, the side is saved in minMax and the loop
                    // stops without an onMove for that step.
                    int minMaxOutOfBounds = checkMinMaxBounds(dialMetrics.angleWrapper.getTextureAngle());
                    if (minMaxOutOfBounds == 0) {
                        hgDialV2.post(new Runnable() {
                            @Override
                            public void run() {
                                if (hgDialV2.ihgDial != null) {
                                    hgDialV2.ihgDial.onMove(dialMetrics.hgDialInfo);
                                    hgDialV2.invalidate();
                                }
                            }
                        });
                    } else if (checkMinMaxBounds(dialMetrics.angleWrapper.getTextureAngle()) != 0) {
                        minMax = minMaxOutOfBounds;
                        dialMetrics.hgDialInfo.setMinMaxReached(minMax);
                        spinTriggered = false;
                    }
                }
            } else {
                spinTriggered = false;
                dialMetrics.hgDialInfo.setSpinTriggered(false);
            }
        }
    }

    /**
     * Uses linear speed curves. When decelerating, speed = remaining/duration × spinStartSpeed;
     * for example 250 of 1000 ms left at start 500 gives 125, a step of 1.25. Speed reaches 0 at
     * spinEndTime, so spinEndSpeed only selects this branch. When accelerating, speed =
     * spinEndSpeed × (1 − remaining/duration), rising from 0. Equal speeds run neither loop and
     * leave spinTriggered true.
     */
    private void doSpinAnimationVariableSpeed() {
        minMax = 0;
        long sysTime = System.currentTimeMillis();
        if (!dialMetrics.useVariableDial && (dialMetrics.precisionRotation < 0)) {
            lastTextureDirection = -lastTextureDirection;
        }
        if (spinStartSpeed > spinEndSpeed) {
            while (spinTriggered) {
                spinCurrentSpeed = (double)(spinEndTime - sysTime) / spinDuration * spinStartSpeed;
                if (spinCurrentSpeed > 0d) {
                    if ((sysTime + 10) < System.currentTimeMillis()) {
                        sysTime = System.currentTimeMillis();
                        dialMetrics.fullGestureAngle += ((0.01f * (spinCurrentSpeed)) * lastTextureDirection);
                        dialMetrics.angleWrapper.setTextureAngle(dialMetrics.fullGestureAngle * dialMetrics.precisionRotation);

                        if (dialMetrics.angleSnap != 0d) {
                            dialMetrics.checkAngleSnap();
                        }
                        dialMetrics.hgDialInfo.setTextureAngle(dialMetrics.angleWrapper.getTextureAngle());
                        dialMetrics.hgDialInfo.setTextureDirection(lastTextureDirection);
                        dialMetrics.hgDialInfo.setSpinCurrentSpeed((float)spinCurrentSpeed);
                        int minMaxOutOfBounds = checkMinMaxBounds(dialMetrics.angleWrapper.getTextureAngle());
                        if (minMaxOutOfBounds == 0) {
                            hgDialV2.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (hgDialV2.ihgDial != null) {
                                        hgDialV2.ihgDial.onMove(dialMetrics.hgDialInfo);
                                        hgDialV2.invalidate();
                                    }
                                }
                            });
                        } else if (checkMinMaxBounds(dialMetrics.angleWrapper.getTextureAngle()) != 0) {
                            minMax = minMaxOutOfBounds;
                            dialMetrics.hgDialInfo.setMinMaxReached(minMax);
                            spinTriggered = false;
                        }
                    }
                } else {
                    spinTriggered = false;
                    dialMetrics.hgDialInfo.setSpinTriggered(false);
                }
            }
        } else if (spinStartSpeed < spinEndSpeed) {
            while (spinTriggered) {
                spinCurrentSpeed = -((double)(spinEndTime - sysTime) / spinDuration) * spinEndSpeed + spinEndSpeed;
                // For a positive spinEndSpeed, speed stays below it only while time remains, so
                // this test ends the spin at spinEndTime.
                if (spinCurrentSpeed < spinEndSpeed) {
                    if ((sysTime + 10) < System.currentTimeMillis()) {
                        sysTime = System.currentTimeMillis();
                        dialMetrics.fullGestureAngle += ((0.01f * (spinCurrentSpeed)) * lastTextureDirection);
                        dialMetrics.angleWrapper.setTextureAngle(dialMetrics.fullGestureAngle * dialMetrics.precisionRotation);

                        if (dialMetrics.angleSnap != 0d) {
                            dialMetrics.checkAngleSnap();
                        }
                        dialMetrics.hgDialInfo.setTextureAngle(dialMetrics.angleWrapper.getTextureAngle());
                        dialMetrics.hgDialInfo.setTextureDirection(lastTextureDirection);
                        dialMetrics.hgDialInfo.setSpinCurrentSpeed((float)spinCurrentSpeed);
                        int minMaxOutOfBounds = checkMinMaxBounds(dialMetrics.angleWrapper.getTextureAngle());
                        if (minMaxOutOfBounds == 0) {
                            hgDialV2.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (hgDialV2.ihgDial != null) {
                                        hgDialV2.ihgDial.onMove(dialMetrics.hgDialInfo);
                                        hgDialV2.invalidate();
                                    }
                                }
                            });
                        } else if (checkMinMaxBounds(dialMetrics.angleWrapper.getTextureAngle()) != 0) {
                            minMax = minMaxOutOfBounds;
                            dialMetrics.hgDialInfo.setMinMaxReached(minMax);
                            spinTriggered = false;
                        }

                    }
                } else {
                    spinTriggered = false;
                    dialMetrics.hgDialInfo.setSpinTriggered(false);
                }
            }
        }
    }

    /**
     * Returns 0 when limits are off or the angle is within them (an angle equal to a bound counts
     * as within), 1 above maximumRotation and -1 below minimumRotation.
     */
    private int checkMinMaxBounds(double textureAngleToCheck) {
        if (!dialMetrics.useMinMaxRotation) {
            return 0;
        }
        if(dialMetrics.useMinMaxRotation) {
            if(textureAngleToCheck > dialMetrics.maximumRotation) {
                return 1;
            }
            else if(textureAngleToCheck < dialMetrics.minimumRotation) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Holds the outer object weakly, so a queued message does not keep it alive; if that object
     * has been collected, the message is ignored.
     */
    private static class FlingHandler extends Handler {
        private final WeakReference<FlingAnimationHandler> flingAnimationHandlerReference;

        public FlingHandler(FlingAnimationHandler flingAnimationHandler) {
            super();
            flingAnimationHandlerReference = new WeakReference<>(flingAnimationHandler);
        }

        @Override
        public void handleMessage(Message msg) {
            FlingAnimationHandler flingAnimationHandler;
            if (flingAnimationHandlerReference != null) {
                flingAnimationHandler = flingAnimationHandlerReference.get();
                if (flingAnimationHandler == null) {
                    return;
                }

                // The reset runs only after the spin stopped. With zero duration or equal speeds
                // spinTriggered is still true, so only the thread reference is cleared.
                if (!flingAnimationHandler.spinTriggered) {
                    flingAnimationHandler.dialMetrics.spinTriggeredProgrammatically = false;
                    flingAnimationHandler.dialMetrics.hgDialInfo.setSpinTriggered(false);
                    flingAnimationHandler.dialMetrics.hgDialInfo.setGestureDirection(0);
                    flingAnimationHandler.dialMetrics.hgDialInfo.setTextureDirection(0);
                    flingAnimationHandler.dialMetrics.hgDialInfo.setSpinCurrentSpeed(0f);

                    // A crossed bound is written as the exact reported texture angle. For example,
                    // a spin stopped at 365 with maximumRotation 360 reports 360.
                    if (flingAnimationHandler.minMax != 0) {
                        if (flingAnimationHandler.minMax == 1) {
                            flingAnimationHandler.dialMetrics.doManualTextureDial(flingAnimationHandler.dialMetrics.maximumRotation);
                            flingAnimationHandler.dialMetrics.hgDialInfo.setMinMaxReached(flingAnimationHandler.minMax);
                            flingAnimationHandler.dialMetrics.hgDialInfo.setTextureAngle(flingAnimationHandler.dialMetrics.maximumRotation);
                        }
                        else if (flingAnimationHandler.minMax == -1) {
                            flingAnimationHandler.dialMetrics.doManualTextureDial(flingAnimationHandler.dialMetrics.minimumRotation);
                            flingAnimationHandler.dialMetrics.hgDialInfo.setMinMaxReached(flingAnimationHandler.minMax);
                            flingAnimationHandler.dialMetrics.hgDialInfo.setTextureAngle(flingAnimationHandler.dialMetrics.minimumRotation);
                        }
                    } else {
                        if (!flingAnimationHandler.dialMetrics.useVariableDial) {
                            flingAnimationHandler.dialMetrics.doManualTextureDial(flingAnimationHandler.dialMetrics.angleWrapper.getTextureAngle());
                            flingAnimationHandler.dialMetrics.hgDialInfo.setMinMaxReached(flingAnimationHandler.minMax);
                        }
                    }
                    if (flingAnimationHandler.hgDialV2.ihgDial != null) {
                        flingAnimationHandler.hgDialV2.ihgDial.onUp(flingAnimationHandler.dialMetrics.hgDialInfo);
                        flingAnimationHandler.hgDialV2.invalidate();
                    }
                }
                // Cleared for every handled message, so the next triggerSpin or startFlingAnim
                // creates a new Thread.
                flingAnimationHandler.spinAnimationThread = null;
            }
        }
    }
}
