/*
 * Shows a rotary dial in a dialog and turns its gesture angle into an integer percentage that is
 * sent to the device through `DeviceUtils` with module type 2. Each move event recomputes
 * `dialValue`, shows it in the text view and sends it once. From the first release on, a 700ms
 * interval also resends whatever `dialValue` holds. Tapping the background closes the dialog, and
 * closing sends a value of 0 first.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context
import android.util.Log

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.databinding.DialogRemoteDialBinding
import com.galderen.modiplay.utils.CommonUtils
import com.galderen.modiplay.utils.CustomIHGDial
import com.galderen.modiplay.utils.DeviceUtils
import com.velreza.hgdial.HGDialInfo
import com.velreza.hgdial.HGDialV2

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RemoteDialDialog(context: Context) : BaseDialog<DialogRemoteDialBinding>(context, R.layout.dialog_remote_dial){

    companion object {
        private const val TAG = "RemoteDialDialog"
    }

    /**
     * Shared state: `onMove` writes it and the interval subscription reads it, so the periodic
     * resend always carries the latest move's value.
     */
    var dialValue = 0

    // Resends the current dial value every 700ms once started
    private val dialObserver: Disposable by lazy {
        Observable.interval(0, 700, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(2), DeviceUtils.shared().getModuleData(dialValue.toLong()))
        }
    }
    private val ihgDial: HGDialV2.IHGDial by lazy {
        initializeIHGDial()
    }

    override fun initializeUI() {
        binding.dialView.apply{
            setQuickTapTime(100)
            setAngleSnap(0.0215, 0.0215)
            // The percentage in `onMove` divides by this maximum minus minimum, so changing these
            // limits rescales every sent value.
            setMinMaxDial(-0.027658015489578247, 0.737526148557663, true)
            registerCallback(ihgDial)
        }

        binding.linearlayoutBackground.setOnClickListener{
            onBackPressed()
        }
        // Returning true consumes every touch on the dialog region, so taps inside it never reach
        // the background's close listener.
        binding.dialogRegion.setOnTouchListener{ view, motionEvent ->  true}
    }

    private fun initializeIHGDial(): HGDialV2.IHGDial {
        return object: CustomIHGDial(){

            override fun onMove(dialInfo: HGDialInfo) {
                var angle: Double = dialInfo.gestureAngle
                Log.v(TAG, "angle = ${angle}")
                // Scales the gesture angle to a percentage of the dial's rotation range. For
                // example, a percent of 49.2 becomes ceil 50 plus 3, giving 53.
                var percent: Double = angle / (binding.dialView.maximumRotation - binding.dialView.minimumRotation) * 100.0f
                Log.v(TAG, "percent = ${percent}")
                dialValue = 0
                if (percent < 0) {
                    // A negative percent is truncated toward zero rather than ceiled, so -1.5
                    // becomes 1.5 and then 1.
                    dialValue = (percent + 3).toInt()
                } else {
                    dialValue = (Math.ceil(percent) + 3).toInt()
                }
                CommonUtils.log(dialValue)
                Log.v(TAG, "dialValue = ${dialValue}")
                binding.textViewDialValue.text = "${dialValue}%"

                // Sends each move's value right away, without waiting for the 700ms resend.
                Observable.just(dialValue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{ it ->
                        DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(2),DeviceUtils.shared().getModuleData(it.toLong()))}
            }
            override fun onUp(dialInfo: HGDialInfo?) {
                // The lazy property subscribes on first access, so the first release starts the
                // interval; later releases pass the same subscription again rather than starting
                // another.
                addToDisposable(dialObserver)
            }
        }
    }

    override fun dismiss() {
        Log.v(TAG, "in dismiss()")
        // Sends 0 through the same path before the dialog closes.
        DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(2),DeviceUtils.shared().getModuleData(0))
        super.dismiss()
    }
}
