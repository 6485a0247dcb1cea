/*
 * Gives typed access to the views of the dialog_remote_timer layout: two buttons, three
 * LinearLayouts and three CustomTimePicker wheels for hour, minute and second. Callers get an
 * instance through the static inflate or bind methods. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those hand
 * R.layout.dialog_remote_timer to ViewDataBinding, which builds the concrete subclass. The
 * constructor only stores the views it is given, so every field is fixed for the life of the
 * binding.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_timer.
 */
public abstract class DialogRemoteTimerBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonTimerHide;

  public final android.widget.Button buttonTimerStart;

  /**
   * Taken from slot 1 of the mapped views in the implementing class, so it is a child of the root
   * and not the root itself.
   */
  public final android.widget.LinearLayout dialogRegion;

  /**
   * Bound to the layout's root view, slot 0, rather than to one of the views listed by id.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  public final android.widget.LinearLayout llTouch;

  /**
   * The hour, minute and second wheels share the CustomTimePicker type, so they differ only by the
   * layout id each was bound from.
   */
  public final com.galderen.modiplay.ui.custom.CustomTimePicker wheelpickerHour;

  public final com.galderen.modiplay.ui.custom.CustomTimePicker wheelpickerMinute;

  public final com.galderen.modiplay.ui.custom.CustomTimePicker wheelpickerSecond;

  /**
   * The int passed on is the count of observable local fields the subclass tracks; the views are
   * stored as given, with no null check.
   */
  protected DialogRemoteTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonTimerHide
      , android.widget.Button buttonTimerStart
      , android.widget.LinearLayout dialogRegion
      , android.widget.LinearLayout linearlayoutBackground
      , android.widget.LinearLayout llTouch
      , com.galderen.modiplay.ui.custom.CustomTimePicker wheelpickerHour
      , com.galderen.modiplay.ui.custom.CustomTimePicker wheelpickerMinute
      , com.galderen.modiplay.ui.custom.CustomTimePicker wheelpickerSecond
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTimerHide = buttonTimerHide;
    this.buttonTimerStart = buttonTimerStart;
    this.dialogRegion = dialogRegion;
    this.linearlayoutBackground = linearlayoutBackground;
    this.llTouch = llTouch;
    this.wheelpickerHour = wheelpickerHour;
    this.wheelpickerMinute = wheelpickerMinute;
    this.wheelpickerSecond = wheelpickerSecond;
  }

  @NonNull
  public static DialogRemoteTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates to the four-argument overload with the default component. With attachToRoot true
      // the inflated tree is added to root; with false, root only supplies layout parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<DialogRemoteTimerBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_timer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteTimerBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent through the two-argument overload, so the result is detached and
      // gets no parent layout parameters.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<DialogRemoteTimerBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_timer, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteTimerBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated by passing this layout id to ViewDataBinding's bind,
    // then narrows the result to this type.
    return (DialogRemoteTimerBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_timer);
  }
}
