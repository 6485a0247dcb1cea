/*
 * Holds the description text plus buttonCancel and buttonComfirm of dialog_notification as final
 * fields, with static ways to inflate the layout or wrap a tree already inflated. Every overload
 * ends in inflateInternal or the base bind with R.layout.dialog_notification; those without a
 * component argument use DataBindingUtil's default component. DialogNotificationBindingImpl finds
 * the three views and passes them to the protected constructor.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_notification.
 */
public abstract class DialogNotificationBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonCancel;

  public final android.widget.Button buttonComfirm;

  public final android.widget.TextView textviewDialogDescription;

  /**
   * DialogNotificationBindingImpl passes 0 for _localFieldCount; no fields are observed.
   */
  protected DialogNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonCancel
      , android.widget.Button buttonComfirm
      , android.widget.TextView textviewDialogDescription
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonComfirm = buttonComfirm;
    this.textviewDialogDescription = textviewDialogDescription;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component, which is null unless one was set on DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_notification, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent, so the root comes back detached.
    return androidx.databinding.ViewDataBinding.<DialogNotificationBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_notification, null, false, bindingComponent);
  }
  @NonNull
  public static DialogNotificationBinding bind(@NonNull View view) {
      // For a tree already inflated from dialog_notification.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogNotificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of the base bind for dialog_notification, cast to this type.
    return (DialogNotificationBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_notification);
  }
}
