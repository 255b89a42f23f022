/*
 * Gives typed entry points to the fragment_discount layout. Each inflate or bind overload without
 * a component passes DataBindingUtil.getDefaultComponent() to the deprecated form that takes one.
 * That form calls ViewDataBinding with R.layout.fragment_discount. No view fields are declared, so
 * callers work with the root view alone.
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
 * Data binding for R.layout.fragment_discount; no view of it is read.
 */
public abstract class FragmentDiscountBinding extends ViewDataBinding {

  /**
   * Passes the local field count straight up; FragmentDiscountBindingImpl supplies 0.
   */
  protected FragmentDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true the inflated view is added to root.
    // When it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding is built, so the result can be typed as
    // FragmentDiscountBinding.
    return ViewDataBinding.<FragmentDiscountBinding>inflateInternal(inflater, R.layout.fragment_discount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentDiscountBinding>inflateInternal(inflater, R.layout.fragment_discount, null, false, component);
  }

  public static FragmentDiscountBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated and was not created through inflate above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_discount, because the layout id
    // decides which binding class is created.
    return (FragmentDiscountBinding)bind(component, view, R.layout.fragment_discount);
  }
}
