/*
 * Gives activity_splash a binding type with no view fields; only the root is kept, by the base
 * class. The static methods inflate the layout or wrap a tree already inflated, all ending in
 * inflateInternal or the base bind with R.layout.activity_splash. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_splash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  // view holders
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, the root and the observed-field count reach the base class;
    // ActivitySplashBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component, which is null unless one was set on DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a root and attachToRoot false, root lends only layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent, so the returned root is detached.
    return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_splash, null, false, bindingComponent);
  }
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
      // For a tree already inflated from activity_splash.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivitySplashBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.activity_splash);
  }
}
