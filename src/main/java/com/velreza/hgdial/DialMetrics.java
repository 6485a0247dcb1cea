/*
 * Turns Android touch events on a rotating dial into gesture and texture angles, and holds the
 * dial's settings and per-gesture state. getHgDialInfo is the entry point: each event converts the
 * local touch point into an angle around the centre, and setReturnType passes it to one of four
 * angle updaters, chosen by the variable-dial and min/max flags. Results go both into angleWrapper
 * and into the single hgDialInfo object that every call returns. fullGestureAngle is the
 * accumulator that all these paths read and write, and touchXLocal/touchYLocal are read but never
 * written here, so callers set them before each call. On finger up, setSpinStatus decides whether
 * to hand a fling to flingAnimationHandler, which receives copies of the spin fields, and
 * saveState/restoreState move the settings to and from an HGState.
 */
package com.velreza.hgdial;

import android.graphics.Point;
import android.view.MotionEvent;

/*
 * Stores the values for all dial metrics and keeps this information in one place
 *  accessed by HGDialV2 and FlingAnimationHandler, as both use some same values.
*/


final class DialMetrics {
	
	/**
	 * Supplies the point-to-angle conversion and the point-to-point distances used for fling and
	 * variable-precision checks.
	 */
	final HGGeometry hgGeometry = new HGGeometry();
	/**
	 * saveState fills and returns this same instance, so each snapshot overwrites the fields of
	 * the previous one.
	 */
	private HGState hgState = new HGState();
	/**
	 * One shared result object, changed in place and returned by every getHgDialInfo call, so
	 * callers see each update on the same instance.
	 */
	final HGDialInfo hgDialInfo = new HGDialInfo();

	final AngleWrapper angleWrapper;
	final HGDialV2 hgDialV2;
	/**
	 * Not final: setSpinStatus creates a new handler if this is null.
	 */
	FlingAnimationHandler flingAnimationHandler;
	

/*
 * Variables for calculations
 */

	boolean cumulativeRotate, useSingleFinger, useMinMaxRotation,
	suppressInvalidate, useVariableDial, useVariableDialCurve,
	positiveCurve;
	/**
	 * Written by checkAngleSnap and reported through hgDialInfo by setReturnType.
	 */
	private boolean rotateSnapped;

	/**
	 * The texture angle is fullGestureAngle multiplied by precisionRotation, and 0 turns off
	 * gesture tracking on down and up; setVariableDial saves the value here before forcing it to
	 * 1.
	 */
	double precisionRotation, storedPrecisionRotation;
	/**
	 * onDownAngle offsets the touch angle so that a new gesture continues from onUpAngle, which is
	 * the value kept when the previous gesture ended.
	 */
	private double onDownAngle, onUpAngle;
	/**
	 * An angleSnap of 0 turns snapping off; checkAngleSnap sets angleSnapNext to the snapped or
	 * the current texture angle.
	 */
	double angleSnap, angleSnapNext;
	private double angleSnapProximity;
	double variableDialInner, variableDialOuter, maximumRotation, minimumRotation;
	/**
	 * Set to -1 past the minimum, 1 past the maximum, and 0 while inside the range.
	 */
	private int minMaxRotationOutOfBounds;
	/**
	 * Milliseconds between down and up within which an up still counts as a quick tap.
	 */
	long quickTapTime;
	float spinStartSpeed, spinCurrentSpeed, spinEndSpeed;
	long spinDuration, spinEndTime;
	double spinStartAngle;
	long gestureDownTime, gestureUpTime;
	float flingDownTouchX, flingDownTouchY;
	int flingDistanceThreshold;
	long flingTimeThreshold;
	/**
	 * Volatile, so writes made on one thread are visible to reads on others.
	 */
	volatile boolean spinTriggered;
	boolean spinTriggeredProgrammatically, slowSpinOnCurve,
	slowSpinOnPositiveCurve;
	/**
	 * Updated only when a move has a non-zero direction, so it keeps the last real direction for a
	 * fling to use.
	 */
	int 			lastTextureDirection;
	
	float touchXLocal, touchYLocal;
	double imageRadiusX2, imageRadius;
	private double storedGestureAngle;
	/**
	 * Running gesture angle that every touch path adds deltas to and that min/max clamps act on.
	 */
	double fullGestureAngle;
	/**
	 * storedGestureAngle holds the previous event's currentGestureAngle, and their difference is
	 * the per-event movement.
	 */
	private double currentGestureAngle;
	private boolean secondTouchActivated;

