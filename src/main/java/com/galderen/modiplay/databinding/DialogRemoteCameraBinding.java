/*
 * Gives typed access to the six views of the dialog_remote_camera layout: three buttons (change,
 * flash, take), a CameraView, a region layout and a background layout. The constructor stores each
 * view once in a final field. Every inflate and bind overload passes the dialog_remote_camera
 * layout id to ViewDataBinding. The component-free variants fetch
 * DataBindingUtil.getDefaultComponent() and call their deprecated twin, so that pair is the usual
 * way in.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_camera.
 */
public abstract class DialogRemoteCameraBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonCameraChange;

  public final android.widget.Button buttonCameraFlash;

  public final android.widget.Button buttonCameraTake;

  /**
   * Typed as the library's CameraView, so callers can use it without a cast.
   */
  public final com.google.android.cameraview.CameraView cameraView;

  public final android.widget.LinearLayout dialogRegion;

  /**
   * Set from slot 0 of the mapped views, the one slot not keyed by an id.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  /**
   * Parameters come in field order; the subclass reorders its slots to match, for example passing
   * slot 5 as the change button.
   */
  protected DialogRemoteCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonCameraChange
      , android.widget.Button buttonCameraFlash
      , android.widget.Button buttonCameraTake
      , com.google.android.cameraview.CameraView cameraView
      , android.widget.LinearLayout dialogRegion
      , android.widget.LinearLayout linearlayoutBackground
  ) {
    // The base class is set up first; the subclass passes 0 for _localFieldCount because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCameraChange = buttonCameraChange;
    this.buttonCameraFlash = buttonCameraFlash;
    this.buttonCameraTake = buttonCameraTake;
    this.cameraView = cameraView;
    this.dialogRegion = dialogRegion;
    this.linearlayoutBackground = linearlayoutBackground;
  }

  @NonNull
  public static DialogRemoteCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters even when attachToRoot is false.
    return androidx.databinding.ViewDataBinding.<DialogRemoteCameraBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_camera, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteCameraBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and no attach, the caller decides where the root view goes.
    return androidx.databinding.ViewDataBinding.<DialogRemoteCameraBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_camera, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteCameraBinding bind(@NonNull View view) {
      // Fills in the default component, then defers to the deprecated overload.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects view to be the root of an inflated dialog_remote_camera layout.
    return (DialogRemoteCameraBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_camera);
  }
}
