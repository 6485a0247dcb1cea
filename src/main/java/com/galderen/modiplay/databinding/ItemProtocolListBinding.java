/*
 * Gives typed access to the two text views and the spacer view of the item_protocol_list layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout's id. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so what those calls return is a
 * subclass that hands the views it finds to the protected constructor.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_protocol_list.
 */
public abstract class ItemProtocolListBinding extends ViewDataBinding {
  // view holders
  public final android.widget.TextView textviewProtocol;

  public final android.widget.TextView textviewTime;

  public final android.view.View topGap;

  protected ItemProtocolListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView textviewProtocol
      , android.widget.TextView textviewTime
      , android.view.View topGap
  ) {
    // The base class keeps the root view and the component; the three view fields are final and
    // are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewProtocol = textviewProtocol;
    this.textviewTime = textviewTime;
    this.topGap = topGap;
  }

  @NonNull
  public static ItemProtocolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemProtocolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only supplies the
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<ItemProtocolListBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.item_protocol_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemProtocolListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemProtocolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given, so the layout parameters from the XML root are not applied and the view
    // is left unattached.
    return androidx.databinding.ViewDataBinding.<ItemProtocolListBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.item_protocol_list, null, false, bindingComponent);
  }
  @NonNull
  public static ItemProtocolListBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemProtocolListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must already hold this layout's hierarchy; the layout id passed here is what makes
    // the cast fit.
    return (ItemProtocolListBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.item_protocol_list);
  }
}
