/*
 * Gives typed access to the two views of the dialog_single layout: a confirm button and a
 * description text view. The static inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that do. Those resolve the binding for
 * R.layout.dialog_single through ViewDataBinding. The constructor just stores the views it
 * receives, so both fields stay fixed for the life of the binding.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_single.
 */
public abstract class DialogSingleBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonComfirm;

  /**
   * Taken from slot 1 of the mapped views, while buttonComfirm comes from slot 2.
   */
  public final android.widget.TextView textviewDialogDescription;

  /**
   * The local field count is handed to ViewDataBinding; the implementing class passes 0.
   */
  protected DialogSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonComfirm
      , android.widget.TextView textviewDialogDescription
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComfirm = buttonComfirm;
    this.textviewDialogDescription = textviewDialogDescription;
  }

  @NonNull
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot true the inflated tree is added to root; with false, root is used only
      // for layout parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<DialogSingleBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_single, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and false, the view is returned detached and gets no parent layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<DialogSingleBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_single, null, false, bindingComponent);
  }
  @NonNull
  public static DialogSingleBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogSingleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Works on a view that is already inflated by passing it, with R.layout.dialog_single, to
    // ViewDataBinding's bind and casting the result.
    return (DialogSingleBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_single);
  }
}
