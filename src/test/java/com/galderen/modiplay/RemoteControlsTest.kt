/*
 * Opens each remote controller dialog on a connected MainActivity and checks the exact frames the
 * module receives. The inputs are button presses, joystick pulls, slider and dial moves, timer
 * counts, buzzer frames and camera frames. frame() builds each expected frame as hex: a fixed
 * prefix, the module type's two bytes, then the data as eight little-endian bytes, so data 100
 * ends in 64 00 00 00 00 00 00 00. Touches go straight to the views through dispatchTouchEvent.
 * Timer steps run on the paused main looper and advance through idleFor, while the other checks
 * poll the written frames.
 */
package com.galderen.modiplay

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Environment
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import com.galderen.modiplay.standin.RobotModule
import com.galderen.modiplay.ui.custom.CustomTimePicker
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.velreza.hgdial.HGDialV2
import io.github.controlwear.virtual.joystick.android.JoystickView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs 7 to 13: the remote controllers, connected to a module with a V2 id (12 34). */
class RemoteControlsTest : AppTest() {

    /** The V2 frame for a module type (its two wire bytes) and a data value. */
    private fun frame(typeBytes: String, data: Int) =
        "1F 00 12 04 $typeBytes 08 00 " + (0 until 8).joinToString(" ") { "%02X".format((data.toLong() shr (8 * it)) and 0xFF) }

    /** Draws the view on a Canvas over a Bitmap, as a phone draws it. */
    private fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /** Turns the dial dialog's dial a quarter clockwise from the top, with one finger. */
    private fun turnAQuarter(dialog: Dialog) {
        val dial = dialog.findViewById<HGDialV2>(R.id.dial_view)
        // Waits until the dial has a size and no pending layout, so the centre and radius used
        // below match the ones the dial uses.
        waitUntil { dial.width > 0 && !dial.isLayoutRequested }
        // A phone draws the dialog before the first touch; the first draw sets the dial's centre.
        draw(dialog.window!!.decorView)
        // The finger goes down a third of the height above the centre, at twelve o'clock, and
        // moves a third of the width right of it, at three o'clock: a 90 degree clockwise turn. On
        // a 300 by 300 dial that is (150, 50) to (250, 150).
        val cx = dial.width / 2f
        val cy = dial.height / 2f
        touch(dial, MotionEvent.ACTION_DOWN, cx, cy - dial.height / 3f)
        touch(dial, MotionEvent.ACTION_MOVE, cx + dial.width / 3f, cy)
    }

    private fun Dialog.dialText() = findViewById<TextView>(R.id.text_view_dial_value).text.toString()

    @Test
    fun buttonPressSends100AndReleaseSends0() {
        val (main, module) = connectedMain()
        // Index 0 is the button card. Down then up must send data 100 and then 0 with type bytes
        // 03 00.
        val button = main.openController(0).findViewById<Button>(R.id.button_send_data_to_module)
        touch(button, MotionEvent.ACTION_DOWN, 1f, 1f)
        touch(button, MotionEvent.ACTION_UP, 1f, 1f)
        assertWritten(listOf(frame("03 00", 100), frame("03 00", 0)), module)
    }

    @Test
    fun joystickSendsAStrongPullToTheRightAndCentreOnRelease() {
        val (main, module) = connectedMain()
        val joystick = main.openController(1).findViewById<JoystickView>(R.id.joystickView)
        waitUntil { joystick.width > 0 }
        val centreX = joystick.width / 2f
        val centreY = joystick.height / 2f
        // Going down a tenth of the width right of the centre is a weak pull, and the 200 ms idle
        // checks that it sends nothing.
        touch(joystick, MotionEvent.ACTION_DOWN, centreX + joystick.width / 10f, centreY)
        RobotModule.waitFor({ false }, 200)
        assertTrue(written(module).isEmpty())
        // Moving to the right edge is a full pull. It sends exactly one frame with data 50, and
        // the release adds the 0.
        touch(joystick, MotionEvent.ACTION_MOVE, joystick.width - 1f, centreY)
        waitUntil { written(module).size == 1 }
        touch(joystick, MotionEvent.ACTION_UP, joystick.width - 1f, centreY)
        assertWritten(listOf(frame("03 00", 50), frame("03 00", 0)), module)
    }

