/*
 * Turns a virtual joystick into direction commands sent through DeviceUtils. Moves with strength
 * of at least 50 are sorted by angle into right, up, left or down, and a change of direction sends
 * module type 1 with a per-direction data value through a one-shot RxJava chain, then highlights
 * the matching button. Lifting the finger resets the direction to 0, unpresses every button and
 * sends data 0 directly. The shared direction field stops repeated sends while the stick stays in
 * one direction.
 */
package com.galderen.modiplay.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.data.enum_.Joystick
import com.galderen.modiplay.databinding.DialogRemoteJoystickBinding
import com.galderen.modiplay.utils.CommonUtils
import com.galderen.modiplay.utils.DeviceUtils
import io.github.controlwear.virtual.joystick.android.JoystickView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RemoteJoystickDialog(context: Context) :
    BaseDialog<DialogRemoteJoystickBinding>(context, R.layout.dialog_remote_joystick) {

    /**
     * Direction codes are 0 for center, 2 for up, 3 for down, 4 for left and 5 for right. A move
     * whose code equals the stored one returns early, so each direction is sent once until it
     * changes.
     */
    private var direction = 0
    /**
     * Each of these fields holds the latest subscription for its direction and is overwritten each
     * time that direction is entered again.
     */
    private lateinit var upJoystickObserver: Disposable
    private lateinit var downJoystickObserver: Disposable
    private lateinit var leftJoystickObserver: Disposable
    private lateinit var rightJoystickObserver: Disposable
    private lateinit var centerJoystickObserver: Disposable

    override fun initializeUI() {
        binding.joystickView.setOnMoveListener(object : JoystickView.OnMoveListener {
            override fun onMove(angle: Int, strength: Int) {
                Log.v("Grag ->", "in setOnMoveListener")

                // Weaker moves are ignored and keep the last direction; a release is handled by
                // the touch listener below instead.
                if (strength >= 50) {
                    // Angles are in degrees with ties going counter-clockwise. For example, 30
                    // gives right, 100 gives up, 200 gives left and 270 gives down, while exactly
                    // 45 gives right, 135 left, 225 down and 315 right.
                    if (angle >= 315 || angle <= 45) {
                        if (direction == 5)
                            return

                        direction = 5
                        initializeJoystickFor(Joystick.RIGHT)
                        return
                    }

                    if (angle > 45 && angle < 135) {
                        if (direction == 2)
                            return

                        direction = 2
                        initializeJoystickFor(Joystick.UP)
                        return
                    }

                    if (angle >= 135 && angle < 225) {
                        if (direction == 4)
                            return

                        direction = 4
                        initializeJoystickFor(Joystick.LEFT)
                        return
                    }

                    if (angle >= 225 && angle < 315) {
                        if (direction == 3)
                            return

                        direction = 3
                        initializeJoystickFor(Joystick.DOWN)
                        return
                    }

                    if (direction == 0)
                        return

                    direction = 0
                    initializeJoystickFor(Joystick.CENTER)
                }
            }
        })

        // Returning false leaves the event unconsumed, so JoystickView still gets it and keeps
        // reporting moves.
        findViewById<JoystickView>(R.id.joystickView).setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // On lift, data 0 is sent synchronously instead of through the Rx chain used for
                // moves. Resetting direction to 0 makes the next strong move in any direction send
                // again.
                if(MotionEvent.ACTION_UP == event!!.action || MotionEvent.ACTION_POINTER_UP == event.action) {
                    onClear()
                    CommonUtils.log("----->CENTER")
                    direction = 0
                    showCenterJoystickSelectedAnimation()
                    DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(1), DeviceUtils.shared().getModuleData(0))
                }

                return false
            }
        })

        // A tap on the background outside the dialog region closes the dialog.
        binding.linearlayoutBackground.setOnClickListener {
            onBackPressed()
        }

        // The dialog region consumes every touch, so taps inside it never reach the background's
        // click listener.
        binding.dialogRegion.setOnTouchListener { _, _ -> true }
    }

    /**
     * Emits moduleType once and sends it with the given data. Because of observeOn, the sendData
     * call runs on the main thread even though subscription starts on the io scheduler.
     */
    private fun initializeJoystickObserver(moduleType: Int, moduleData: Long): Disposable {
        Log.v("RemoteJoystickDialog", "initializeJoystickObserver")
        return Observable.just(moduleType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(it), DeviceUtils.shared().getModuleData(moduleData)) }
    }

    /**
     * Every branch logs, calls onClear, registers a new send with addToDisposable and then updates
     * the buttons. All branches use module type 1, with data 20 for up, 30 for down, 40 for left,
     * 50 for right and 0 for center.
     */
    private fun initializeJoystickFor(joystick: Joystick) {
        when (joystick) {
            Joystick.UP -> {
                CommonUtils.log("----->UP")
                onClear()
                upJoystickObserver = initializeJoystickObserver(1, 20L)
                addToDisposable(upJoystickObserver)
                showUpJoystickSelectedAnimation()
            }

            Joystick.DOWN -> {
                CommonUtils.log("----->DOWN")
                onClear()
                downJoystickObserver = initializeJoystickObserver(1, 30L)
                addToDisposable(downJoystickObserver)
                showDownJoystickSelectedAnimation()
            }

            Joystick.LEFT -> {
                CommonUtils.log("----->LEFT")
                onClear()
                leftJoystickObserver = initializeJoystickObserver(1, 40L)
                addToDisposable(leftJoystickObserver)
                showLeftJoystickSelectedAnimation()
            }

            Joystick.RIGHT -> {
                CommonUtils.log("----->RIGHT")
                onClear()
                rightJoystickObserver = initializeJoystickObserver(1, 50L)
                addToDisposable(rightJoystickObserver)
                showRightJoystickSelectedAnimation()
            }

            Joystick.CENTER -> {
                CommonUtils.log("----->CENTER")
                onClear()
                centerJoystickObserver = initializeJoystickObserver(1, 0L)
                addToDisposable(centerJoystickObserver)
                showCenterJoystickSelectedAnimation()
            }
        }
    }

    /**
     * The pressed state drives each button's highlight. Each direction method sets only its own
     * button true and the other three false.
     */
    private fun showUpJoystickSelectedAnimation() {
        binding.buttonJoystickUp.isPressed = true
        binding.buttonJoystickDown.isPressed = false
        binding.buttonJoystickLeft.isPressed = false
        binding.buttonJoystickRight.isPressed = false
    }

    private fun showDownJoystickSelectedAnimation() {
        binding.buttonJoystickDown.isPressed = true
        binding.buttonJoystickUp.isPressed = false
        binding.buttonJoystickLeft.isPressed = false
        binding.buttonJoystickRight.isPressed = false
    }

    private fun showLeftJoystickSelectedAnimation() {
        binding.buttonJoystickLeft.isPressed = true
        binding.buttonJoystickUp.isPressed = false
        binding.buttonJoystickDown.isPressed = false
        binding.buttonJoystickRight.isPressed = false
    }

    private fun showRightJoystickSelectedAnimation() {
        binding.buttonJoystickRight.isPressed = true
        binding.buttonJoystickUp.isPressed = false
        binding.buttonJoystickDown.isPressed = false
        binding.buttonJoystickLeft.isPressed = false
    }

    /**
     * Center has no button of its own, so all four are unpressed. This same method also runs when
     * the finger lifts.
     */
    private fun showCenterJoystickSelectedAnimation() {
        binding.buttonJoystickUp.isPressed = false
        binding.buttonJoystickDown.isPressed = false
        binding.buttonJoystickLeft.isPressed = false
        binding.buttonJoystickRight.isPressed = false
    }
}
