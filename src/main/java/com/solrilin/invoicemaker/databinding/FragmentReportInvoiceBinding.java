/*
 * Holds typed references to ten views of the fragment_report_invoice layout and creates that
 * binding from a LayoutInflater or from an existing view. The shape matches the income report
 * binding, with one more header label, lblThirdCol. inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding.inflateInternal. bind
 * forwards to ViewDataBinding.bind. Instances always come from a concrete subclass that passes the
 * views to the protected constructor.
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

public abstract class FragmentReportInvoiceBinding extends ViewDataBinding {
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

  /**
   * The third column header. It is the one view the income report binding lacks, giving ten view
   * fields here against nine there.
   */
  @NonNull
  public final AppCompatTextView lblThirdCol;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RecyclerView rvInvoiceReport;

  @NonNull
  public final TableLayout tableHeader;

  @NonNull
  public final AppCompatTextView tvEmptyInvoice;

  /**
   * The parameter order is the contract with the subclass. lblThirdCol sits between lblSecondCol
   * and mainContainer, so a subclass must pass its arguments in exactly that sequence.
   */
  protected FragmentReportInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnFilter, ConstraintLayout emptyContainer, AppCompatImageView ivEmptyInvoice,
      AppCompatTextView lblFirstCol, AppCompatTextView lblSecondCol, AppCompatTextView lblThirdCol,
      ConstraintLayout mainContainer, RecyclerView rvInvoiceReport, TableLayout tableHeader,
      AppCompatTextView tvEmptyInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.emptyContainer = emptyContainer;
    this.ivEmptyInvoice = ivEmptyInvoice;
    this.lblFirstCol = lblFirstCol;
    this.lblSecondCol = lblSecondCol;
    this.lblThirdCol = lblThirdCol;
    this.mainContainer = mainContainer;
    this.rvInvoiceReport = rvInvoiceReport;
    this.tableHeader = tableHeader;
    this.tvEmptyInvoice = tvEmptyInvoice;
  }

  @NonNull
  public static FragmentReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root and needs a non-null root. false uses root, if
    // given, only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportInvoiceBinding>inflateInternal(inflater, R.layout.fragment_report_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportInvoiceBinding>inflateInternal(inflater, R.layout.fragment_report_invoice, null, false, component);
  }

  public static FragmentReportInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_report_invoice, since that layout id
    // decides which binding the base class returns.
    return (FragmentReportInvoiceBinding)bind(component, view, R.layout.fragment_report_invoice);
  }
}
