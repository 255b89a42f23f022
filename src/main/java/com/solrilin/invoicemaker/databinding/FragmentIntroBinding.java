/*
 * Holds typed references to the seven views of the fragment_intro layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * matching deprecated overload, which makes the single call into the data binding library. A
 * subclass fills every final field once, in the constructor, so the references are ready as soon
 * as a factory returns.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatImageView ivEmptyInvoice;

  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final AppCompatTextView tvInvoiceMaker;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass each view in the matching position; swapping btnGetStarted and btnSkip
   * would compile but bind the wrong buttons.
   */
  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetStarted, Button btnSkip, ConstraintLayout infoContainer,
      AppCompatImageView ivEmptyInvoice, BounceScrollView scroller,
      AppCompatTextView tvInvoiceMaker, AppCompatTextView tvSubTitle) {
    // Hands the component, the root and the count of observed fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.btnSkip = btnSkip;
    this.infoContainer = infoContainer;
    this.ivEmptyInvoice = ivEmptyInvoice;
    this.scroller = scroller;
    this.tvInvoiceMaker = tvInvoiceMaker;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_intro through the data binding library; with attachToRoot false,
    // root only supplies layout params and the caller adds the view itself.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout root's own layout attributes without parent layout params,
    // so callers that need them should use the overload taking a ViewGroup.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, component);
  }

  public static FragmentIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_intro; the layout id tells the library which
    // binding to build, and the cast expects that binding.
    return (FragmentIntroBinding)bind(component, view, R.layout.fragment_intro);
  }
}