    @Test
    fun slidersSendTheirProgressResendItAndZeroBothOnClose() {
        val (main, module) = connectedMain()
        val dialog = main.openController(2)
        val left = dialog.findViewById<SeekBar>(R.id.seek_bar_left)
        val right = dialog.findViewById<SeekBar>(R.id.seek_bar_right)
        // Setting the right bar's progress from code must send exactly one frame of 60 with type
        // bytes 06 00.
        right.progress = 60
        waitUntil { written(module) == listOf(frame("06 00", 60)) }
        waitUntil { left.width > 0 }
        // Tapping the left bar's middle sets its progress from the touch. The expected frame uses
        // the progress that results rather than a fixed number.
        touch(left, MotionEvent.ACTION_DOWN, left.width / 2f, left.height / 2f)
        touch(left, MotionEvent.ACTION_UP, left.width / 2f, left.height / 2f)
        val leftFrame = frame("05 00", left.progress)
        // Sent when it changes, then again every 500 ms after release.
        waitUntil { written(module).count { it == leftFrame } >= 3 }

        module.clearWritten()
        // Tapping the background closes the dialog. The close writes a 0 for the left slider and
        // then one for the right slider, in that order.
        dialog.findViewById<View>(R.id.linearlayout_background).performClick()
        assertFalse(dialog.isShowing)
        assertWritten(listOf(frame("05 00", 0), frame("06 00", 0)), module)
    }

    @Test
    fun dialShowsAndSendsItsPercentAndClosingSendsZero() {
        val (main, module) = connectedMain()
        val dialog = main.openController(3)
        turnAQuarter(dialog)
        // A quarter turn is 33 % of the dial's range (0.765 turn), shown with the dialog's +3.
        assertEquals("36%", dialog.dialText())
        // The sent value must equal the shown 36, that is 24 as the first data byte in hex.
        waitUntil { written(module).lastOrNull() == frame("04 00", 36) }

        module.clearWritten()
        // Closing the dialog writes a single 0 frame for the dial.
        dialog.findViewById<View>(R.id.linearlayout_background).performClick()
        assertWritten(listOf(frame("04 00", 0)), module)
    }

    @Test
    fun dialDrawsWithoutAnImageAndKeepsItsImageAndTouchCentredInItsPadding() {
        // A dial built in code has no image. Drawing it twice must not fail, and its centre
        // becomes the middle of the 300 by 200 view, (150, 100).
        val bare = HGDialV2(app)
        val frame = FrameLayout(app).apply { addView(bare, FrameLayout.LayoutParams(300, 200)) }
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 300, 200)
        repeat(2) { draw(bare) }
        assertEquals(Point(150, 100), bare.centerPoint)

