/*
 * Declares the data-binding base for the item_invoice_photo layout and exposes its CardView
 * container and its AppCompatImageView. The inflate and bind overloads that take no component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads pass the layout id to ViewDataBinding, which builds the concrete binding for that
 * layout.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public abstract class ItemInvoicePhotoBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemInvoicePhotoBindingImpl passes zero.
   */
  protected ItemInvoicePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, AppCompatImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoicePhotoBinding>inflateInternal(inflater, R.layout.item_invoice_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root has no parent layout params until a
    // caller adds it somewhere.
    return ViewDataBinding.<ItemInvoicePhotoBinding>inflateInternal(inflater, R.layout.item_invoice_photo, null, false, component);
  }

  @NonNull
  public static ItemInvoicePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvoicePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime can build the matching binding around an existing view;
    // the result is cast to this base type.
    return (ItemInvoicePhotoBinding)bind(component, view, R.layout.item_invoice_photo);
  }
}
