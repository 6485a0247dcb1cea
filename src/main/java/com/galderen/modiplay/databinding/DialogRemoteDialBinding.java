/*
 * Gives typed access to the four views of the dialog_remote_dial layout: an HGDialV2, a region
 * layout, a background layout and a TextView named for the dial value. The constructor stores each
 * view once in a final field. Each inflate and bind overload ends in ViewDataBinding with the
 * dialog_remote_dial layout id. The overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones with the default
 * filled in.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_remote_dial.
 */
public abstract class DialogRemoteDialBinding extends ViewDataBinding {
  // view holders
  public final com.velreza.hgdial.HGDialV2 dialView;

  public final android.widget.LinearLayout dialogRegion;

  /**
   * Comes from slot 0 of the mapped views instead of an id lookup.
   */
  public final android.widget.LinearLayout linearlayoutBackground;

  public final android.widget.TextView textViewDialValue;

  /**
   * View arguments arrive in field order, which the subclass builds from shuffled slots.
   */
  protected DialogRemoteDialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.velreza.hgdial.HGDialV2 dialView
      , android.widget.LinearLayout dialogRegion
      , android.widget.LinearLayout linearlayoutBackground
      , android.widget.TextView textViewDialValue
  ) {
    // The base class is initialised before any view field is stored; a count of 0 means no
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialView = dialView;
    this.dialogRegion = dialogRegion;
    this.linearlayoutBackground = linearlayoutBackground;
    this.textViewDialValue = textViewDialValue;
  }

  @NonNull
  public static DialogRemoteDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the new layout becomes a child of root.
    return androidx.databinding.ViewDataBinding.<DialogRemoteDialBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_dial, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogRemoteDialBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached, so the caller has to place the returned root view.
    return androidx.databinding.ViewDataBinding.<DialogRemoteDialBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.dialog_remote_dial, null, false, bindingComponent);
  }
  @NonNull
  public static DialogRemoteDialBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogRemoteDialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Assumes view came from the dialog_remote_dial layout; the cast expects this binding type.
    return (DialogRemoteDialBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.dialog_remote_dial);
  }
}
