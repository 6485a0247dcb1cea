/*
 * A dialog with a hold-to-run button. Pressing it plays a bounce animation and sends
 * getModuleData(100L) through DeviceUtils to getModuleType(0). Releasing or cancelling the press
 * sends getModuleData(0L). Tapping the background closes the dialog.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.databinding.DialogRemoteButtonBinding
import com.galderen.modiplay.utils.BounceInterpolator
import com.galderen.modiplay.utils.DeviceUtils

class RemoteButtonDialog(context: Context) : BaseDialog<DialogRemoteButtonBinding>(context, R.layout.dialog_remote_button) {

    private lateinit var animation: Animation
    private val interpolator by lazy { BounceInterpolator(0.2, 20.0) }

    override fun initializeUI() {
        animation = AnimationUtils.loadAnimation(context, R.anim.bounce)
        // Set after loading, so 1000 ms replaces whatever duration R.anim.bounce declares.
        animation.duration = 1000

        animation.interpolator = interpolator
        // Returns true for every touch on the region, so each one counts as handled there.
        binding.dialogRegion.setOnTouchListener { _, _ ->  true }

        binding.buttonSendDataToModule.setOnTouchListener{ v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.startAnimation(animation)
                DeviceUtils.shared().sendData(
                    DeviceUtils.shared().getModuleType(0),
                    DeviceUtils.shared().getModuleData(100L)
                )
            }
            // A cancelled press stops the module too.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                DeviceUtils.shared().sendData(
                    DeviceUtils.shared().getModuleType(0),
                    DeviceUtils.shared().getModuleData(0L)
                )
            }
            // Returning false passes each event on to the view's own touch handling as well.
            false
        }

        binding.linearlayoutBackground.setOnClickListener {
            onBackPressed()
        }
    }
}
