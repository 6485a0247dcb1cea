/*
 * Holds the four views of fragment_scan: a RecyclerView, a SwipeRefreshLayout and two text views.
 * The static inflate overloads build the tree from R.layout.fragment_scan, and the bind overloads
 * attach to a tree that is already inflated. The forms without a component supply
 * DataBindingUtil.getDefaultComponent() to the others, which delegate to ViewDataBinding. The
 * constructor stores the views unchanged.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_scan.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
  // view holders
  public final androidx.recyclerview.widget.RecyclerView recyclerviewScanModules;

  /**
   * In the implementing class this is the root view, slot 0, and not one of the mapped ids.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefreshlayoutScanModules;

  /**
   * textviewConnectState and textviewDeviceName share the TextView type and come from slots 1 and
   * 2.
   */
  public final android.widget.TextView textviewConnectState;

  public final android.widget.TextView textviewDeviceName;

  /**
   * Parameters follow field order; the implementing class supplies them from array slots 3, 0, 1
   * and 2.
   */
  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerviewScanModules
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefreshlayoutScanModules
      , android.widget.TextView textviewConnectState
      , android.widget.TextView textviewDeviceName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewScanModules = recyclerviewScanModules;
    this.swiperefreshlayoutScanModules = swiperefreshlayoutScanModules;
    this.textviewConnectState = textviewConnectState;
    this.textviewDeviceName = textviewDeviceName;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot true the tree is added to root; with false, root just provides layout
      // parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_scan, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the result is not attached to any view group.
    return androidx.databinding.ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_scan, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentScanBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts what ViewDataBinding's bind yields for this view and R.layout.fragment_scan.
    return (FragmentScanBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.fragment_scan);
  }
}
