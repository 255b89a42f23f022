/*
 * Gives typed access to six views of fragment_estimate_status. The constructor stores each view
 * once in a final field. The inflate and bind overloads all end in a ViewDataBinding call keyed by
 * R.layout.fragment_estimate_status, and those without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.fragment_estimate_status: one status page of estimates.
 */
public abstract class FragmentEstimateStatusBinding extends ViewDataBinding {
  /**
   * Filled from bindings index 4 by FragmentEstimateStatusBindingImpl.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * Filled from bindings index 1.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Filled from bindings index 3.
   */
  @NonNull
  public final RecyclerView rvEstimate;

  /**
   * Filled from bindings index 6.
   */
  @NonNull
  public final AppCompatTextView tvCreateFirst;

  /**
   * Filled from bindings index 5.
   */
  @NonNull
  public final AppCompatTextView tvEmptyInvoice;

  /**
   * Filled from bindings index 2.
   */
  @NonNull
  public final AppCompatTextView tvHeader2;

  /**
   * Views arrive in field order, not in slot order. For example, emptyContainer is first here but
   * sits at slot 4, while mainContainer at slot 1 comes second.
   */
  protected FragmentEstimateStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyContainer,
      ConstraintLayout mainContainer,
      RecyclerView rvEstimate,
      AppCompatTextView tvCreateFirst,
      AppCompatTextView tvEmptyInvoice,
      AppCompatTextView tvHeader2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.mainContainer = mainContainer;
    this.rvEstimate = rvEstimate;
    this.tvCreateFirst = tvCreateFirst;
    this.tvEmptyInvoice = tvEmptyInvoice;
    this.tvHeader2 = tvHeader2;
  }

  @NonNull
  public static FragmentEstimateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater adds the new view to root. When it is false, root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEstimateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class, which makes the result assignable to this
    // abstract type.
    return ViewDataBinding.<FragmentEstimateStatusBinding>inflateInternal(inflater, R.layout.fragment_estimate_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEstimateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view whose root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEstimateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentEstimateStatusBinding>inflateInternal(inflater, R.layout.fragment_estimate_status, null, false, component);
  }

  public static FragmentEstimateStatusBinding bind(@NonNull View view) {
    // For a view already inflated by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEstimateStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_estimate_status.
    return (FragmentEstimateStatusBinding)bind(component, view, R.layout.fragment_estimate_status);
  }
}