        val dialog = startMain().openController(3)
        val dial = dialog.findViewById<HGDialV2>(R.id.dial_view)
        // With 10 px padding left and right and 30 px top and bottom, the image must be a square
        // of side min(width - 20, height - 60), centred on the view. For example, a 300 by 200
        // dial gives min(280, 140) = 140. The touch must still read 36%.
        dial.setPadding(10, 30, 10, 30)
        turnAQuarter(dialog)
        val side = minOf(dial.width - 20, dial.height - 60)
        val bounds = dial.drawable.bounds
        assertEquals(listOf(side, side, dial.width / 2, dial.height / 2), listOf(bounds.width(), bounds.height(), bounds.centerX(), bounds.centerY()))
        assertEquals("36%", dialog.dialText())
    }

    @Test
    fun dialTurnsAfterItsPrecisionWasZeroAndKeepsTwoFingerModeWhenReattached() {
        val dialog = startMain().openController(3)
        val dial = dialog.findViewById<HGDialV2>(R.id.dial_view)
        // Setting precision to 0 and then 1.0 must leave the dial turning normally, so the quarter
        // turn still reads 36%.
        dial.setPrecisionRotation(0.0)
        dial.setPrecisionRotation(1.0)
        turnAQuarter(dialog)
        assertEquals("36%", dialog.dialText())
        // Lifts the finger where the move ended, cx + width / 3 = width * 5 / 6, which ends the
        // first gesture.
        touch(dial, MotionEvent.ACTION_UP, dial.width * 5 / 6f, dial.height / 2f)

        // Two-finger mode survives a detach: a one-finger turn then leaves the dial where it is.
        dial.setUseSingleFinger(false)
        (dial.parent as ViewGroup).apply { val params = dial.layoutParams; removeView(dial); addView(dial, params) }
        // Two-finger mode stays set after the remove and re-add, so this one-finger quarter turn
        // leaves the value at 36%.
        turnAQuarter(dialog)
        assertEquals("36%", dialog.dialText())
        // Closing ends the resend that the release started.
        dialog.dismiss()
    }

    @Test
    fun timerCountsDownOnTheWheelsAndEndsWith100Then0() {
        val (main, module) = connectedMain()
        val dialog = main.openController(4)
        val second = dialog.findViewById<CustomTimePicker>(R.id.wheelpicker_second)
        // Starts from wheel position 2. Each second of looper time moves the wheel down by one
        // position.
        second.selectedItemPosition = 2
        dialog.findViewById<Button>(R.id.button_timer_start).performClick()
        // The main looper is paused under Robolectric, so idleFor runs the countdown's posted
        // steps up to the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, second.currentItemPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, second.currentItemPosition)
        // Seven frames in order: a 0 at the start, five 100s, then a 0 at the end.
        assertWritten(listOf(0, 100, 100, 100, 100, 100, 0).map { frame("07 00", it) }, module)

        // Starting again with the wheel at 0 shows the text_module_timer_6 toast.
        dialog.findViewById<Button>(R.id.button_timer_start).performClick()
        assertEquals(main.getString(R.string.text_module_timer_6), ShadowToast.getTextOfLatestToast())

        // Closed while counting: the count stops, and no 100 follows the close's 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waits until 13 frames in all have been written, so nothing from the first run is still
        // arriving when the list is cleared.
        waitUntil { written(module).size == 13 }
        module.clearWritten()
        second.selectedItemPosition = 2
        dialog.findViewById<Button>(R.id.button_timer_start).performClick()
        dialog.findViewById<View>(R.id.linearlayout_background).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        RobotModule.waitFor({ false }, 300)
        // Exactly two 0s, one from the start and one from the close. The 5 s of looper time would
        // have added 100s if the count had gone on after the close.
        assertEquals(listOf(frame("07 00", 0), frame("07 00", 0)), written(module))
    }

    @Test
    fun buzzerFramesVibrateThePhoneOnlyWhileTheDialogIsOpen() {
        val (main, module) = connectedMain()
        val dialog = main.openController(5)
        // Vibration mode is chosen before any frame arrives, so buzzer frames switch the phone's
        // vibrator on and off.
        dialog.findViewById<RadioButton>(R.id.radiobutton_buzzer_vibration).performClick()
        // Robolectric's shadow of the Vibrator service reports whether a vibration is running.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        module.push(RobotModule.buzzerFrame(true))
        waitUntil { vibrator.isVibrating }
        module.push(RobotModule.buzzerFrame(false))
        waitUntil { !vibrator.isVibrating }

        dialog.findViewById<View>(R.id.linearlayout_background).performClick()
        // After the close, a buzzer-on frame must leave the vibrator off. The 300 ms idle gives it
        // time to act.
        module.push(RobotModule.buzzerFrame(true))
        RobotModule.waitFor({ false }, 300)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun cameraSavesAJpegUnderDcimOnTapAndOnEachCameraFrameWhileOpen() {
        val (main, module) = connectedMain()
        val dialog = main.openController(6)
        // Each saved picture is announced by an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast whose
        // data URI holds the file path, so counting these broadcasts counts pictures.
        fun scans() = shadowOf(app).broadcastIntents.filter { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        dialog.findViewById<Button>(R.id.button_camera_take).performClick()
        waitUntil { scans().size == 1 }
        val photo = File(scans()[0].data!!.path!!)
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MODI Play"), photo.parentFile)
        // A JPEG file starts with the bytes FF D8, so the first two bytes show the saved format.
        assertEquals(listOf(0xFF, 0xD8), photo.readBytes().take(2).map { it.toInt() and 0xFF })

        module.push(RobotModule.cameraFrame())
        // While the dialog is open, a camera frame from the module takes a second picture.
        waitUntil { scans().size == 2 }

        // Closed and opened again: the earlier frame takes no picture, a new frame takes one.
        dialog.findViewById<View>(R.id.linearlayout_background).performClick()
        // getViewModel returns the activity's RemoteViewModel through Koin. The close must have
        // removed every observer of its camera signal.
        assertFalse(main.getViewModel<RemoteViewModel>().liveCameraStartSignal.hasObservers())
        main.openController(6)
        // Reopening must not replay the earlier frame, so the count stays at 2 after 300 ms.
        RobotModule.waitFor({ false }, 300)
        assertEquals(2, scans().size)
        module.push(RobotModule.cameraFrame())
        waitUntil { scans().size == 3 }
        // The new frame takes exactly one picture, so the count stays at 3 after another 300 ms.
        RobotModule.waitFor({ false }, 300)
        assertEquals(3, scans().size)
    }
}
