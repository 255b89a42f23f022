/*
 * Declares the data-binding holder for the item_direct_store_app_2 layout: public references to a
 * container, a radio button and five text views. A concrete subclass sets these once through the
 * protected constructor. The static inflate and bind entry points go through ViewDataBinding,
 * which inflates or maps the layout and creates the binding registered for its layout id. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public abstract class ItemDirectStoreApp2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ds3Container;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final AppCompatTextView tvBestOffer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTrial;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTrial;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemDirectStoreApp2BindingImpl passes 0.
   */
  protected ItemDirectStoreApp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ds3Container, RadioButton rbCheck, AppCompatTextView tvBestOffer,
      AppCompatTextView tvName, AppCompatTextView tvNameTrial, AppCompatTextView tvPrice,
      AppCompatTextView tvTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ds3Container = ds3Container;
    this.rbCheck = rbCheck;
    this.tvBestOffer = tvBestOffer;
    this.tvName = tvName;
    this.tvNameTrial = tvNameTrial;
    this.tvPrice = tvPrice;
    this.tvTrial = tvTrial;
  }

  @NonNull
  public static ItemDirectStoreApp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectStoreApp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout into parent, attaches it according to attachToParent,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemDirectStoreApp2Binding>inflateInternal(inflater, R.layout.item_direct_store_app_2, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDirectStoreApp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDirectStoreApp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is returned unattached, and the caller adds it to a
    // container later.
    return ViewDataBinding.<ItemDirectStoreApp2Binding>inflateInternal(inflater, R.layout.item_direct_store_app_2, null, false, component);
  }

  public static ItemDirectStoreApp2Binding bind(@NonNull View view) {
    // Maps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDirectStoreApp2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind, which finds the binding class
    // by the layout id given here.
    return (ItemDirectStoreApp2Binding)bind(component, view, R.layout.item_direct_store_app_2);
  }
}
