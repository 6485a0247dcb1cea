/*
 * Holds the bottom navigation bar and frame layout of activity_main as final fields and offers
 * static ways to get a binding, either by inflating a new view tree or by wrapping one already
 * inflated. Every overload ends in inflateInternal or the base bind with R.layout.activity_main;
 * the ones without a component argument pass DataBindingUtil's default component.
 * ActivityMainBindingImpl finds the views and hands them to the protected constructor.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  // view holders
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomnavigationviewMainBottomTab;

  public final android.widget.FrameLayout framelayoutReplaceNavigationContents;

  /**
   * _localFieldCount sizes the observed-field slots of the base class; ActivityMainBindingImpl
   * passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.bottomnavigation.BottomNavigationView bottomnavigationviewMainBottomTab
      , android.widget.FrameLayout framelayoutReplaceNavigationContents
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomnavigationviewMainBottomTab = bottomnavigationviewMainBottomTab;
    this.framelayoutReplaceNavigationContents = framelayoutReplaceNavigationContents;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Forwards with the default component, which is null unless one has been set on
      // DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_main, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent: the root is neither attached nor given layout parameters from one.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_main, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
      // Wraps a tree already inflated from activity_main, for example one set with
      // DataBindingUtil.setContentView.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind looks up the binding for activity_main on view, and the result is cast to this
    // type.
    return (ActivityMainBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.activity_main);
  }
}
