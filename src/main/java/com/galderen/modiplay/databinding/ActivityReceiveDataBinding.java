/*
 * Holds the header and the RecyclerView of activity_receive_data as final fields, with static ways
 * to inflate the layout or wrap a tree already inflated. The header is typed as a plain View, so
 * no binding for its own inner views comes with it. Every overload ends in inflateInternal or the
 * base bind with R.layout.activity_receive_data, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_receive_data.
 */
public abstract class ActivityReceiveDataBinding extends ViewDataBinding {
  // view holders
  public final android.view.View includeHeaderActionBar;

  public final androidx.recyclerview.widget.RecyclerView recyclerviewReceiveData;

  /**
   * ActivityReceiveDataBindingImpl passes 0 for _localFieldCount, as the layout observes no
   * fields.
   */
  protected ActivityReceiveDataBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View includeHeaderActionBar
      , androidx.recyclerview.widget.RecyclerView recyclerviewReceiveData
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeaderActionBar = includeHeaderActionBar;
    this.recyclerviewReceiveData = recyclerviewReceiveData;
  }

  @NonNull
  public static ActivityReceiveDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Takes the default component from DataBindingUtil, which is null unless one was set.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityReceiveDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityReceiveDataBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_receive_data, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityReceiveDataBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityReceiveDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflated with no parent, so the root is returned detached.
    return androidx.databinding.ViewDataBinding.<ActivityReceiveDataBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.activity_receive_data, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityReceiveDataBinding bind(@NonNull View view) {
      // For a tree already inflated from activity_receive_data.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityReceiveDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of the base bind for activity_receive_data, cast to this type.
    return (ActivityReceiveDataBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.activity_receive_data);
  }
}
