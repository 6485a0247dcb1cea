/*
 * Binding adapter that lets a layout set an ImageView's picture from a nullable drawable resource
 * id, loaded through Glide.
 */
package com.galderen.modiplay.ext

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("bind:loadDrawable")
fun ImageView.loadDrawable(image: Int?) {
    Glide.with(this).load(image).thumbnail(1f).into(this)
}
