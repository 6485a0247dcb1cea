/*
 * Runs a countdown whose hour, minute and second wheel pickers both take the start time and show
 * the time left, with start, pause and finish also sent through DeviceUtils. The start button
 * turns the picker positions into seconds and calls tictoc. tictoc rereads the pickers and, while
 * time is left, posts a one-second tick on sendMessageHandler. Each tick lowers the count, writes
 * it back to the pickers and calls tictoc again. A second press sets pause, which the next tick
 * obeys, and a zero count ends with a burst of sends.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.databinding.DialogRemoteTimerBinding
import com.galderen.modiplay.utils.DataShareUtils
import com.galderen.modiplay.utils.DeviceUtils

class RemoteTimerDialog(context: Context) : BaseDialog<DialogRemoteTimerBinding>(context, R.layout.dialog_remote_timer) {

    private var mOkClickListener: View.OnClickListener? = null

    /**
     * True from a start until the count ends or a pause is obeyed; it decides whether the start
     * button starts or pauses and whether hide acts, and is passed to the pickers through
     * setIsRunning.
     */
    private var isRunning = false

    private var tempTotalSec: Long = 0 //timer pause, set 변경시 정지된 시간값을 따로 저장하기 위함
    /**
     * Seconds left; tictoc recomputes it from the picker positions on each call, so the pickers
     * carry the count between ticks.
     */
    private var totalSec: Long = 0
    /**
     * Set by the start button during a run and cleared by the next tick, which then ends the run
     * without posting another tick.
     */
    private var pause = false
    /**
     * When true, initializeUI resumes a count from totalSec without the start button.
     */
    private var isTimerPush = false

    override fun initializeUI() {

        setTimer()


        binding.buttonTimerStart.setOnClickListener(View.OnClickListener {//startbtn on listener

            // Every press sends module value 0 first, whether it starts or pauses.
            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(5), DeviceUtils.shared().getModuleData(0))

            if (!isRunning){
                val hour = binding.wheelpickerHour.currentItemPosition
                val minute = binding.wheelpickerMinute.currentItemPosition
                val second = binding.wheelpickerSecond.currentItemPosition

                // Picker positions equal their values, so 1, 2 and 3 give 3600 + 120 + 3 = 3723
                // seconds.
                totalSec = (hour * 60 * 60 + minute * 60 + second).toLong()

                // A zero total only shows the toast; the run still begins, and tictoc finds zero
                // and finishes at once.
                if (totalSec == 0L) Toast.makeText(context, context.getString(R.string.text_module_timer_6), Toast.LENGTH_SHORT).show()
                tempTotalSec = totalSec //타이머 set 값을 기록하기 위함

                isRunning = true
                binding.wheelpickerHour.setIsRunning(isRunning)
                binding.wheelpickerMinute.setIsRunning(isRunning)
                binding.wheelpickerSecond.setIsRunning(isRunning)
                tictoc()
            } else {
                // The count is not stopped here; the tick already posted reads this flag within a
                // second and stops.
                pause = true
                binding.buttonTimerStart.text = context.getString(R.string.text_module_timer_4)
                binding.buttonTimerHide.isEnabled = false
            }
        })

        binding.buttonTimerHide.setOnClickListener(View.OnClickListener {

            if (!isRunning) return@OnClickListener

            val hour = binding.wheelpickerHour.currentItemPosition
            val minute = binding.wheelpickerMinute.currentItemPosition
            val second = binding.wheelpickerSecond.currentItemPosition

            // Hands the seconds now shown on the pickers to DataShareUtils before the dialog
            // closes.
            DataShareUtils.TIMER_SERVICE_CNT = (hour * 60 * 60 + minute * 60 + second).toLong()

            dismiss() //remove dialog.

            if(mOkClickListener != null) {
                mOkClickListener!!.onClick(it)
            }

        })

        if(isTimerPush){
            tempTotalSec = totalSec //타이머 set 값을 기록하기 위함
            isRunning = true

            binding.wheelpickerHour.setIsRunning(isRunning)
            binding.wheelpickerMinute.setIsRunning(isRunning)
            binding.wheelpickerSecond.setIsRunning(isRunning)

            // Splits totalSec into picker positions, e.g. 3723 gives 1 hour, 3723 % 3600 / 60 = 2
            // minutes and 3 seconds.
            val remainHour = totalSec / 3600
            val remainMinute = totalSec % 3600 / 60
            val remainSecond = totalSec % 3600 % 60
            binding.wheelpickerHour.selectedItemPosition = remainHour.toInt()
            binding.wheelpickerMinute.selectedItemPosition = remainMinute.toInt()
            binding.wheelpickerSecond.selectedItemPosition = remainSecond.toInt()
            tictoc()
        }


        binding.linearlayoutBackground.setOnClickListener {//배경 클릭시 다이얼 종료.
            // Closing stops the count: the pending tick would otherwise send 100 later.
            sendMessageHandler.removeCallbacksAndMessages(null)
            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(5), DeviceUtils.shared().getModuleData(0))
            onBackPressed()
        }

        // 다이얼 영역의 터치가 배경으로 전달되지 않도록 소비
        binding.dialogRegion.setOnTouchListener { v, event ->
            true
        }

    }

    private fun setTimer() {

        val hours = ArrayList<String>()
        // Labels run "00" to "12" in order, so a position equals its value, which the seconds
        // arithmetic relies on; minutes and seconds below have 61 entries, 0 to 60.
        for(i in 0..12){
            if (i < 10) {
                hours.add("0$i")
            } else {
                hours.add("$i")
            }
        }
        binding.wheelpickerHour.setData(hours)

        val minutes = ArrayList<String>()
        for(i in 0..60){
            if (i < 10){
                minutes.add("0$i")
            } else {
                minutes.add("$i")
            }
        }
        binding.wheelpickerMinute.setData(minutes)

        val seconds = ArrayList<String>()

        for(i in 0..60){
            if (i < 10){
                seconds.add("0$i")
            } else {
                seconds.add("$i")
            }
        }
        binding.wheelpickerSecond.setData(seconds)
    }

    private fun tictoc(){

        binding.llTouch.visibility = View.VISIBLE

        //픽커 시간값 입력
        val hour = binding.wheelpickerHour.currentItemPosition
        val minute = binding.wheelpickerMinute.currentItemPosition
        val second = binding.wheelpickerSecond.currentItemPosition

        totalSec = (hour * 60 * 60 + minute * 60 + second).toLong()

        // 0이 아니고 실행 중일 때 1초 후 카운트다운
        if (totalSec.toInt() != 0 && isRunning) {
            binding.buttonTimerHide.isEnabled = true
            binding.buttonTimerStart.setText(R.string.text_module_timer_5)

            // Each tick calls tictoc at its end, so the chain runs until a pause return or a zero
            // total stops it.
            sendMessageHandler.postDelayed({
                if (pause) {
                    isRunning = false
                    binding.wheelpickerHour.setIsRunning(isRunning)
                    binding.wheelpickerMinute.setIsRunning(isRunning)
                    binding.wheelpickerSecond.setIsRunning(isRunning)
                    pause = false

                    return@postDelayed
                }

                totalSec -= 1

                // Fires only when the picker read gave one more than the last shown count: if they
                // still read 10 after 9 was shown, 10 - 1 = 9 equals tempTotalSec, so the count
                // drops to 8.
                if (tempTotalSec == totalSec) totalSec -= 1

                val remainHour = totalSec / 3600
                val remainMinute = totalSec % 3600 / 60
                val remainSecond = totalSec % 3600 % 60

                binding.wheelpickerHour.selectedItemPosition = remainHour.toInt()
                binding.wheelpickerMinute.selectedItemPosition = remainMinute.toInt()
                binding.wheelpickerSecond.selectedItemPosition = remainSecond.toInt()

                // Keeps tempTotalSec equal to the value just shown, for the check above on the
                // next tick.
                tempTotalSec -= 1

                if (totalSec == 0L) {
                    isRunning = false
                    binding.wheelpickerHour.setIsRunning(isRunning)
                    binding.wheelpickerMinute.setIsRunning(isRunning)
                    binding.wheelpickerSecond.setIsRunning(isRunning)

                    binding.llTouch.visibility = View.GONE

                    binding.buttonTimerStart.setText(R.string.text_module_timer_4)
                    binding.buttonTimerHide.isEnabled = false
                    DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(5), DeviceUtils.shared().getModuleData(100))

                }

                // Runs even at zero; that call takes the else branch and sends the final burst.
                tictoc()
            }, 1000)

        } else { // 시간이 0이거나 정지 상태일 때
            isRunning = false
            binding.wheelpickerHour.setIsRunning(isRunning)
            binding.wheelpickerMinute.setIsRunning(isRunning)
            binding.wheelpickerSecond.setIsRunning(isRunning)

            binding.llTouch.visibility = View.GONE

            binding.buttonTimerStart.setText(R.string.text_module_timer_4)
            binding.buttonTimerHide.isEnabled = false
            DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(5), DeviceUtils.shared().getModuleData(100))

            // After the send above, value 100 goes out three more times at 0, 50 and 100 ms, then
            // 0 at 150 ms.
            sendMessageHandler.postDelayed(sendMessageRunnable, 0)
            sendMessageHandler.postDelayed(sendMessageRunnable, 50)
            sendMessageHandler.postDelayed(sendMessageRunnable, 100)
            sendMessageHandler.postDelayed(sendUnReachedMessageRunnable, 150)
        }
    }

    /**
     * Made with no Looper argument, so it posts to the thread that builds the dialog; the
     * background click clears every pending tick and send.
     */
    private val sendMessageHandler = Handler()

    private val sendMessageRunnable = Runnable {
        DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(5), DeviceUtils.shared().getModuleData(100))
    }

    private val sendUnReachedMessageRunnable = Runnable {
        DeviceUtils.shared().sendData(DeviceUtils.shared().getModuleType(5), DeviceUtils.shared().getModuleData(0))
        sendMessageHandler.removeMessages(0)
    }
}
