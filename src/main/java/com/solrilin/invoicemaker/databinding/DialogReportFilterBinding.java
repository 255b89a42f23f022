/*
 * Declares the data-binding type for the report filter dialog. It holds public final references to
 * the title, close icon, client-name field with its autocomplete input, start and end month labels
 * and values, filter button and a center guideline. The static inflate and bind methods route into
 * ViewDataBinding with R.layout.dialog_report_filter and cast the binding it returns. The
 * constructor is called by a subclass and only stores the views it is given. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), and the overloads that take a component
 * are marked deprecated.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solrilin.invoicemaker.R;

public abstract class DialogReportFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView lblEndMonth;

  @NonNull
  public final AppCompatTextView lblStartMonth;

  @NonNull
  public final TextInputLayout spinnerClientName;

  @NonNull
  public final AutoCompleteTextView tvAutoComplete;

  @NonNull
  public final AppCompatTextView tvClientName;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvEndMonth;

  @NonNull
  public final AppCompatTextView tvStartMonth;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * layout watches. The views arrive already cast by the caller, in this parameter order, and each
   * is assigned once.
   */
  protected DialogReportFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFilter, Guideline guideLineCenter, AppCompatImageView ivClose,
      AppCompatTextView lblEndMonth, AppCompatTextView lblStartMonth,
      TextInputLayout spinnerClientName, AutoCompleteTextView tvAutoComplete,
      AppCompatTextView tvClientName, AppCompatTextView tvDialogTitle,
      AppCompatTextView tvEndMonth, AppCompatTextView tvStartMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.guideLineCenter = guideLineCenter;
    this.ivClose = ivClose;
    this.lblEndMonth = lblEndMonth;
    this.lblStartMonth = lblStartMonth;
    this.spinnerClientName = spinnerClientName;
    this.tvAutoComplete = tvAutoComplete;
    this.tvClientName = tvClientName;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEndMonth = tvEndMonth;
    this.tvStartMonth = tvStartMonth;
  }

  @NonNull
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_report_filter under root and returns the binding
    // for it. When attachToRoot is false, root only contributes layout params.
    return ViewDataBinding.<DialogReportFilterBinding>inflateInternal(inflater, R.layout.dialog_report_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the views are inflated detached and the root's XML layout params
    // are not applied.
    return ViewDataBinding.<DialogReportFilterBinding>inflateInternal(inflater, R.layout.dialog_report_filter, null, false, component);
  }

  public static DialogReportFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated. The cast assumes the view came from this
    // dialog's layout.
    return (DialogReportFilterBinding)bind(component, view, R.layout.dialog_report_filter);
  }
}
