/*
 * Declares the typed view handles for the fourth direct-store screen and the static entry points
 * that create them. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_direct_store_4. The bind overloads look up the binding for a view that is
 * already inflated. The versions without a component fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the resolved views into the protected
 * constructor, which stores them in the final fields.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.activity_direct_store_4: the fourth direct-store paywall (a grid of products).
 */
public abstract class ActivityDirectStore4Binding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvDirectProduct;

  /**
   * Holds the binding of a nested terms view rather than a raw View, so that view's own children
   * are reached through this object.
   */
  @NonNull
  public final SubcriptionViewDs3Binding subscriptionTermsView;

  protected ActivityDirectStore4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      AppCompatImageView ivClose,
      RecyclerView rvDirectProduct,
      SubcriptionViewDs3Binding subscriptionTermsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.rvDirectProduct = rvDirectProduct;
    this.subscriptionTermsView = subscriptionTermsView;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static ActivityDirectStore4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStore4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectStore4Binding>inflateInternal(inflater, R.layout.activity_direct_store_4, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityDirectStore4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectStore4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDirectStore4Binding>inflateInternal(inflater, R.layout.activity_direct_store_4, null, false, component);
  }

  /**
   * Expects a view inflated from activity_direct_store_4, because the two-argument form casts the
   * binding it finds to this type.
   */
  public static ActivityDirectStore4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirectStore4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDirectStore4Binding)bind(component, view, R.layout.activity_direct_store_4);
  }
}
