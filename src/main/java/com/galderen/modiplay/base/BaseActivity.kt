/*
 * binding is lateinit and is set in onCreate, so reading it before this class's onCreate has run
 * throws. The activity becomes the lifecycle owner before initializeUI, so LiveData used by the
 * layout updates the views from the first pass. replaceFragment and customToastShow are shortcuts
 * that subclasses call once they have been created.
 */
package com.galderen.modiplay.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Sets layoutId as the content through its binding, then lets the screen set itself up in
 * initializeUI.
 */
abstract class BaseActivity<B : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    protected lateinit var binding: B

    abstract fun initializeUI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        initializeUI()
    }

    fun replaceFragment(fragment: Fragment, containerId: Int, tag: String?) {
        // commit schedules the swap rather than running it now, and replace removes whatever
        // fragments the container held.
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    fun customToastShow(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
