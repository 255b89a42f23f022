/*
 * Holds the home screen's view handles and the static factories for R.layout.activity_home. The
 * toolbar is reached through its own nested LayoutToolbarBinding, while the other four fields are
 * raw views. Subclasses resolve all five from the inflated tree and hand them to the protected
 * constructor. Inflation goes through ViewDataBinding.inflateInternal and binding an existing view
 * goes through the layout id. DataBindingUtil.getDefaultComponent() is filled in when no component
 * is given.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.activity_home: the toolbar, the fragment container, the banner slot and the bottom navigation.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Typed as a FrameLayout container, so whatever is shown in it is added as a child at runtime.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout content;

  /**
   * Declared as a plain View, so only View methods such as visibility or alpha are available
   * without a cast.
   */
  @NonNull
  public final View dimView;

  /**
   * A binding object, not a view; the toolbar's own root and children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView,
      BottomNavigationView bottomNavigation,
      FrameLayout content,
      View dimView,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.content = content;
    this.dimView = dimView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Works on a view inflated from activity_home, because the binding found for it is cast to this
   * type.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