	DialMetrics(HGDialV2 hgDialV2, AngleWrapper angleWrapper) {
		super();
		this.angleWrapper = angleWrapper;
		this.hgDialV2 = hgDialV2;
		// The handler gets this object so that it can read the shared metrics during an animation.
		this.flingAnimationHandler = new FlingAnimationHandler(this, this.hgDialV2);
		this.cumulativeRotate = true;
		this.useSingleFinger = true;
		this.useMinMaxRotation = false;
		this.suppressInvalidate = false;
		this.useVariableDial = false;
		this.useVariableDialCurve = false;        
		this.positiveCurve = false;
		this.rotateSnapped = false;
		
		this.precisionRotation = 1.0;
		storedPrecisionRotation = precisionRotation;
		this.onDownAngle = 0;
		this.onUpAngle = 0;
		this.angleSnap = 0;
		this.angleSnapNext = 0;
		this.angleSnapProximity = 0;
		this.variableDialInner = 0;
		this.variableDialOuter = 0;
		this.maximumRotation = 0;
		this.minimumRotation = 0;
		minMaxRotationOutOfBounds = 0;
		// Default quick-tap window of 120 ms.
		this.quickTapTime = 120;
		this.spinStartSpeed = 0;
		this.spinCurrentSpeed = 0;
		this.spinEndSpeed = 0;
		this.spinDuration = 0;
		this.spinEndTime = 0;
		this.spinStartAngle = 0;
		gestureDownTime = 0;
		gestureUpTime = 0;
		this.flingDownTouchX = 0;
		this.flingDownTouchY = 0;
		this.flingDistanceThreshold = 0;
		this.flingTimeThreshold = 0;
		this.spinTriggered = false;
		this.spinTriggeredProgrammatically = false;
		this.slowSpinOnCurve = false;
		this.slowSpinOnPositiveCurve = false;
		this.lastTextureDirection = 0;
		
		this.touchXLocal = 0;
		this.touchYLocal = 0;
		this.imageRadiusX2 = 0;
		this.imageRadius = 0;
		this.storedGestureAngle = 0;
		this.fullGestureAngle = 0;
		this.currentGestureAngle = 0;
		this.secondTouchActivated = false;
		
	}
	
