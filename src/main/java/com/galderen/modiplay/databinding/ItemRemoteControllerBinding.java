/*
 * Exposes a typed handle for the remote controller item layout: four public view references (the
 * card, image, title text and description text) plus static factories. The inflate overloads
 * inflate item_remote_controller through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. The shorter overloads supply DataBindingUtil's default
 * component and delegate to the longer deprecated ones that take an explicit component.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRemoteControllerBinding extends ViewDataBinding {
  // view holders
  public final androidx.cardview.widget.CardView cardviewRemoteController;

  public final android.widget.ImageView imageviewRemoteController;

  public final android.widget.TextView textviewControllerDescription;

  public final android.widget.TextView textviewControllerTitle;

  /**
   * Only subclasses call this. The local field count is the number of observable slots the
   * subclass will watch, which is 0 for this layout.
   */
  protected ItemRemoteControllerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cardviewRemoteController
      , android.widget.ImageView imageviewRemoteController
      , android.widget.TextView textviewControllerDescription
      , android.widget.TextView textviewControllerTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewRemoteController = cardviewRemoteController;
    this.imageviewRemoteController = imageviewRemoteController;
    this.textviewControllerDescription = textviewControllerDescription;
    this.textviewControllerTitle = textviewControllerTitle;
  }

  @NonNull
  public static ItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot false and a non-null root, the parent still provides layout params but
      // the view is not added to it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ItemRemoteControllerBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.item_remote_controller, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return androidx.databinding.ViewDataBinding.<ItemRemoteControllerBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.item_remote_controller, null, false, bindingComponent);
  }
  @NonNull
  public static ItemRemoteControllerBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemRemoteControllerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view coming from item_remote_controller. The layout id tells the
    // library which binding class to build for it.
    return (ItemRemoteControllerBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.item_remote_controller);
  }
}
