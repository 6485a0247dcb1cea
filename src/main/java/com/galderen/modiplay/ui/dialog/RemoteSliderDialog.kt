/*
 * Drives two device outputs from a dialog with two seek bars: the left bar's value goes to module
 * type 3 and the right bar's to module type 4 through DeviceUtils.sendData. Each progress change
 * stores the value in a field and sends it once. Releasing a bar starts a 500 ms repeating resend
 * of that stored field. Tapping the background zeroes both outputs and closes the dialog, and
 * dismissal resets both bars to 0.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context
import android.widget.SeekBar
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.databinding.DialogRemoteSliderBinding
import com.galderen.modiplay.utils.DeviceUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RemoteSliderDialog(context: Context) : BaseDialog<DialogRemoteSliderBinding>(context, R.layout.dialog_remote_slider) {

    /**
     * The repeating resend reads this field on every tick, so each tick sends the last value the
     * bar reported, not the value it had at release.
     */
    var leftProgressValue = 0
    var rightProgressValue = 0

    // 500ms마다 현재 값을 Modi에 다시 전송
    private val leftProgressObserver by lazy {
        // The initial delay of 0 means the first resend happens as soon as this is subscribed,
        // then every 500 ms after that.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    run {
                        DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(3), DeviceUtils.shared().getModuleData(leftProgressValue.toLong()))
                    }
                }        )
    }

    private val rightProgressObserver by lazy {
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    run {
                        DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(4), DeviceUtils.shared().getModuleData(rightProgressValue.toLong()))
                    }
                }        )
    }

    override fun initializeUI() {
        binding.seekBarLeft.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                leftProgressValue = progress
                // Sends the new value at once on the main thread, so the output follows the drag
                // even before any repeating resend exists.
                Observable.just(progress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Modi에 데이터 전송
                            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(3), DeviceUtils.shared().getModuleData(it.toLong()))
                        }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The first read of the lazy property builds and subscribes the interval; later
                // releases pass the same running subscription again.
                addToDisposable(leftProgressObserver)
            }

        })
        binding.seekBarRight.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                rightProgressValue = progress
                Observable.just(progress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Modi에 데이터 전송
                            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(4), DeviceUtils.shared().getModuleData(it.toLong()))
                        }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Mirrors the left bar: the first release starts the module type 4 resend loop.
                addToDisposable(rightProgressObserver)
            }

        })
        binding.linearlayoutBackground.setOnClickListener {
            // 모든 값을 0으로 설정해준다.
            leftProgressValue = 0
            rightProgressValue = 0
            // Clearing the fields first makes any running resend tick also send 0, so neither
            // output is restored to an old value.
            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(3), DeviceUtils.shared().getModuleData(0))
            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(4), DeviceUtils.shared().getModuleData(0))
            onBackPressed()
        }
        // 다이얼로그 영역의 터치가 배경으로 전달되지 않도록 소비
        binding.dialogRegion.setOnTouchListener { view, motionEvent -> true }
        // Setting progress fires onProgressChanged when the value changes, so each bar not already
        // at 0 also stores and sends 0 here.
        this.setOnDismissListener {
            binding.seekBarLeft.progress = 0
            binding.seekBarRight.progress = 0
        }
    }
}
