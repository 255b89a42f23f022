/*
 * Declares typed references to the views of the add-item form, plus static entry points that
 * produce them. The inflate overloads without a component fill in DataBindingUtil's default
 * component and delegate to the overloads that take one. Those inflate R.layout.fragment_add_item
 * through ViewDataBinding.inflateInternal, while bind wraps a view tree already inflated from that
 * layout. A concrete subclass supplies the views to the protected constructor, so each field is
 * set once and never reassigned.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

/**
 * Abstract so callers depend only on these fields and the static factories, while a subclass maps
 * layout ids to views and runs the binding cycle.
 */
public abstract class FragmentAddItemBinding extends ViewDataBinding {
  /**
   * Each field holds the view found in the inflated layout under the id of the same name. The
   * fields are public and final so callers read them directly once inflation returns.
   */
  @NonNull
  public final AppCompatImageView arrow5;

  @NonNull
  public final ConstraintLayout discountAmountContainer;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final AppCompatEditText edtDiscountAmount;

  @NonNull
  public final AppCompatEditText edtItemName;

  @NonNull
  public final AppCompatEditText edtNote;

  @NonNull
  public final AppCompatEditText edtPrice;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout itemNameContainer;

  @NonNull
  public final AppCompatTextView lbDiscount;

  @NonNull
  public final AppCompatTextView lbDiscountAmount;

  @NonNull
  public final AppCompatTextView lbPrice;

  @NonNull
  public final AppCompatTextView lbTaxable;

  @NonNull
  public final ConstraintLayout priceContainer;

  /**
   * Typed as BounceScrollView, a widget from an outside library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final SwitchCompat switchTaxable;

  @NonNull
  public final ConstraintLayout taxableContainer;

  @NonNull
  public final AppCompatTextView tvDesRequire;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvFake;

  /**
   * The view parameters arrive in alphabetical order of field name, not layout order, and are
   * stored one to one. _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow5, ConstraintLayout discountAmountContainer,
      ConstraintLayout discountContainer, AppCompatEditText edtDiscountAmount,
      AppCompatEditText edtItemName, AppCompatEditText edtNote, AppCompatEditText edtPrice,
      LinearLayout infoContainer, ConstraintLayout itemNameContainer, AppCompatTextView lbDiscount,
      AppCompatTextView lbDiscountAmount, AppCompatTextView lbPrice, AppCompatTextView lbTaxable,
      ConstraintLayout priceContainer, BounceScrollView scroller, SwitchCompat switchTaxable,
      ConstraintLayout taxableContainer, AppCompatTextView tvDesRequire,
      AppCompatTextView tvDiscount, AppCompatTextView tvFake) {
    // The base constructor must run first, recording the component and root before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow5 = arrow5;
    this.discountAmountContainer = discountAmountContainer;
    this.discountContainer = discountContainer;
    this.edtDiscountAmount = edtDiscountAmount;
    this.edtItemName = edtItemName;
    this.edtNote = edtNote;
    this.edtPrice = edtPrice;
    this.infoContainer = infoContainer;
    this.itemNameContainer = itemNameContainer;
    this.lbDiscount = lbDiscount;
    this.lbDiscountAmount = lbDiscountAmount;
    this.lbPrice = lbPrice;
    this.lbTaxable = lbTaxable;
    this.priceContainer = priceContainer;
    this.scroller = scroller;
    this.switchTaxable = switchTaxable;
    this.taxableContainer = taxableContainer;
    this.tvDesRequire = tvDesRequire;
    this.tvDiscount = tvDiscount;
    this.tvFake = tvFake;
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. Otherwise root, if given, only
    // supplies layout parameters. The cast holds because inflateInternal builds the binding class
    // registered for this layout id.
    return (FragmentAddItemBinding)ViewDataBinding.<FragmentAddItemBinding>inflateInternal(inflater, R.layout.fragment_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddItemBinding)ViewDataBinding.<FragmentAddItemBinding>inflateInternal(inflater, R.layout.fragment_add_item, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from fragment_add_item instead of inflating a new
   * one, again using the default component.
   */
  public static FragmentAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for this view.
    return (FragmentAddItemBinding)bind(component, view, R.layout.fragment_add_item);
  }
}
