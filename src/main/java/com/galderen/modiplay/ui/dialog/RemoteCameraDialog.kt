/*
 * A dialog that shows a live camera preview and saves photos taken either by button or by a remote
 * signal. Opening the dialog starts the camera and sets the shared ISCAMERA flag. A true value on
 * the view model's liveCameraStartSignal takes a picture only while that flag is set. Each picture
 * plays a shutter sound, is written as a JPEG under DCIM/MODI Play and is then handed to the media
 * scanner. onDestroy undoes this setup after dismissal.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.SoundPool
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.cameraview.CameraView
import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.base.BaseViewModel
import com.galderen.modiplay.databinding.DialogRemoteCameraBinding
import com.galderen.modiplay.ui.remote.RemoteViewModel
import com.galderen.modiplay.utils.CommonUtils
import com.galderen.modiplay.utils.DataShareUtils
import com.galderen.modisdk.utils.ModiLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

class RemoteCameraDialog(context: Context, private val fragment: Fragment , viewModel: BaseViewModel) : BaseDialog<DialogRemoteCameraBinding>(context, R.layout.dialog_remote_camera) {

    private var isHide: Boolean = false
    /**
     * The cast throws ClassCastException if the model passed in is not a RemoteViewModel.
     */
    private val viewModel = viewModel as RemoteViewModel
    private var soundId: Int = 0
    /**
     * Kept so that onDestroy removes exactly the observer that registerEvent added.
     */
    private var cameraObserver: Observer<Boolean>? = null

    /**
     * At most one stream, so a new shutter sound never plays alongside an earlier one.
     */
    private val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(1).build()
    override fun initializeUI() {
        // Starts the preview and sets ISCAMERA, which the signal observer checks before capturing.
        onResume()
        // A signal left from an earlier opening must not take a picture now.
        viewModel.stopCameraSignal()
        registerEvent()
        binding.cameraView?.apply {
            flash = CameraView.FLASH_OFF
            setAutoFocus(true)
        }

        // SoundPool loads asynchronously, so a picture taken before loading finishes may play no
        // sound.
        soundId = soundPool.load(context, R.raw.shutter_click, 1)

        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray?) {
                super.onPictureTaken(cameraView, data)
                try {
                    soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                    // file is null when data is null or the folder can't be created; Uri.fromFile
                    // then throws, and the catch below logs it.
                    val file = data?.let { getOutputMediaFile(it) }
                    ModiLog.d("onPictureTaken file " + file?.path)
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)
                        )
                    )
                } catch (e: Exception) {
                    ModiLog.e("camera error " + e.message)
                }
            }
        })

        binding.buttonCameraTake.setOnClickListener {
            binding.cameraView?.takePicture()
        }

        binding.buttonCameraFlash.setOnClickListener {
            CommonUtils.log(binding.cameraView.flash)
            // Without a flash unit the tap does nothing. Otherwise it toggles only between off and
            // torch.
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (binding.cameraView.flash == CameraView.FLASH_OFF) {
                    binding.cameraView.flash = CameraView.FLASH_TORCH
                } else {
                    binding.cameraView.flash = CameraView.FLASH_OFF
                }
            }
        }

        binding.buttonCameraChange.setOnClickListener {
            // Flips between the back and front cameras, re-enabling autofocus for whichever one is
            // now selected.
            if (binding.cameraView.facing == CameraView.FACING_BACK) {
                binding.cameraView?.facing = CameraView.FACING_FRONT
                binding.cameraView?.setAutoFocus(true)
            } else {
                binding.cameraView?.facing = CameraView.FACING_BACK
                binding.cameraView?.setAutoFocus(true)
            }
        }

        binding.linearlayoutBackground.setOnClickListener {
            // Cleared before closing, so a remote signal arriving meanwhile takes no picture.
            DataShareUtils.shared().ISCAMERA = false
            isHide = true
            onBackPressed()
        }

        binding.dialogRegion.setOnTouchListener{ _, _ ->  true }
    }

    /**
     * Adds one observer per call; initializeUI calls it once per opening, and onDestroy removes
     * that observer again.
     */
    private fun registerEvent() {
        // Bound to the fragment's view lifecycle, not the dialog; dismissing the dialog removes it.
        viewModel.liveCameraStartSignal.observe(fragment.viewLifecycleOwner , object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    if (binding.cameraView != null) {
                        // The flag is false after a background tap or onDestroy, so a lingering
                        // true value takes no picture.
                        if (DataShareUtils.shared().ISCAMERA)
                        // Routed through Rx so takePicture runs on the main thread, and the
                        // subscription goes to BaseDialog's addToDisposable.
                        addToDisposable(Observable.just(t)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object: Consumer<Boolean>{
                                override fun accept(t: Boolean?) {
                                    binding.cameraView.takePicture()
                                }
                            }))
                    }
                }
            }
        }.also { cameraObserver = it })
    }

    /**
     * Every dismiss path stops the camera, clears ISCAMERA, removes the signal observer and
     * releases the sound pool.
     */
    override fun dismiss() {
        super.dismiss()
        onDestroy()
    }

    /**
     * Returns null only when the folder is missing and can't be created; a failing write throws to
     * the caller's catch.
     */
    private fun getOutputMediaFile(data: ByteArray): File? {

        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "MODI Play"
        )

        Log.e("PopupModuleCamera", mediaStorageDir.toString())

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraActivity ", "devuser mediaStorageDir.mkdirs = null")
                return null
            }
        }

        // Named from the current time in milliseconds, for example modi_123.jpg.
        var imageFile = File(mediaStorageDir.path + "/modi_${System.currentTimeMillis()}.jpg" )

        // A directory with the same name is removed and a fresh name is taken
        if (imageFile.isDirectory) {
            imageFile.delete()
            imageFile = File(mediaStorageDir.path + "/modi_${System.currentTimeMillis()}.jpg" )
        }

        val fos = FileOutputStream(imageFile)
        // Closed even when the write fails.
        fos.use { it.write(data) }
        return imageFile
    }

    /**
     * Starts the preview and marks the camera as active for the signal observer.
     */
    fun onResume() {
        Log.v("RemoteCameraDialog", "onResume")
        binding.cameraView.start()
        DataShareUtils.shared().ISCAMERA = true
    }

    protected fun onDestroy() {
        // Cleared first, so a signal delivered during teardown finds no active camera.
        DataShareUtils.shared().ISCAMERA = false
        if (binding.cameraView != null) {
            binding.cameraView?.stop()
        }
        cameraObserver?.let { viewModel.liveCameraStartSignal.removeObserver(it) }
        soundPool.release()
    }
}
