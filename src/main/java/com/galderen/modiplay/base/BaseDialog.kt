package com.galderen.modiplay.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galderen.modiplay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A full-screen dialog over layoutId. What it holds through addToDisposable is disposed when it
 * is dismissed.
 */
abstract class BaseDialog<B : ViewDataBinding>(context: Context, private val layoutId: Int) :
    Dialog(context, R.style.Theme_ModiPlay_FullScreenDialog) {

    protected lateinit var binding: B
    private val compositeDisposable = CompositeDisposable()

    abstract fun initializeUI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initializeUI()
    }

    fun addToDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Disposes what the dialog holds so far; it can take new ones afterwards.
     */
    fun onClear() {
        compositeDisposable.clear()
    }

    override fun dismiss() {
        super.dismiss()
        onClear()
    }
}
