/*
 * Gives the item_image_slider layout a binding type with no view fields, only static factories.
 * The inflate overloads pass the layout id to inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. When no component is given, DataBindingUtil's default component is used.
 * The data binding runtime chooses the concrete subclass from that layout id.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.item_image_slider; no view of it is read.
 */
public abstract class ItemImageSliderBinding extends ViewDataBinding {

  /**
   * The local field count is forwarded unchanged; the concrete subclass passes 0.
   */
  protected ItemImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go directly to the inflater.
    return ViewDataBinding.<ItemImageSliderBinding>inflateInternal(inflater, R.layout.item_image_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root keeps no parent-derived layout params.
    return ViewDataBinding.<ItemImageSliderBinding>inflateInternal(inflater, R.layout.item_image_slider, null, false, component);
  }

  public static ItemImageSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_image_slider.
    return (ItemImageSliderBinding)bind(component, view, R.layout.item_image_slider);
  }
}