	/**
	 * Processes one Android action code against the current touchXLocal/touchYLocal, updating the
	 * angles, the spin state and the quick-tap flag, and returns the shared hgDialInfo.
	 */
	HGDialInfo getHgDialInfo(int androidActionEvent) {
		switch(androidActionEvent){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// A touch during a spin stops it: the texture first moves to the pending snap target
			// if snapping is on, and the handler's current speed and the time left are recorded in
			// hgState.
			if(spinTriggered) {
				if (angleSnap != 0 && !useVariableDial) {
					doManualTextureDial(angleSnapNext);
				}
				spinTriggered = false;
				flingAnimationHandler.spinTriggered = false;
			    if(flingAnimationHandler!=null) {
			    	spinCurrentSpeed = (float) flingAnimationHandler.spinCurrentSpeed;
			        hgState.setSpinCurrentSpeed(spinCurrentSpeed);
			        hgState.setSpinTimeRemaining(spinEndTime-System.currentTimeMillis());
			    }
			}
			// Kept so that both the quick-tap and the fling time windows can be measured from this
			// moment.
			gestureDownTime = System.currentTimeMillis();
			angleWrapper.setTouchAngle(hgGeometry.getAngleFromPoint(angleWrapper.getCenterPoint(),
						new Point((int) touchXLocal, (int) touchYLocal)));
			
			if (precisionRotation != 0) {
				if (cumulativeRotate) {
					// Subtracting onUpAngle makes the first update of the new gesture match the
					// last one of the previous gesture: that gesture ended at 1.3 with onUpAngle
					// 0.3, so a touch at 0.8 gives onDownAngle 0.5, then 1 - (0.5 - 0.8) = 1.3 and
					// a delta of 0, and the dial does not jump to the finger. A whole-turn
					// mismatch falls outside the 0.75 jump check.
					onDownAngle = angleWrapper.getTouchAngle() - onUpAngle;
					if (useVariableDial) {
						// Leaves the angle unchanged while precisionRotation is 1, the value
						// setVariableDial forces when the variable dial is enabled.
						fullGestureAngle *= precisionRotation;						
					}
				} else if (!cumulativeRotate) {
					// Non-cumulative mode places the dial at the finger: touch 0.25 with precision
					// 0.5 gives fullGestureAngle 0.5, and calculateTextureAngle gives texture
					// 0.25.
					minMaxRotationOutOfBounds = 0;
					onDownAngle = angleWrapper.getTouchAngle() - onUpAngle;
					if (useVariableDial) {
						fullGestureAngle = angleWrapper.getTouchAngle();
					} else if (!useVariableDial) {
						fullGestureAngle = angleWrapper.getTouchAngle() / precisionRotation;
					}
				}
				setReturnType();
				// Taken after setReturnType so that a measured fling speed starts from the angle
				// the texture had at touch down.
				spinStartAngle = angleWrapper.getTextureAngle();
			}
			if (androidActionEvent == MotionEvent.ACTION_POINTER_DOWN) {
				// a second finger touched during this gesture
				secondTouchActivated = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:		    
			// converting the touch point to an angle around the centre point
			angleWrapper.setTouchAngle(hgGeometry.getAngleFromPoint(angleWrapper.getCenterPoint(),
							new Point((int) touchXLocal, (int) touchYLocal)));
			setReturnType();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Handle dial position here
			angleWrapper.setTouchAngle(hgGeometry.getAngleFromPoint(angleWrapper.getCenterPoint(),
							new Point((int) touchXLocal, (int) touchYLocal)));

			if (precisionRotation != 0) {
				// The same expression as currentGestureAngle reduced with % 1, kept so that the
				// next ACTION_DOWN can continue from here.
				onUpAngle = (1 - (onDownAngle - angleWrapper.getTouchAngle())) % 1;
				setReturnType();
			}
			
			// check for a fling
			gestureUpTime = System.currentTimeMillis();
			// setSpinStatus may set spinTriggered, which selects between starting the fling
			// animation and clearing the reported directions.
			setSpinStatus();
			if(spinTriggered) {
				flingAnimationHandler.startFlingAnim();
			} else if(!spinTriggered) {
				// With no fling, both directions are reported as 0 so that a finished gesture does
				// not keep a stale direction.
				hgDialV2.getHgDialInfo().setTextureDirection(0);
				hgDialV2.getHgDialInfo().setGestureDirection(0);
			}
			
			break;
		// Cancel changes no angles but still reaches the invalidate below.
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		
		if (androidActionEvent == MotionEvent.ACTION_DOWN) {
			hgDialInfo.setQuickTap(false);
		} else if (androidActionEvent == MotionEvent.ACTION_UP) {
			// Down at 1000 ms with quickTapTime 120 and up at 1100 ms gives 1100 < 1120, a quick
			// tap; that early return skips the invalidate.
			long time = System.currentTimeMillis();
			
			/*
			 * A quick tap only counts when no other finger touched during the gesture
			 * and no spin was triggered.
			 */
			if (!secondTouchActivated) {
				if ((!spinTriggered && time < gestureDownTime + quickTapTime)) {
					hgDialInfo.setQuickTap(true);
					return hgDialInfo;
				}
			}
			// Cleared only on the last finger up, after the check above, so a gesture in which a
			// second finger touched never counts as a quick tap.
			secondTouchActivated = false;
		}
		// suppressInvalidate lets the caller take the angle updates without a redraw.
		if (!suppressInvalidate) {
			hgDialV2.invalidate();
		}
		return hgDialInfo;
		
	}

	/**
	 * Sets the return type in the hgDialInfo object and triggers the texture
	 * angle process, which is dependent on precision cumulative rotation. <p>Also
	 * reports any active angle-snap status</p>
	 */
	void setReturnType() {
		// The fixed-precision path derives direction and the gesture angle first, and then
		// computes the texture angle from fullGestureAngle.
		if (!useVariableDial) {
			if (!useMinMaxRotation) {
				hgDialInfo.setGestureDirection(setRotationAngleGestureAndReturnDirection());	
			} else if (useMinMaxRotation){
				hgDialInfo.setGestureDirection(setRotationAngleGestureAndReturnDirectionForMinMaxBehaviour());
			}
			hgDialInfo.setGestureAngle(angleWrapper.getGestureAngle());
			hgDialInfo.setTextureDirection(lastTextureDirection);
			hgDialInfo.setTextureAngle(angleWrapper.getTextureAngle());
			hgDialInfo.setRotateSnapped(rotateSnapped);
			calculateTextureAngle();				
		} else if (useVariableDial) {
			// The variable-dial path writes the texture angle directly, and reports the raw touch
			// angle as the gesture angle.
			if (!useMinMaxRotation) {
			angleWrapper.setTextureDirection(
					setVariableDialAngleAndReturnDirection());
			} else if (useMinMaxRotation) {
				angleWrapper.setTextureDirection(
						setVariableDialAngleAndReturnDirectionForMinMaxBehaviour());
				
			}
			hgDialInfo.setGestureAngle(angleWrapper.getTouchAngle());
			hgDialInfo.setTextureDirection(lastTextureDirection);
			hgDialInfo.setTextureAngle(angleWrapper.getTextureAngle());
			hgDialInfo.setRotateSnapped(rotateSnapped);
		}

		// Skipped at 0, which also avoids the division by angleSnap in checkAngleSnap.
		if (angleSnap != 0) {
			checkAngleSnap();
		}
		hgDialInfo.setTouchAngle(angleWrapper.getTouchAngle());
	}

	void calculateTextureAngle() {
		// A gesture of 0.5 at precision 2 gives texture 1.0.
		angleWrapper.setTextureAngle(fullGestureAngle * precisionRotation);
	}

	/**
	 * Returns the gesture direction: 1, -1, or 0 when there was no movement.</br>
	 * fullGestureAngle is the 'base' variable for all dial actions generated
	 * from live manipulation.
	 */
	private int setRotationAngleGestureAndReturnDirection() {
		int	direction = 0;
		// A positive angleDelta means the gesture angle fell: stored 1.30 and current 1.25 give
		// delta 0.05, so direction -1 and fullGestureAngle drops by 0.05. Stored 1.25 and current
		// 1.30 give -0.05, and it rises by 0.05.
		currentGestureAngle = 1 - (onDownAngle - angleWrapper.getTouchAngle());
		float angleDelta = (float) (storedGestureAngle - currentGestureAngle);

		// jumps larger than 0.75 are taken as crossing the 0/1 boundary and ignored
		if (!(Math.abs(angleDelta) > 0.75)) {
			if (angleDelta > 0) {
				direction = -1;
				fullGestureAngle -= (angleDelta + 1.0) % 1.0;
			} else if (angleDelta < 0) {
				direction = 1;
				fullGestureAngle += -angleDelta % 1.0;
			}
			// A negative precision turns the texture the opposite way from the finger, so the
			// reported texture direction is flipped.
			if (precisionRotation < 0) {
				angleWrapper.setTextureDirection(-direction);
			} else if (precisionRotation > 0) {
				angleWrapper.setTextureDirection(direction);
			} else {
				angleWrapper.setTextureDirection(0);
			}
			if (direction != 0) {
				if (precisionRotation < 0) {
					lastTextureDirection = -direction;
					angleWrapper.setTextureDirection(lastTextureDirection);
				} else if (precisionRotation > 0){
					lastTextureDirection = direction;
					angleWrapper.setTextureDirection(lastTextureDirection);
				} else {
					angleWrapper.setTextureDirection(0);
				}
			}
		}
		
		// storedGestureAngle is updated even when a jump was ignored, so the next delta is
		// measured from the new position and no movement piles up.
		angleWrapper.setGestureAngle(fullGestureAngle);
		storedGestureAngle = currentGestureAngle;
		
		return direction;
	}

	/**
	 * Same delta tracking as the unbounded version, then fullGestureAngle is clamped to
	 * minimumRotation/precision..maximumRotation/precision so that texture = gesture * precision
	 * stays within the bounds: with max 2 at precision 0.5, the gesture is capped at 4.
	 */
	private int setRotationAngleGestureAndReturnDirectionForMinMaxBehaviour() {
		int	direction = 0;
		currentGestureAngle = 1 - (onDownAngle - angleWrapper.getTouchAngle());
		double angleDelta = storedGestureAngle - currentGestureAngle;

		// jumps larger than 0.75 are taken as crossing the 0/1 boundary and ignored
		if (!(Math.abs(angleDelta) > 0.75)) {
			if (angleDelta > 0) {
				direction = -1;
				fullGestureAngle -= (angleDelta + 1) % 1;
			} else if (angleDelta < 0) {
				direction = 1;
				fullGestureAngle += -angleDelta % 1;
			}
			if (precisionRotation < 0) {
				angleWrapper.setTextureDirection(-direction);
			} else if (precisionRotation > 0) {
				angleWrapper.setTextureDirection(direction);
			} else {
				angleWrapper.setTextureDirection(0);
			}
			if (direction != 0) {
				if (precisionRotation < 0) {
					lastTextureDirection = -direction;
					angleWrapper.setTextureDirection(lastTextureDirection);
				} else if (precisionRotation > 0){
					lastTextureDirection = direction;
					angleWrapper.setTextureDirection(lastTextureDirection);
				} else {
					angleWrapper.setTextureDirection(0);
				}
			}
		}
		
        if (precisionRotation > 0) {
            if (fullGestureAngle < minimumRotation/precisionRotation) {
            	minMaxRotationOutOfBounds = -1;
            	hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
                fullGestureAngle =minimumRotation/precisionRotation;
            } else if (fullGestureAngle > maximumRotation/precisionRotation) {
            	minMaxRotationOutOfBounds = 1;
            	hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
                fullGestureAngle = maximumRotation/precisionRotation;
            } else {
            	hgDialInfo.setMinMaxReached(0);
            }
        } 
        else if (precisionRotation < 0 ) {
            if ( - fullGestureAngle < - (minimumRotation/precisionRotation)) {
            	minMaxRotationOutOfBounds = -1;
            	hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
                fullGestureAngle = minimumRotation/precisionRotation;
            } else if ( - fullGestureAngle > - (maximumRotation/precisionRotation)) {
            	minMaxRotationOutOfBounds = 1;
            	hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
                fullGestureAngle = maximumRotation/precisionRotation;
            } else {
            	hgDialInfo.setMinMaxReached(0);
            }
        }
		
		angleWrapper.setGestureAngle(fullGestureAngle);
		storedGestureAngle = currentGestureAngle;
		
		return direction;

	}

	/**
	 * Each step is scaled by a precision taken from the finger's distance to the centre, for
	 * example a delta of -0.02 at precision 3 adds 0.06. While minMaxRotationOutOfBounds is
	 * non-zero, no movement is added. The result becomes the texture angle with no further
	 * multiplication.
	 */
	private int setVariableDialAngleAndReturnDirection() {		
		int	direction = 0;
		currentGestureAngle = 1 - (onDownAngle - angleWrapper.getTouchAngle());
		double angleDelta = (storedGestureAngle - currentGestureAngle) % 1;
		double variablePrecision;
		if (!useVariableDialCurve) {
			variablePrecision = getVariablePrecision();
		} else {
			variablePrecision = getVariablePrecisionCurve();
		}
		
		// The % 1 above keeps the delta's sign, so this check still catches a wrap of 0.75 or more
		// either way.
		if (Math.abs(angleDelta) > 0.75) {
			// crossing the 0/1 boundary, ignored
		} else if (angleDelta > 0) {
			// CW
			direction = -1;
			if (minMaxRotationOutOfBounds == 0) {
				fullGestureAngle -= (angleDelta) * variablePrecision;
			}
		} else if (angleDelta < 0) {
			// CCW
			direction = 1;
			if (minMaxRotationOutOfBounds == 0) {
				fullGestureAngle += -(angleDelta * variablePrecision);
			}
		}

		if (direction != 0) {
			// A precision of exactly 0, as returned outside the image radius, leaves the
			// directions unchanged.
			if (variablePrecision > 0) {
				lastTextureDirection = direction;
				angleWrapper.setTextureDirection(lastTextureDirection);
			} else if(variablePrecision < 0){
				lastTextureDirection = -direction;
				angleWrapper.setTextureDirection(-lastTextureDirection);
			}
			hgDialInfo.setTextureDirection(lastTextureDirection);
		}
		
		// Precision was already applied to each step, so the accumulated angle is the texture
		// angle itself.
		angleWrapper.setTextureAngle(fullGestureAngle);
		storedGestureAngle = currentGestureAngle;
		
		return direction;
	}

	/**
	 * Bounds here apply straight to the texture angle because precision is applied per step;
	 * movement is always added, then clamped, and the out-of-bounds flag is cleared only by moving
	 * back away from the bound that was hit.
	 */
	private int setVariableDialAngleAndReturnDirectionForMinMaxBehaviour() {
		int	direction = 0;
		currentGestureAngle = 1 - (onDownAngle - angleWrapper.getTouchAngle());
		double angleDelta = (storedGestureAngle - currentGestureAngle) % 1;
		double variablePrecision;
		if (!useVariableDialCurve) {
			variablePrecision = getVariablePrecision();
		} else {
			variablePrecision = getVariablePrecisionCurve();
		}
		
		if (Math.abs(angleDelta) > 0.75) {
			// crossing the 0/1 boundary, ignored
		} else if (angleDelta > 0) {
			// CW
			direction = -1;
			this.fullGestureAngle -= (angleDelta) * variablePrecision;
		} else if (angleDelta < 0) {
			// CCW
			direction = 1;
			this.fullGestureAngle += -(angleDelta * variablePrecision);
		}

		if (direction != 0) {
			if (variablePrecision > 0) {
				lastTextureDirection = direction;
				angleWrapper.setTextureDirection(lastTextureDirection);
			} else if (variablePrecision < 0) {
				lastTextureDirection = -direction;
				angleWrapper.setTextureDirection(-lastTextureDirection);
			}
			hgDialInfo.setTextureDirection(lastTextureDirection);
		}

		// With max 1.0, a step reaching 1.04 is clamped to 1.0 and the flag becomes 1.
		if (fullGestureAngle < minimumRotation) {
			minMaxRotationOutOfBounds = -1;
			hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
			fullGestureAngle = minimumRotation;
		} else if (fullGestureAngle > maximumRotation) {
			minMaxRotationOutOfBounds = 1;
			hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
			fullGestureAngle = maximumRotation;
		}

        /*
         * once a min/max bound has been reached, reset the trigger only
         * when the gesture turns back in the opposite direction.
         */
		if (minMaxRotationOutOfBounds != 0) {
			// The release direction depends on the sign of precision: at the maximum with positive
			// precision, a move with direction -1 clears the flag.
			if (variablePrecision > 0) {
				if (fullGestureAngle == minimumRotation) {
					if (direction == 1) {
						minMaxRotationOutOfBounds = 0;
						hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
					}
				} else if (fullGestureAngle == maximumRotation) {
					if (direction == -1) {
						minMaxRotationOutOfBounds = 0;
						hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
					}
				} else {
					hgDialInfo.setMinMaxReached(0);
				}
			} else if (variablePrecision < 0) {
				if (fullGestureAngle == minimumRotation) {
					if (direction == -1) {
						minMaxRotationOutOfBounds = 0;
						hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
					}
				} else if (fullGestureAngle == maximumRotation) {
					if (direction == 1) {
						minMaxRotationOutOfBounds = 0;
						hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
					}
				} else {
					hgDialInfo.setMinMaxReached(0);
				}
			}
		}

		angleWrapper.setTextureAngle(this.fullGestureAngle);
		storedGestureAngle = currentGestureAngle;
		
		return direction;
	}

	/**
	 * Linear precision that simplifies to inner - distance/imageRadius * (inner - outer): inner 4,
	 * outer 1, radius 200 and distance 100 give 4 - 0.5 * 3 = 2.5. Beyond the radius it returns 0
	 * and does not update hgDialInfo.
	 */
	private double getVariablePrecision() {

		double distance = hgGeometry.getTwoFingerDistance(angleWrapper.getCenterPoint().x, angleWrapper.getCenterPoint().y,
				touchXLocal, touchYLocal);
		double precision = 0;
        if (distance <= imageRadius) {
            precision = variableDialInner
					- ((distance / imageRadius * (variableDialInner - variableDialOuter) + variableDialOuter)) + variableDialOuter;
            hgDialInfo.setVariablePrecision(precision);
        }
		return precision;
	}
	
    /**
     * factor runs from -(inner - outer) at the centre to 0 at the radius, so both curves give
     * inner at distance 0 (sin 0 = 0, cos 0 = 1) and outer at the radius, bending differently in
     * between.
     */
    private double getVariablePrecisionCurve() {
    	double distance = hgGeometry.getTwoFingerDistance(angleWrapper.getCenterPoint().x, angleWrapper.getCenterPoint().y,
				touchXLocal, touchYLocal);
		double precision = 0;
        if (distance <= imageRadius) {
            double factor = ((variableDialInner - variableDialOuter) * ((distance - imageRadius) / imageRadius));
            if (positiveCurve == false) {
                precision = (-factor * (1 - Math.sin((distance / imageRadiusX2) * Math.PI))) + variableDialOuter;
                hgDialInfo.setVariablePrecision(precision);
            } else {
                precision = (-factor * Math.cos((distance / imageRadiusX2) * Math.PI)) + variableDialOuter;
                hgDialInfo.setVariablePrecision(precision);
            }
            
        }
        return precision;
    }

	/**
	 * A fling needs a non-zero time threshold, single-finger mode, movement from the fling down
	 * point beyond the distance threshold, and an up within the time threshold; with 40 px and 250
	 * ms, a 60 px move in 180 ms starts a spin.
	 */
	private void setSpinStatus() {	
		long now = System.currentTimeMillis();
		if (flingTimeThreshold != 0) {
			if (useSingleFinger) {

				if (hgGeometry.getTwoFingerDistance(flingDownTouchX, flingDownTouchY, touchXLocal,
						touchYLocal) > flingDistanceThreshold) {
					if (now < gestureDownTime + flingTimeThreshold) {
						if (flingAnimationHandler == null)
							flingAnimationHandler = new FlingAnimationHandler(this, hgDialV2);
						/*
						 * use the preset spin start speed if a spin speed was set,
						 * otherwise measure it from the gesture
						 */
						if (spinStartSpeed == 0 && spinEndSpeed == 0) {
							// The measured speed is the texture change per second since down: 0.6
							// over 200 ms gives 3.0.
							flingAnimationHandler.spinStartSpeed = (float) ((Math
									.abs(spinStartAngle - angleWrapper.getTextureAngle())) / ((now - gestureDownTime)/1000.0));
						} else if (!(spinStartSpeed == 0 && spinEndSpeed == 0)) {
							flingAnimationHandler.spinStartSpeed = spinStartSpeed;
						}

						hgDialInfo.setSpinTriggered(true);						
						// The handler keeps its own copies of the spin fields, so they are copied
						// across before the animation starts.
						flingAnimationHandler.spinTriggered = spinTriggered = true;
						flingAnimationHandler.spinEndSpeed = spinEndSpeed;
						flingAnimationHandler.spinDuration = spinDuration;
						flingAnimationHandler.lastTextureDirection = this.lastTextureDirection;
						flingAnimationHandler.spinEndTime = spinEndTime = now + spinDuration;
					}
				} else {
						spinTriggered = false;
						hgDialInfo.setSpinTriggered(false);
				}
			}
		}
	}
	
	void doManualTextureDial(double angle){
		// This is the inverse of calculateTextureAngle: texture 1.0 at precision 4 becomes gesture
		// 0.25. Precision 0 has no inverse, so the gesture angle is kept.
		doManualGestureDial(precisionRotation != 0 ? angle/precisionRotation : fullGestureAngle);
	}
	
	/**
	 * Sets the accumulator directly, and setReturnType then recomputes the texture angle, the snap
	 * state and the reported values from it.
	 */
	void doManualGestureDial(double angle){
        fullGestureAngle = angle;
        angleWrapper.setGestureAngle(angle);
		hgDialInfo.setGestureAngle(angleWrapper.getGestureAngle());
        hgDialInfo.setTextureAngle(angleWrapper.getTextureAngle());
		setReturnType();
        
	}

	/**
	 * Starts a spin from code instead of a fling, giving the handler the same end time that is
	 * stored here.
	 */
	void triggerSpin(float spinStart, float spinEnd, long duration, int direction) {
		spinStartSpeed = spinStart;
		spinEndSpeed = spinEnd;
		spinDuration = duration;
		spinEndTime = System.currentTimeMillis() + duration;
		lastTextureDirection = direction;
		spinTriggered = true;
		spinTriggeredProgrammatically = true;
		flingAnimationHandler.triggerSpin(spinStart, spinEnd, duration, direction, spinEndTime);
	}
	
	/**
	 * Quick-tapping when a spin is already active requires a quick-tap
	 * action that does not run any rotation code, but that calls the onUp
	 * for the gesture and passes the hgDialInfo obj.
	 * <p>Basically we are mimicking the touch/onTouch to quick-tap pass</p>
	 */
	void performQuickTap() {
		hgDialInfo.setQuickTap(true);
		// Runs on the view's message queue; the flag stays true while onUp reads it and is cleared
		// afterwards.
		hgDialV2.post(new Runnable() {
			public void run() {
				hgDialInfo.setQuickTap(true);
				hgDialV2.ihgDial.onUp(hgDialInfo);
				hgDialInfo.setQuickTap(false);
			}
		});
	}

    double getPrecisionRotation() {
        return precisionRotation;
    }

    double getFullGestureAngle() {
        return fullGestureAngle;
    }
    
    boolean getCumulativeRotate() {
        return cumulativeRotate;
    }
    
    double getVariableDialInner() {
        return variableDialInner;
    }
    
    double getVariableDialOuter() {
        return variableDialOuter;
    }
    
    boolean getUseVariableDial() {
        return useVariableDial;
    }
    
    boolean getPositiveCurve() {
        return positiveCurve;
    }
    
    boolean getIsSingleFinger() {
        return useSingleFinger;
    }
    
    long getQuickTapTime() {
    	return quickTapTime;
    }
    
    int getFlingDistanceThreshold() {
        return flingDistanceThreshold;
    }
    
    long getFlingTimeThreshold() {
        return flingTimeThreshold;
    }
    
    float getSpinStartSpeed(){
    	return spinStartSpeed;
    }
    
    float getSpinEndSpeed() {
    	return spinEndSpeed;
    }
    
    long getSpinDuration() {
    	return spinDuration;
    }
    
    boolean getSlowSpinOnCurve() {
        return slowSpinOnCurve;
    }
    
    boolean getSlowSpinOnPositiveCurve() {
        return slowSpinOnPositiveCurve;
    }
    
    boolean getSpinTriggered() {
    	return spinTriggered;
    }
    
    int getLastTextureDirection() {
        return lastTextureDirection;
    }

    /**
     * Re-dials to the current texture angle so that the texture stays put and only the gesture
     * angle changes: texture 0.6 at new precision 2 gives gesture 0.3.
     */
    void setPrecisionRotation(double precisionValue) {
        precisionRotation = precisionValue;
        doManualTextureDial(angleWrapper.getTextureAngle());
	}
    
    void setFullGestureAngle(double gestureAngle) {
        fullGestureAngle = gestureAngle;
    }
    
    void setCumulativeRotate(boolean cumulative) {
        cumulativeRotate = cumulative;
    }
    
    void setUseSingleFinger(boolean singleFinger) {
        useSingleFinger = singleFinger;
    }
    
    void setQuickTapTime(long tapTime) {
        quickTapTime = tapTime;
    }
    
    /**
     * Distance in pixels and time in milliseconds; a time threshold of 0 turns fling detection off
     * in setSpinStatus.
     */
    void setFlingTolerance(int distance_px, long timeThreshold) {
        flingDistanceThreshold = distance_px;
        flingTimeThreshold = timeThreshold;
    }
    
    void setSpinAnimation(float spinStart, float spinEnd, long duration){
    	spinStartSpeed = spinStart;
    	spinEndSpeed = spinEnd;
    	spinDuration = duration;
    }
    
    void setSlowSpinOnCurve(boolean isCurvedSpin, boolean isPositive) {
    	slowSpinOnCurve = isCurvedSpin;
    	slowSpinOnPositiveCurve = isPositive;
    }
    
    void setSpinTriggered(boolean trigger) {
    	this.spinTriggered = trigger;
    }
    
    /**
     * Clears the flag both here and in the handler.
     */
    void cancelSpin() {
    	spinTriggered = false;
    	flingAnimationHandler.spinTriggered = false;
    }
    
    /**
     * Min/max is enabled only when min < max: min 1 and max 1 leave it off, and turning it off
     * also clears the out-of-bounds flag.
     */
    void setMinMaxDial(double min, double max, boolean minMaxEnabled) {
    	minimumRotation = min;
    	maximumRotation = max;    	
    	useMinMaxRotation = minMaxEnabled;
    	if (useMinMaxRotation == true) {
    		if (minimumRotation >= maximumRotation || maximumRotation <= minimumRotation) {
    			useMinMaxRotation = false;
    		} else {
    			useMinMaxRotation = true;
    		}
    	}
    	if (useMinMaxRotation == false) {
    		minMaxRotationOutOfBounds = 0;
    		hgDialInfo.setMinMaxReached(minMaxRotationOutOfBounds);
    	}
    }
    
    /**
     * Enabling forces precisionRotation to 1 after saving it; disabling re-dials the current
     * gesture angle so that the texture angle is recomputed with the fixed precision.
     */
    void setVariableDial(double dialInnerPrecision, double dialOuterPrecision, Boolean varDialEnabled) {
    	storedPrecisionRotation = precisionRotation;
    	variableDialInner = dialInnerPrecision;
    	variableDialOuter = dialOuterPrecision;
    	useVariableDial = varDialEnabled;
    	if (varDialEnabled == false) {	
    		doManualGestureDial(fullGestureAngle);
    	} else if (varDialEnabled == true) {		
    		precisionRotation = 1;
    	}    	
    }
    
    void setUseVariableDialCurve(boolean varDialCurve, boolean isPositive) {
    	useVariableDialCurve = varDialCurve;
    	positiveCurve = isPositive;
    }
    
    /**
     * Proximity is capped at half the snap step so that windows of neighbouring steps cannot
     * overlap: step 0.25 with proximity 0.2 becomes 0.125.
     */
    void setAngleSnap(double snapTo, double proximity) {
    	angleSnap = snapTo;	
    	hgDialV2.angleSnap = snapTo;
    	angleSnapProximity = proximity;
	        if (angleSnapProximity > angleSnap/2) {
	            angleSnapProximity = angleSnap/2;
	        }
	}
    
    void checkAngleSnap(){
    	// Rounds to the nearest snap step: step 0.25, proximity 0.05 and texture 0.52 give
    	// round(2.08) = 2, target 0.5, and 0.52 is inside (0.45, 0.55), so it snaps. Texture 0.62
    	// rounds to 2 as well but is outside the window, so angleSnapNext stays 0.62.
    	double stepOverRound = Math.round(angleWrapper.getTextureAngle()/angleSnap);  
	        if ((angleWrapper.getTextureAngle() > ((angleSnap*stepOverRound) -
	        		angleSnapProximity)) && (angleWrapper.getTextureAngle() <
	        				((angleSnap*stepOverRound) + angleSnapProximity))) {
	            angleSnapNext = (angleSnap*stepOverRound);
	            rotateSnapped = true;
	    		
	        } else {
	            angleSnapNext = angleWrapper.getTextureAngle();
	            rotateSnapped = false;
	        }
	    hgDialInfo.setRotateSnapped(rotateSnapped);
    }
    
    HGState saveStateFlush() {
    	return hgState.saveStateFlush();
    }
    
    /**
     * Tags the shared state before filling it.
     */
    HGState saveState(String tag) {
    	hgState.setTag(tag);
    	return saveState();
    }
    
    HGState saveState(){
		
		hgState.setPrecisionRotation(precisionRotation);
		hgState.setCumulativeRotate(cumulativeRotate);
		hgState.setVariableDialInner(variableDialInner);
		hgState.setVariableDialOuter(variableDialOuter);
		hgState.setUseVariableDial(useVariableDial);
		hgState.setUseVariableDialCurve(useVariableDialCurve);
		hgState.setPositiveCurve(positiveCurve);
		hgState.setUseSingleFinger(useSingleFinger);
		hgState.setQuickTapTime(quickTapTime);
		hgState.setFlingDistanceThreshold(flingDistanceThreshold);
		hgState.setFlingTimeThreshold(flingTimeThreshold);
		hgState.setSlowSpinOnCurve(slowSpinOnCurve);
		hgState.setSlowSpinOnPositiveCurve(slowSpinOnPositiveCurve);
		hgState.setMinimumRotation(minimumRotation);
		hgState.setMaximumRotation(maximumRotation);
		hgState.setUseMinMaxRotation(useMinMaxRotation);
		hgState.setAngleSnap(angleSnap);
		hgState.setAngleSnapNext(angleSnapNext);
		hgState.setAngleSnapProximity(angleSnapProximity);
		hgState.setGestureAngle(fullGestureAngle);
		hgState.setOnDownAngleTextureCumulative(onDownAngle);
		hgState.setOnUpAngleGesture(onUpAngle);
		hgState.setSpinTriggered(spinTriggered);
		hgState.setSpinStartSpeed(spinStartSpeed);
		hgState.setSpinCurrentSpeed((float) flingAnimationHandler.spinCurrentSpeed);
		// Time remaining is computed at save time and is 0 when no spin runs.
		if (spinTriggered) {
			hgState.setSpinTimeRemaining(spinEndTime-System.currentTimeMillis());
		} else {
			hgState.setSpinTimeRemaining(0L);
		}
		hgState.setSpinEndSpeed(spinEndSpeed);
		hgState.setSpinDuration(spinDuration);
		hgState.setSpinEndTime(spinEndTime);
		hgState.setLastTextureDirection(lastTextureDirection);
		hgState.setAngleWrapper(angleWrapper);
	            
	    return hgState;
	}
    
	/**
	 * Copies each saved value back. angleWrapper is final, so its fields are set one by one rather
	 * than the wrapper being replaced. useMinMaxRotation is taken as saved, without the min < max
	 * check that setMinMaxDial applies.
	 */
	void restoreState(final HGState hgStateIn, boolean invalidateUI) {

        precisionRotation = hgStateIn.getPrecisionRotation();
    	cumulativeRotate = hgStateIn.getCumulativeRotate();
    	variableDialInner = hgStateIn.getVariableDialInner();
    	variableDialOuter = hgStateIn.getVariableDialOuter();
    	useVariableDial = hgStateIn.getUseVariableDial();
    	useVariableDialCurve = hgStateIn.useVariableDialCurve();
    	positiveCurve = hgStateIn.getPositiveCurve();
    	useSingleFinger = hgStateIn.getUseSingleFinger();
    	quickTapTime = hgStateIn.getQuickTapTime();
    	flingDistanceThreshold = hgStateIn.getFlingDistanceThreshold();
    	flingTimeThreshold = hgStateIn.getFlingTimeThreshold();
    	slowSpinOnCurve = hgStateIn.getSlowSpinOnCurve();
    	slowSpinOnPositiveCurve = hgStateIn.getSlowSpinOnPositiveCurve();
    	minimumRotation = hgStateIn.getMinimumRotation();
    	maximumRotation = hgStateIn.getMaximumRotation();
    	useMinMaxRotation = hgStateIn.getUseMinMaxRotation();
    	angleSnap = hgStateIn.getAngleSnap();
    	angleSnapNext = hgStateIn.getAngleSnapNext();
    	angleSnapProximity = hgStateIn.getAngleSnapProximity();
    	fullGestureAngle = hgStateIn.getGestureAngle();
    	onDownAngle = hgStateIn.getOnDownAngleTextureCumulative();
    	onUpAngle = hgStateIn.getOnUpAngleGesture();
    	spinTriggered = hgStateIn.getSpinTriggered();
    	spinStartSpeed = hgStateIn.getSpinStartSpeed();
    	spinCurrentSpeed = hgStateIn.getSpinCurrentSpeed();
    	spinEndSpeed =hgStateIn.getSpinEndSpeed();
    	spinDuration = hgStateIn.getSpinDuration();
    	spinEndTime = hgStateIn.getSpinEndTime();
    	lastTextureDirection = hgStateIn.getLastTextureDirection();
        
    	angleWrapper.setCenterPoint(hgStateIn.getAngleWrapper().getCenterPoint());
    	angleWrapper.setGestureAngle(hgStateIn.getAngleWrapper().getGestureAngle());
    	angleWrapper.setTextureAngle(hgStateIn.getAngleWrapper().getTextureAngle());
    	angleWrapper.setPrecision(hgStateIn.getAngleWrapper().getPrecision());
    	angleWrapper.setVariablePrecision(hgStateIn.getAngleWrapper().getVariablePrecision());
    	angleWrapper.setTouchAngle(hgStateIn.getAngleWrapper().getTouchAngle());
    	angleWrapper.setTextureDirection(hgStateIn.getAngleWrapper().getTextureDirection());
    	
    	if (invalidateUI) {
        // invalidate on the UI thread

    	hgDialV2.post(new Runnable(){
			public void run() {
		    	hgDialV2.invalidate();
			}
		});
    	}
    }

}
