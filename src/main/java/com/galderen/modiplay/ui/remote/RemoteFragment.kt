/*
 * Lists seven remote controllers in a recycler view and opens the dialog for whichever one the
 * user taps. initializeUI hands the adapter a list built once from drawable and string resources.
 * A tap comes back through onItemSelected, and showDialog matches the item's title against each
 * controller's first string resource. The buzzer and camera dialogs also get this fragment and the
 * view model, while the other five get only a context.
 */
package com.galderen.modiplay.ui.remote

import android.content.Context
import android.util.Log
import android.view.View

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseFragment
import com.galderen.modiplay.base.BaseRecyclerViewItemClickInterface
import com.galderen.modiplay.data.model.RemoteControllerInfo
import com.galderen.modiplay.databinding.FragmentRemoteBinding
import com.galderen.modiplay.ui.dialog.RemoteButtonDialog
import com.galderen.modiplay.ui.dialog.RemoteBuzzerDialog
import com.galderen.modiplay.ui.dialog.RemoteCameraDialog
import com.galderen.modiplay.ui.dialog.RemoteDialDialog
import com.galderen.modiplay.ui.dialog.RemoteJoystickDialog
import com.galderen.modiplay.ui.dialog.RemoteSliderDialog
import com.galderen.modiplay.ui.dialog.RemoteTimerDialog
import com.galderen.modiplay.ui.scan.RemoteAdapter
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * The view model comes from the caller, and only the buzzer and camera dialogs use it. A fragment
 * that the system re-creates has no caller and shares its activity's view model.
 */
class RemoteFragment(private val callerViewModel: RemoteViewModel? = null) : BaseFragment<FragmentRemoteBinding>(R.layout.fragment_remote) ,  BaseRecyclerViewItemClickInterface{
    companion object {
        fun newInstance(viewModel: RemoteViewModel) = RemoteFragment(viewModel)
        private const val TAG = "RemoteFragment"
    }

    /**
     * Resolved on first use, which is the first buzzer or camera dialog opened; the Koin fallback
     * is scoped to the activity, so the fragment must be attached by then.
     */
    private val viewModel by lazy { callerViewModel ?: getSharedViewModel<RemoteViewModel>() }

    /**
     * The adapter reports taps back through this fragment, which it receives as its item click
     * interface.
     */
    private val adapter by lazy { RemoteAdapter(this) }
    /**
     * Built once on first access in initializeUI; because lazy caches the result, any resource
     * read while context was null stays null in the list for the fragment's lifetime.
     */
    private val remoteControllerInfoList by lazy { initializeRemoteController() }

    override fun initializeUI() {
        binding.recyclerviewRemoteControllerList.adapter = adapter
        // The order of entries from initializeRemoteController is the row order: button, joystick,
        // slider, dial, timer, buzzer, camera.
        adapter.setList(remoteControllerInfoList)
    }

    /**
     * Rows whose title is null are ignored; otherwise the title alone decides which dialog opens,
     * and position is only used to fetch the item.
     */
    override fun onItemSelected(view: View, position: Int) {
        adapter.getItem(position).title?.let {
            showDialog(it)
        }
    }

    /**
     * Each entry takes a drawable and two strings read through the nullable context, so a missing
     * context yields null fields instead of an exception.
     */
    private fun initializeRemoteController(): List<RemoteControllerInfo> {
        val buttonControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_button),
            context?.getString(R.string.text_module_button_1),
            context?.getString(R.string.text_module_button_2)
        )

        val joystickControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_joystick),
            context?.getString(R.string.text_module_joystick_1),
            context?.getString(R.string.text_module_joystick_2)
        )

        val sliderControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_slider),
            context?.getString(R.string.text_module_slider_1),
            context?.getString(R.string.text_module_slider_2)
        )

        val dialControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_dial),
            context?.getString(R.string.text_module_dial_1),
            context?.getString(R.string.text_module_dial_2)
        )

        val timerControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_timer),
            context?.getString(R.string.text_module_timer_1),
            context?.getString(R.string.text_module_timer_2)
        )

        val buzzerControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_buzzer),
            context?.getString(R.string.text_module_buzzer_1),
            context?.getString(R.string.text_module_buzzer_2)
        )

        val cameraControllerInfo = RemoteControllerInfo(
            context?.getDrawable(R.drawable.img_remote_controller_camera),
            context?.getString(R.string.text_module_camera_1),
            context?.getString(R.string.text_module_camera_2)
        )

        return mutableListOf<RemoteControllerInfo>().apply {
            add(buttonControllerInfo)
            add(joystickControllerInfo)
            add(sliderControllerInfo)
            add(dialControllerInfo)
            add(timerControllerInfo)
            add(buzzerControllerInfo)
            add(cameraControllerInfo)
        }

    }

    /**
     * Compares the name against each controller's first string in turn, and a name matching none
     * opens nothing. Fragment.getString needs the fragment attached, whereas the context?.run
     * guards just skip the dialog when context is null.
     */
    private fun showDialog(controllerName: String) {
        Log.v(TAG, controllerName)
        when (controllerName) {
            getString(R.string.text_module_button_1) -> {
                context?.run {
                    RemoteButtonDialog(this).show()
                }
            }
            getString(R.string.text_module_joystick_1) -> {
                context?.run {
                    RemoteJoystickDialog(this).show()
                }
            }
            getString(R.string.text_module_slider_1) -> {
                context?.run {
                    RemoteSliderDialog(this).show()
                }
            }
            getString(R.string.text_module_dial_1) -> {
                context?.run {
                    RemoteDialDialog(this).show()
                }

            }
            getString(R.string.text_module_timer_1) -> {
                context?.run {
                    RemoteTimerDialog(this).show()
                }

            }
            // Unlike the five dialogs above, these two receive the fragment as well as the
            // context, plus the lazily resolved view model, which is created here if no dialog has
            // needed it yet.
            getString(R.string.text_module_buzzer_1) -> {
                context?.run {
                    RemoteBuzzerDialog(
                        this, this@RemoteFragment, viewModel
                    ).show()
                }
            }
            getString(R.string.text_module_camera_1) -> {
                context?.run {
                    RemoteCameraDialog(
                        this, this@RemoteFragment, viewModel
                    ).show()
                }

            }
        }
    }
}
