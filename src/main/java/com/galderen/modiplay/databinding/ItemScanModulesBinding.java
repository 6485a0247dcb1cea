/*
 * Exposes the scan list item binding: four view references (parent layout, loading indicator,
 * address text and name text) and a ScanListViewModel variable, plus inflate and bind factories
 * for item_scan_modules. The subclass implements setViewModel and observes the view model's data,
 * while getViewModel returns whatever value was last stored. The non-deprecated factories use
 * DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit one.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galderen.modiplay.R;
import com.galderen.modiplay.ui.scan.ScanListViewModel;

public abstract class ItemScanModulesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintlayoutScanModulesParentLayout;

  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView textviewModuleAddress;

  @NonNull
  public final TextView textviewModuleName;

  // variables
  @Bindable
  protected ScanListViewModel mViewModel;

  /**
   * The subclass passes a local field count of 3, one for each LiveData it observes, and the views
   * in this parameter order.
   */
  protected ItemScanModulesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout constraintlayoutScanModulesParentLayout
      , com.wang.avi.AVLoadingIndicatorView loadingIndicator
      , TextView textviewModuleAddress
      , TextView textviewModuleName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintlayoutScanModulesParentLayout = constraintlayoutScanModulesParentLayout;
    this.loadingIndicator = loadingIndicator;
    this.textviewModuleAddress = textviewModuleAddress;
    this.textviewModuleName = textviewModuleName;
  }
  //getters and abstract setters

  public abstract void setViewModel(@Nullable com.galderen.modiplay.ui.scan.ScanListViewModel viewModel);

  @Nullable
  public com.galderen.modiplay.ui.scan.ScanListViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ItemScanModulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemScanModulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params; the
    // caller attaches the view later.
    return androidx.databinding.ViewDataBinding.<ItemScanModulesBinding>inflateInternal(inflater, R.layout.item_scan_modules, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemScanModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemScanModulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent, so no container layout params are applied.
    return androidx.databinding.ViewDataBinding.<ItemScanModulesBinding>inflateInternal(inflater, R.layout.item_scan_modules, null, false, bindingComponent);
  }
  @NonNull
  public static ItemScanModulesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemScanModulesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view coming from item_scan_modules; the layout id selects which
    // binding class the library builds.
    return (ItemScanModulesBinding)bind(bindingComponent, view, R.layout.item_scan_modules);
  }
}
