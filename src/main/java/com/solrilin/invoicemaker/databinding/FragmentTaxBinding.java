/*
 * Holds five typed views and the static calls that obtain them: the rate input, the inclusive
 * switch, their two LinearLayout containers and tvTax. Inflate overloads lead into
 * ViewDataBinding.inflateInternal with R.layout.fragment_tax, and bind overloads into
 * ViewDataBinding.bind with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete instance comes from the data-binding
 * library, and its view fields stay fixed once the protected constructor has run.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.fragment_tax: the tax rate and the inclusive switch.
 */
public abstract class FragmentTaxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtRateAmount;

  @NonNull
  public final LinearLayout inclusiveContainer;

  @NonNull
  public final LinearLayout rateContainer;

  @NonNull
  public final SwitchCompat switchInclusive;

  @NonNull
  public final AppCompatTextView tvTax;

  /**
   * Parameters are in alphabetical order. The two LinearLayout containers sit next to each other,
   * so a subclass that swapped them would compile but wire the wrong views.
   */
  protected FragmentTaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtRateAmount,
      LinearLayout inclusiveContainer,
      LinearLayout rateContainer,
      SwitchCompat switchInclusive,
      AppCompatTextView tvTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRateAmount = edtRateAmount;
    this.inclusiveContainer = inclusiveContainer;
    this.rateContainer = rateContainer;
    this.switchInclusive = switchInclusive;
    this.tvTax = tvTax;
  }

  @NonNull
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the library, which creates the concrete binding and adds the inflated
    // view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTaxBinding>inflateInternal(inflater, R.layout.fragment_tax, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaxBinding>inflateInternal(inflater, R.layout.fragment_tax, null, false, component);
  }

  public static FragmentTaxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_tax for the cast to this type to hold.
    return (FragmentTaxBinding)bind(component, view, R.layout.fragment_tax);
  }
}
