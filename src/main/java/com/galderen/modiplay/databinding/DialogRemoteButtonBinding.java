/*
 * Gives typed access to the views of the dialog_remote_button layout through three final fields: a
 * send button, a region layout and a background layout, each set once by the constructor. Every
 * static inflate and bind method ends in ViewDataBinding with the same layout id. The overloads
 * without a component first fetch DataBindingUtil.getDefaultComponent() and then call their
 * deprecated twin, so the two- and three-argument forms are the usual entry points.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_button.
 */
public abstract class DialogRemoteButtonBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonSendDataToModule;

  public final android.widget.LinearLayout dialogRegion;

  /**
   * Unlike the other two views, this one is not found by id; the subclass fills it from slot 0 of
   * its mapped views.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0.
   */
  protected DialogRemoteButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonSendDataToModule
      , android.widget.LinearLayout dialogRegion
      , android.widget.LinearLayout linearlayoutBackground
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendDataToModule = buttonSendDataToModule;
    this.dialogRegion = dialogRegion;
    this.linearlayoutBackground = linearlayoutBackground;
  }

  @NonNull
  public static DialogRemoteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with it false, root only
    // supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<DialogRemoteButtonBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_button, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteButtonBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes no parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return androidx.databinding.ViewDataBinding.<DialogRemoteButtonBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_button, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteButtonBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the binding found for this layout id is of this type.
    return (DialogRemoteButtonBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_button);
  }
}
