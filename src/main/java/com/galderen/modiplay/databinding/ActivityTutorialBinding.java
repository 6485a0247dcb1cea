/*
 * Holds the start button, page indicator and view pager of activity_tutorial as final fields and
 * offers static ways to inflate the layout or wrap a tree already inflated. Each overload ends in
 * inflateInternal or the base bind with R.layout.activity_tutorial; those without a component
 * argument take DataBindingUtil's default component. ActivityTutorialBindingImpl locates the three
 * views and passes them, in field order, to the protected constructor.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_tutorial.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonStartModiplay;

  public final com.rd.PageIndicatorView pageIndicatorView;

  public final androidx.viewpager.widget.ViewPager viewpagerSwipeTutorialContents;

  /**
   * _localFieldCount is 0 from ActivityTutorialBindingImpl, since no fields are observed.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonStartModiplay
      , com.rd.PageIndicatorView pageIndicatorView
      , androidx.viewpager.widget.ViewPager viewpagerSwipeTutorialContents
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStartModiplay = buttonStartModiplay;
    this.pageIndicatorView = pageIndicatorView;
    this.viewpagerSwipeTutorialContents = viewpagerSwipeTutorialContents;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component, which is null unless one was set on DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A root with attachToRoot false gives only layout parameters, as LayoutInflater does.
    return androidx.databinding.ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_tutorial, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Parentless inflation: the root comes back detached.
    return androidx.databinding.ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_tutorial, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View view) {
      // For a tree already inflated from activity_tutorial.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind finds the binding for activity_tutorial on view, and the result is cast to
    // this type.
    return (ActivityTutorialBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.activity_tutorial);
  }
}
