/*
 * Exposes the single RecyclerView of the fragment_remote layout as a final field. Callers create
 * the binding with inflate, which inflates R.layout.fragment_remote, or with bind on a view
 * already inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which hand the
 * work to ViewDataBinding.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_remote.
 */
public abstract class FragmentRemoteBinding extends ViewDataBinding {
  // view holders
  public final androidx.recyclerview.widget.RecyclerView recyclerviewRemoteControllerList;

  /**
   * Stores the list view as given. The local field count goes to ViewDataBinding, and the
   * implementing class passes 0.
   */
  protected FragmentRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerviewRemoteControllerList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewRemoteControllerList = recyclerviewRemoteControllerList;
  }

  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root becomes the parent only when attachToRoot is true; otherwise it only supplies layout
      // parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_remote, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and false, so the returned tree is detached.
    return androidx.databinding.ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_remote, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentRemoteBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentRemoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Narrows the binding that ViewDataBinding's bind returns for this view and layout id.
    return (FragmentRemoteBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.fragment_remote);
  }
}
