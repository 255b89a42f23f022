/*
 * Holds the view handles for the PDF viewer screen and the factories for
 * R.layout.activity_pdf_viewer. Inflation goes through ViewDataBinding.inflateInternal, and
 * binding a ready view goes through a lookup by layout id. Overloads without a component get
 * DataBindingUtil.getDefaultComponent(). Subclasses cast the views out of the inflated tree and
 * pass them to the protected constructor, which stores them in the final fields.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.activity_pdf_viewer: a close button, the title and the PDF view.
 */
public abstract class ActivityPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeft;

  /**
   * A PDFView from the com.github.barteksc.pdfviewer library, exposed as is so callers can load
   * documents into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * Parameter order is fixed: a subclass must pass ivLeft, pdfView and tvHeader in this sequence.
   */
  protected ActivityPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeft,
      PDFView pdfView,
      AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.pdfView = pdfView;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root and does
   * not receive it as a child.
   */
  @NonNull
  @Deprecated
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, null, false, component);
  }

  public static ActivityPdfViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found on the view, so the view must come from activity_pdf_viewer.
   */
  @Deprecated
  public static ActivityPdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfViewerBinding)bind(component, view, R.layout.activity_pdf_viewer);
  }
}
