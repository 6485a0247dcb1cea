/*
 * Gives typed access to the seven views of the dialog_remote_joystick layout: four direction
 * buttons (up, down, left, right), a JoystickView, a region layout and a background layout. The
 * constructor stores each view once in a final field. Every static inflate and bind method passes
 * the dialog_remote_joystick layout id to ViewDataBinding. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and then call the deprecated twin that
 * takes one.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_joystick.
 */
public abstract class DialogRemoteJoystickBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonJoystickDown;

  public final android.widget.Button buttonJoystickLeft;

  public final android.widget.Button buttonJoystickRight;

  public final android.widget.Button buttonJoystickUp;

  public final android.widget.LinearLayout dialogRegion;

  /**
   * Held as the library's JoystickView type, so no cast is needed to use it.
   */
  public final io.github.controlwear.virtual.joystick.android.JoystickView joystickView;

  /**
   * The only field filled from slot 0 of the mapped views, which has no id key.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  /**
   * Parameters follow field order (down, left, right, up, region, joystick, background), while the
   * subclass slots follow layout order.
   */
  protected DialogRemoteJoystickBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonJoystickDown
      , android.widget.Button buttonJoystickLeft
      , android.widget.Button buttonJoystickRight
      , android.widget.Button buttonJoystickUp
      , android.widget.LinearLayout dialogRegion
      , io.github.controlwear.virtual.joystick.android.JoystickView joystickView
      , android.widget.LinearLayout linearlayoutBackground
  ) {
    // The base class is set up first; the subclass passes 0 for _localFieldCount because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonJoystickDown = buttonJoystickDown;
    this.buttonJoystickLeft = buttonJoystickLeft;
    this.buttonJoystickRight = buttonJoystickRight;
    this.buttonJoystickUp = buttonJoystickUp;
    this.dialogRegion = dialogRegion;
    this.joystickView = joystickView;
    this.linearlayoutBackground = linearlayoutBackground;
  }

  @NonNull
  public static DialogRemoteJoystickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteJoystickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null, in which case nothing is attached even if attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<DialogRemoteJoystickBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_joystick, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteJoystickBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteJoystickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach; the caller adds the returned root.
    return androidx.databinding.ViewDataBinding.<DialogRemoteJoystickBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_joystick, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteJoystickBinding bind(@NonNull View view) {
      // Fills in the default component before handing off to the deprecated overload.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteJoystickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects view to be the root of an inflated dialog_remote_joystick layout.
    return (DialogRemoteJoystickBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_joystick);
  }
}
