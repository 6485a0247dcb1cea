/*
 * Gives typed access to the four views of the dialog_remote_slider layout: a region layout, a
 * background layout and two SeekBars, one on the left and one on the right. The constructor stores
 * each view once in a final field. Each inflate and bind overload ends in ViewDataBinding with the
 * dialog_remote_slider layout id. The forms without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and defer to their deprecated counterpart, so callers
 * rarely pass a component.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_slider.
 */
public abstract class DialogRemoteSliderBinding extends ViewDataBinding {
  // view holders
  public final android.widget.LinearLayout dialogRegion;

  /**
   * Filled from slot 0 of the mapped views, the slot that is not keyed by id.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  public final android.widget.SeekBar seekBarLeft;

  public final android.widget.SeekBar seekBarRight;

  /**
   * View parameters are in field order; the subclass maps slots 1, 0, 2 and 3 onto them.
   */
  protected DialogRemoteSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout dialogRegion
      , android.widget.LinearLayout linearlayoutBackground
      , android.widget.SeekBar seekBarLeft
      , android.widget.SeekBar seekBarRight
  ) {
    // The base class must be set up before the fields; a count of 0 means no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRegion = dialogRegion;
    this.linearlayoutBackground = linearlayoutBackground;
    this.seekBarLeft = seekBarLeft;
    this.seekBarRight = seekBarRight;
  }

  @NonNull
  public static DialogRemoteSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters whether or not attachToRoot adds the view to it.
    return androidx.databinding.ViewDataBinding.<DialogRemoteSliderBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_slider, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteSliderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Returns a detached layout, so the caller has to place it.
    return androidx.databinding.ViewDataBinding.<DialogRemoteSliderBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_slider, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteSliderBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteSliderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Assumes view is the root of an inflated dialog_remote_slider layout.
    return (DialogRemoteSliderBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_slider);
  }
}
