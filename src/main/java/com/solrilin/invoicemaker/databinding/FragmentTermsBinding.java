/*
 * Exposes the payment-term screen's six radio buttons and tvCustomDate, along with the static
 * calls that create or attach a binding for R.layout.fragment_terms. Inflate calls reach
 * ViewDataBinding.inflateInternal and bind calls reach ViewDataBinding.bind. The variants without
 * a component pass DataBindingUtil.getDefaultComponent(), so the library selects the concrete
 * class. Each field is final and assigned once from the protected constructor.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.fragment_terms: the payment-term choices.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radio14Days;

  @NonNull
  public final RadioButton radio1Month;

  @NonNull
  public final RadioButton radio3Days;

  @NonNull
  public final RadioButton radio7Days;

  @NonNull
  public final RadioButton radioCustom;

  @NonNull
  public final RadioButton radioDueOnReceipt;

  @NonNull
  public final AppCompatTextView tvCustomDate;

  /**
   * All six radio buttons share one type and are taken in alphabetical order: radio14Days, then
   * radio1Month, then radio3Days. A subclass that passed them in layout order instead would
   * compile but attach every field to the wrong choice.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radio14Days,
      RadioButton radio1Month,
      RadioButton radio3Days,
      RadioButton radio7Days,
      RadioButton radioCustom,
      RadioButton radioDueOnReceipt,
      AppCompatTextView tvCustomDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio14Days = radio14Days;
    this.radio1Month = radio1Month;
    this.radio3Days = radio3Days;
    this.radio7Days = radio7Days;
    this.radioCustom = radioCustom;
    this.radioDueOnReceipt = radioDueOnReceipt;
    this.tvCustomDate = tvCustomDate;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the layout is inflated with whatever component
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_terms; the cast assumes the library returns the
    // binding for that layout.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
