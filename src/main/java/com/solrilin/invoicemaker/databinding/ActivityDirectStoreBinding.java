/*
 * Exposes the binding type for the plain direct-store layout. It declares no view handles, so it
 * carries only the root view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_direct_store. The bind overloads resolve the binding for a view already
 * inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding for R.layout.activity_direct_store; no view of it is read.
 */
public abstract class ActivityDirectStoreBinding extends ViewDataBinding {

  /**
   * Passes straight to ViewDataBinding, since there are no fields of its own to set.
   */
  protected ActivityDirectStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectStoreBinding>inflateInternal(inflater, R.layout.activity_direct_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, so no parent layout parameters are applied to the root.
   */
  @NonNull
  @Deprecated
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectStoreBinding>inflateInternal(inflater, R.layout.activity_direct_store, null, false, component);
  }

  public static ActivityDirectStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding registered for this layout on the given view, cast to this type.
   */
  @Deprecated
  public static ActivityDirectStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDirectStoreBinding)bind(component, view, R.layout.activity_direct_store);
  }
}
