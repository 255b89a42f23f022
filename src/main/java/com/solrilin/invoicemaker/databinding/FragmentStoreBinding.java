/*
 * Exposes eleven members of the fragment_store layout through one data-binding object. Ten are
 * views. The eleventh, subscriptionTermsView, is itself a SubcriptionViewDs3Binding. The object is
 * created by inflating the layout or binding an existing view. inflate overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind. A concrete subclass
 * supplies all the members through the protected constructor.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstLine;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout introAllFeaturesView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * The scrolling container typed as BounceScrollView, the same widget FragmentSettingBinding uses
   * as its root.
   */
  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final AppCompatTextView secondLine;

  /**
   * A nested binding object rather than a view, so the widgets inside it are reached through this
   * field's own members.
   */
  @NonNull
  public final SubcriptionViewDs3Binding subscriptionTermsView;

  @NonNull
  public final AppCompatTextView thirdLine;

  @NonNull
  public final AppCompatTextView zeroLine;

  /**
   * Every member, including the nested binding, must be passed in this order. Swapping two
   * AppCompatTextView arguments such as firstLine and secondLine would compile but bind the wrong
   * text views.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstLine, ConstraintLayout headerContainer,
      ConstraintLayout introAllFeaturesView, AppCompatImageView ivHeader, AppCompatImageView ivPro,
      RecyclerView rvProduct, BounceScrollView scroller, AppCompatTextView secondLine,
      SubcriptionViewDs3Binding subscriptionTermsView, AppCompatTextView thirdLine,
      AppCompatTextView zeroLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLine = firstLine;
    this.headerContainer = headerContainer;
    this.introAllFeaturesView = introAllFeaturesView;
    this.ivHeader = ivHeader;
    this.ivPro = ivPro;
    this.rvProduct = rvProduct;
    this.scroller = scroller;
    this.secondLine = secondLine;
    this.subscriptionTermsView = subscriptionTermsView;
    this.thirdLine = thirdLine;
    this.zeroLine = zeroLine;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated tree to root and needs root non-null. With false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_store. That layout id tells the base class
    // which binding type to build, and the cast assumes it.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
