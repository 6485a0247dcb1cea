/*
 * Exposes the ImageView and TextView of fragment_tutorial as final fields, set once by the
 * constructor. inflate builds the tree from R.layout.fragment_tutorial, and bind wraps a view that
 * is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to those with one. Those use ViewDataBinding
 * to create the concrete binding.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_tutorial.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  // view holders
  public final android.widget.ImageView imageviewTutorialImage;

  /**
   * This view is slot 2 in the implementing class; the image is slot 1.
   */
  public final android.widget.TextView textviewApplicationDescription;

  /**
   * Views are stored as received; the implementing class passes 0 as the local field count.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imageviewTutorialImage
      , android.widget.TextView textviewApplicationDescription
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewTutorialImage = imageviewTutorialImage;
    this.textviewApplicationDescription = textviewApplicationDescription;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // When attachToRoot is true, root becomes the parent; when false, it only supplies layout
      // parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_tutorial, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and false, the returned tree is detached.
    return androidx.databinding.ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_tutorial, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts ViewDataBinding's bind result for this view and R.layout.fragment_tutorial.
    return (FragmentTutorialBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.fragment_tutorial);
  }
}
