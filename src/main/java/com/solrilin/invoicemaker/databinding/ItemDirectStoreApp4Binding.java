/*
 * Provides the typed views of a single product row, together with static factories for
 * R.layout.item_direct_store_app_4. The views are a background container, the imgSale50 image, a
 * radio check, and name, price and trial texts. The inflate variants go through
 * ViewDataBinding.inflateInternal and the bind variants through ViewDataBinding.bind. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so the data-binding
 * library chooses the concrete binding.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.item_direct_store_app_4: one product of the fourth paywall.
 */
public abstract class ItemDirectStoreApp4Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final AppCompatImageView imgSale50;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTrial;

  /**
   * Views are taken in alphabetical order of their field names. tvName, tvPrice and tvTrial share
   * a type, so their positions must stay in step with any subclass or the texts land in the wrong
   * views.
   */
  protected ItemDirectStoreApp4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundView,
      AppCompatImageView imgSale50,
      RadioButton rbCheck,
      AppCompatTextView tvName,
      AppCompatTextView tvPrice,
      AppCompatTextView tvTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.imgSale50 = imgSale50;
    this.rbCheck = rbCheck;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTrial = tvTrial;
  }

  @NonNull
  public static ItemDirectStoreApp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectStoreApp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the row to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ItemDirectStoreApp4Binding>inflateInternal(inflater, R.layout.item_direct_store_app_4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDirectStoreApp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectStoreApp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row without a parent, so its root layout attributes from the layout are not
    // applied.
    return ViewDataBinding.<ItemDirectStoreApp4Binding>inflateInternal(inflater, R.layout.item_direct_store_app_4, null, false, component);
  }

  public static ItemDirectStoreApp4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectStoreApp4Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_direct_store_app_4; the library's result is cast to this
    // type.
    return (ItemDirectStoreApp4Binding)bind(component, view, R.layout.item_direct_store_app_4);
  }
}
