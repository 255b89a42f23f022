/*
 * Gives item_store a binding type with five public view fields: a purchased icon and four texts
 * for name, trial name, price and trial. The concrete subclass finds these views in the inflated
 * tree and passes them to the protected constructor, which only stores them. The static inflate
 * and bind overloads pass the item_store layout id to the data binding runtime. When no component
 * is given, they use DataBindingUtil's default component.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.item_store: one product row of the store.
 */
public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPurchased;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTrial;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTrial;

  /**
   * The order is ivPurchased, tvName, tvNameTrial, tvPrice, tvTrial. The subclass must pass its
   * array slots in this order, not in id-table order.
   */
  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPurchased,
      AppCompatTextView tvName,
      AppCompatTextView tvNameTrial,
      AppCompatTextView tvPrice,
      AppCompatTextView tvTrial) {
    // super runs first, so the view fields are set only after ViewDataBinding is initialised.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPurchased = ivPurchased;
    this.tvName = tvName;
    this.tvNameTrial = tvNameTrial;
    this.tvPrice = tvPrice;
    this.tvTrial = tvTrial;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag are forwarded unchanged to the inflater.
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, null, false, component);
  }

  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_store.
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
