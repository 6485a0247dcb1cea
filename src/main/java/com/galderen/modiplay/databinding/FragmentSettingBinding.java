/*
 * Gives typed access to the views of fragment_setting: a button, a RadioGroup, two RadioButtons, a
 * SwitchCompat and a text view. inflate builds the tree from R.layout.fragment_setting, and bind
 * wraps a tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those with one, which call into ViewDataBinding to
 * produce the concrete binding. The fields are final and set once by the constructor, which stores
 * its arguments unchanged.
 */
package com.galderen.modiplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_setting.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  // view holders
  public final android.widget.Button buttonReceiveData;

  /**
   * radiobuttonEnglish and radiobuttonKorean share a type, so swapping them would still compile;
   * the implementing class takes them from slots 4 and 3.
   */
  public final android.widget.RadioButton radiobuttonEnglish;

  public final android.widget.RadioButton radiobuttonKorean;

  /**
   * The RadioGroup is a separate mapped view at slot 2, held alongside the two radio buttons.
   */
  public final android.widget.RadioGroup radiogroupLanguage;

  /**
   * SwitchCompat comes from AppCompat, not from the framework widget package.
   */
  public final androidx.appcompat.widget.SwitchCompat switchTutorialMode;

  public final android.widget.TextView textviewAppVersion;

  /**
   * Arguments are stored in field order; the implementing class passes 0 as the local field count.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button buttonReceiveData
      , android.widget.RadioButton radiobuttonEnglish
      , android.widget.RadioButton radiobuttonKorean
      , android.widget.RadioGroup radiogroupLanguage
      , androidx.appcompat.widget.SwitchCompat switchTutorialMode
      , android.widget.TextView textviewAppVersion
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReceiveData = buttonReceiveData;
    this.radiobuttonEnglish = radiobuttonEnglish;
    this.radiobuttonKorean = radiobuttonKorean;
    this.radiogroupLanguage = radiogroupLanguage;
    this.switchTutorialMode = switchTutorialMode;
    this.textviewAppVersion = textviewAppVersion;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // With attachToRoot true, root becomes the parent; with false, root is used only for layout
      // parameters.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and false, the tree comes back detached.
    return androidx.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, com.galderen.modiplay.R.layout.fragment_setting, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the result of ViewDataBinding's bind for this view and R.layout.fragment_setting.
    return (FragmentSettingBinding)bind(bindingComponent, view, com.galderen.modiplay.R.layout.fragment_setting);
  }
}
