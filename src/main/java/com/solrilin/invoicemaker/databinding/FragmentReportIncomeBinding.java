/*
 * Gives typed access to nine views of the fragment_report_income layout, either by inflating that
 * layout or by attaching to a view tree that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id. Both bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() in its place. The class is abstract, so callers always get
 * a subclass instance whose constructor passes the looked-up views to the protected constructor
 * here.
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

public abstract class FragmentReportIncomeBinding extends ViewDataBinding {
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
  public final RecyclerView rvInvoiceReport;

  @NonNull
  public final TableLayout tableHeader;

  @NonNull
  public final AppCompatTextView tvEmptyInvoice;

  /**
   * Each view is stored once in a final field, so a subclass must pass the views in exactly this
   * parameter order. A swapped pair of views of the same type would still compile but point at the
   * wrong widget. _localFieldCount is the number of observable fields the data-binding base class
   * tracks.
   */
  protected FragmentReportIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnFilter, ConstraintLayout emptyContainer, AppCompatImageView ivEmptyInvoice,
      AppCompatTextView lblFirstCol, AppCompatTextView lblSecondCol, ConstraintLayout mainContainer,
      RecyclerView rvInvoiceReport, TableLayout tableHeader, AppCompatTextView tvEmptyInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.emptyContainer = emptyContainer;
    this.ivEmptyInvoice = ivEmptyInvoice;
    this.lblFirstCol = lblFirstCol;
    this.lblSecondCol = lblSecondCol;
    this.mainContainer = mainContainer;
    this.rvInvoiceReport = rvInvoiceReport;
    this.tableHeader = tableHeader;
    this.tvEmptyInvoice = tvEmptyInvoice;
  }

  @NonNull
  public static FragmentReportIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, so root must then be non-null.
    // With false, root only supplies layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportIncomeBinding>inflateInternal(inflater, R.layout.fragment_report_income, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportIncomeBinding>inflateInternal(inflater, R.layout.fragment_report_income, null, false, component);
  }

  public static FragmentReportIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_report_income. The layout id
    // passed here selects which binding class the base class builds.
    return (FragmentReportIncomeBinding)bind(component, view, R.layout.fragment_report_income);
  }
}
