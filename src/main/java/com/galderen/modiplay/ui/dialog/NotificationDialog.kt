/*
 * A two-button confirmation dialog that reports the user's choice to a listener. The two known
 * strings text_setting_7 and text_alert_10 are shown as given. Any other description is formatted
 * into the text_connect_6 template.
 */
package com.galderen.modiplay.ui.dialog

import android.content.Context

import com.galderen.modiplay.R
import com.galderen.modiplay.base.BaseDialog
import com.galderen.modiplay.databinding.DialogNotificationBinding

class NotificationDialog(context: Context, private val description: String) : BaseDialog<DialogNotificationBinding>(context, R.layout.dialog_notification) {

    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Unset until setListener is called; a button press before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

    override fun initializeUI() {
        if (description == context.getString(R.string.text_setting_7)) {
            binding.textviewDialogDescription.text = description
        } else if (description == context.getString(R.string.text_alert_10)) {
            binding.textviewDialogDescription.text = description
        } else {
            binding.textviewDialogDescription.text = context.getString(R.string.text_connect_6, description)
        }

        // Dismisses first, then notifies, so the listener runs with the dialog already closed.
        binding.buttonCancel.setOnClickListener {
            dismiss()
            onClickListener.onCancel()
        }

        binding.buttonComfirm.setOnClickListener {
            dismiss()
            onClickListener.onConfirm()
        }
    }

    fun setListener(listener: OnClickListener) {
        this.onClickListener = listener
    }
}
