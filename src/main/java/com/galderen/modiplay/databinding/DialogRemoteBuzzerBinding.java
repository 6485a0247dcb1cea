/*
 * Gives typed access to the four views of the dialog_remote_buzzer layout: a region layout, a
 * background layout and two radio buttons, one for bell and one for vibration. The constructor
 * stores each view once in a final field. Each inflate and bind overload ends in ViewDataBinding
 * with the dialog_remote_buzzer layout id. The forms without a component argument first look up
 * DataBindingUtil.getDefaultComponent() and then defer to the deprecated overload that takes one.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_buzzer.
 */
public abstract class DialogRemoteBuzzerBinding extends ViewDataBinding {
  // view holders
  public final android.widget.LinearLayout dialogRegion;

  /**
   * Filled from slot 0 of the subclass's mapped views rather than by an id lookup.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  public final android.widget.RadioButton radiobuttonBuzzerBell;

  public final android.widget.RadioButton radiobuttonBuzzerVibration;

  /**
   * The view parameters come in field order, which differs from their slot order in the subclass.
   */
  protected DialogRemoteBuzzerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout dialogRegion
      , android.widget.LinearLayout linearlayoutBackground
      , android.widget.RadioButton radiobuttonBuzzerBell
      , android.widget.RadioButton radiobuttonBuzzerVibration
  ) {
    // The base class must be set up before the views are stored; _localFieldCount is 0 from the
    // subclass, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRegion = dialogRegion;
    this.linearlayoutBackground = linearlayoutBackground;
    this.radiobuttonBuzzerBell = radiobuttonBuzzerBell;
    this.radiobuttonBuzzerVibration = radiobuttonBuzzerVibration;
  }

  @NonNull
  public static DialogRemoteBuzzerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteBuzzerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; then nothing is attached whatever attachToRoot says.
    return androidx.databinding.ViewDataBinding.<DialogRemoteBuzzerBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_buzzer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteBuzzerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteBuzzerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is not added to any view group.
    return androidx.databinding.ViewDataBinding.<DialogRemoteBuzzerBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_buzzer, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteBuzzerBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteBuzzerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from dialog_remote_buzzer; the cast expects the
    // binding for that layout to be this type.
    return (DialogRemoteBuzzerBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_buzzer);
  }
}
