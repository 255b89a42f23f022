/*
 * Gives the item_direct_store_app layout a binding type with no view fields, only static
 * factories. Each inflate overload ends in inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. Both use DataBindingUtil's default component when the
 * caller gives none. The data binding runtime picks the concrete subclass from the layout id.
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
 * Data binding for R.layout.item_direct_store_app; no view of it is read.
 */
public abstract class ItemDirectStoreAppBinding extends ViewDataBinding {

  /**
   * The local field count goes straight to ViewDataBinding; the concrete subclass passes 0.
   */
  protected ItemDirectStoreAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDirectStoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectStoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflater, so a non-null root also supplies layout
    // params.
    return ViewDataBinding.<ItemDirectStoreAppBinding>inflateInternal(inflater, R.layout.item_direct_store_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectStoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectStoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ItemDirectStoreAppBinding>inflateInternal(inflater, R.layout.item_direct_store_app, null, false, component);
  }

  public static ItemDirectStoreAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectStoreAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_direct_store_app, so the runtime builds the
    // matching binding type.
    return (ItemDirectStoreAppBinding)bind(component, view, R.layout.item_direct_store_app);
  }
}
