/*
 * Declares typed references to the three views of the all-set screen, a button, a scroll view and
 * a title, plus static helpers that either inflate R.layout.fragment_all_set or bind an existing
 * tree from it. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those call inflateInternal, or the base bind, with this layout id.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public abstract class FragmentAllSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateInvoice;

  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views a subclass supplies, after the base constructor has recorded the component
   * and root.
   */
  protected FragmentAllSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateInvoice, BounceScrollView scroller, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateInvoice = btnCreateInvoice;
    this.scroller = scroller;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated tree to root,
    // while false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_set, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAllSetBinding)ViewDataBinding.<FragmentAllSetBinding>inflateInternal(inflater, R.layout.fragment_all_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_set, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAllSetBinding)ViewDataBinding.<FragmentAllSetBinding>inflateInternal(inflater, R.layout.fragment_all_set, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_all_set instead of inflating a new one.
   */
  public static FragmentAllSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAllSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllSetBinding)bind(component, view, R.layout.fragment_all_set);
  }
}
