/*
 * Declares the typed view references of the estimate report screen and the static entry points
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_report_estimate, and every bind overload ends in ViewDataBinding.bind with the
 * same id, so the data-binding library picks the concrete subclass and this class never constructs
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent(); those taking one
 * are marked deprecated. Each field is final and set once in the protected constructor.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.fragment_report_estimate: the estimate report table.
 */
public abstract class FragmentReportEstimateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final AppCompatImageView ivEmptyInvoice;

  @NonNull
  public final AppCompatTextView lblFirstCol;

  @NonNull
  public final AppCompatTextView lblSecondCol;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView rvEstimateReport;

  @NonNull
  public final TableLayout tableHeader;

  @NonNull
  public final AppCompatTextView tvEmptyInvoice;

  /**
   * Views arrive in alphabetical order of their names. A subclass must pass each view in the
   * matching position, because neighbouring parameters of one type, such as lblFirstCol and
   * lblSecondCol, would compile if swapped but wire the wrong views.
   */
  protected FragmentReportEstimateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnFilter,
      ConstraintLayout emptyContainer,
      AppCompatImageView ivEmptyInvoice,
      AppCompatTextView lblFirstCol,
      AppCompatTextView lblSecondCol,
      ConstraintLayout mainContainer,
      RecyclerView rvEstimateReport,
      TableLayout tableHeader,
      AppCompatTextView tvEmptyInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.emptyContainer = emptyContainer;
    this.ivEmptyInvoice = ivEmptyInvoice;
    this.lblFirstCol = lblFirstCol;
    this.lblSecondCol = lblSecondCol;
    this.mainContainer = mainContainer;
    this.rvEstimateReport = rvEstimateReport;
    this.tableHeader = tableHeader;
    this.tvEmptyInvoice = tvEmptyInvoice;
  }

  @NonNull
  public static FragmentReportEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. Root may be null, in which case the layout
    // attributes on the inflated root are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportEstimateBinding>inflateInternal(inflater, R.layout.fragment_report_estimate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root view is left
    // detached.
    return ViewDataBinding.<FragmentReportEstimateBinding>inflateInternal(inflater, R.layout.fragment_report_estimate, null, false, component);
  }

  public static FragmentReportEstimateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportEstimateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.fragment_report_estimate; the library's result is cast
    // to this type.
    return (FragmentReportEstimateBinding)bind(component, view, R.layout.fragment_report_estimate);
  }
}
