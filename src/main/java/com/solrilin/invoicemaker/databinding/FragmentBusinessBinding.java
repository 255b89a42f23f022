/*
 * Holds typed references to the views of the fragment_business layout. The static inflate and bind
 * factories hand that layout id to ViewDataBinding, which builds the concrete subclass and passes
 * the views it finds into the protected constructor, where they are stored in the public final
 * fields. Factories without a component argument call their deprecated siblings with
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

@SuppressWarnings("unchecked")
public abstract class FragmentBusinessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final TabLayout tabs;

  /**
   * Views are stored exactly as given, so the subclass must pass them in this parameter order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ViewPager2 pager, BounceScrollView scroller, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.pager = pager;
    this.scroller = scroller;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessBinding>inflateInternal(inflater, R.layout.fragment_business, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<FragmentBusinessBinding>inflateInternal(inflater, R.layout.fragment_business, null, false, component);
  }

  public static FragmentBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build over the existing view tree; the
    // cast narrows its ViewDataBinding result to this type.
    return (FragmentBusinessBinding)bind(component, view, R.layout.fragment_business);
  }
}
