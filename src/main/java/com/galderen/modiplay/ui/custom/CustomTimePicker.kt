/*
 * A wheel picker whose touch input can be switched off: while setIsRunning(true) holds, every
 * touch is consumed without reaching the wheel. Otherwise touches go to WheelPicker as usual.
 */
package com.galderen.modiplay.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.aigestudio.wheelpicker.WheelPicker

class CustomTimePicker : WheelPicker {

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private var isRunning = false
    private var mContext: Context? = null

    fun setIsRunning(isRun: Boolean) {
        isRunning = isRun
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result: Boolean

        if (isRunning) {
            result = true
        } else {
            result = false
            // An exception from the wheel leaves result false, so the event counts as unhandled.
            try {
                result = super.onTouchEvent(event)
            } catch (e: Exception) {
            }

        }

        return result
    }
}
