/*
 * initializeUI raises the shared ISBUZZER flag, arms the view model's start signal and observes it
 * for the fragment's view lifecycle. The observer turns each true into the chosen Buzzer and each
 * false into STOP, through setBuzzer. dismiss undoes this in reverse: it silences the phone,
 * lowers the flag and removes the observer.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.data.enum_.Buzzer
import com.galderen.modiplay.databinding.DialogRemoteBuzzerBinding
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.galderen.modiplay.utils.DataShareUtils

/**
 * While open, a buzzer-on frame from the module rings or vibrates the phone, as the user picked,
 * and a buzzer-off frame stops it. viewModel must be a RemoteViewModel.
 */
class RemoteBuzzerDialog(context: Context, private val fragment: Fragment, viewModel: BaseViewModel) : BaseDialog<DialogRemoteBuzzerBinding>(context, R.layout.dialog_remote_buzzer) {

    /**
     * The cast throws ClassCastException when the dialog is built with any other view model.
     */
    private val viewModel = viewModel as RemoteViewModel
    /**
     * This is read only when a true arrives, so a radio button tapped while the phone rings
     * changes the next alert, not the current one.
     */
    private var buzzer = Buzzer.BELL

    private val ringtone by lazy {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
    }
    private val vibrator by lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    /**
     * The flag is shared, so once dismiss lowers it, a signal that still arrives is ignored.
     */
    private val buzzerObserver = Observer<Boolean> { isOn ->
        if (DataShareUtils.shared().ISBUZZER) {
            setBuzzer(if (isOn) buzzer else Buzzer.STOP)
        }
    }

    override fun initializeUI() {
        DataShareUtils.shared().ISBUZZER = true
        // The signal turns true only from false, so it is armed here.
        viewModel.stopBuzzerSignal()
        viewModel.liveBuzzerStartSignal.observe(fragment.viewLifecycleOwner, buzzerObserver)

        binding.radiobuttonBuzzerBell.setOnClickListener { buzzer = Buzzer.BELL }
        binding.radiobuttonBuzzerVibration.setOnClickListener { buzzer = Buzzer.VIBRATION }

        binding.linearlayoutBackground.setOnClickListener {
            onBackPressed()
        }
        // Consumes touches on the dialog body so they never reach the background's close listener.
        binding.dialogRegion.setOnTouchListener { _, _ -> true }
    }

    private fun setBuzzer(state: Buzzer) {
        when (state) {
            Buzzer.BELL -> ringtone?.play()
            // Vibrates 500 ms on, 500 ms off until stopped.
            Buzzer.VIBRATION -> vibrator.vibrate(longArrayOf(0, 500, 500), 0)
            Buzzer.STOP -> {
                ringtone?.stop()
                vibrator.cancel()
            }
        }
    }

    override fun dismiss() {
        // Stopping first means a ringtone or vibration started by the last signal does not outlive
        // the dialog. The lazy ringtone and vibrator are created here if they were never used.
        setBuzzer(Buzzer.STOP)
        DataShareUtils.shared().ISBUZZER = false
        viewModel.liveBuzzerStartSignal.removeObserver(buzzerObserver)
        super.dismiss()
    }
}
