/*
 * Shows a dialog with the given description and one confirm button, which closes the dialog and
 * then calls the listener given to setListener.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.databinding.DialogSingleBinding

class SingleButtonDialog(context: Context, private val description: String) : BaseDialog<DialogSingleBinding>(context, R.layout.dialog_single) {

    fun interface OnClickListener {
        fun onConfirm()
    }

    /**
     * Must be set through setListener before the button is tapped, or reading this lateinit field
     * throws.
     */
    private lateinit var onClickListener: OnClickListener

    override fun initializeUI() {
        binding.textviewDialogDescription.text = description

        binding.buttonComfirm.setOnClickListener {
            dismiss()
            onClickListener.onConfirm()
        }
    }

    fun setListener(listener: OnClickListener) {
        onClickListener = listener
    }
}
