/*
 * Describes the onboarding screen's two view handles and the static ways to obtain them for
 * R.layout.activity_onboarding. Inflating calls ViewDataBinding.inflateInternal. Binding a ready
 * view looks up the binding by layout id. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.solrilin.invoicemaker.R;

/**
 * Data binding for R.layout.activity_onboarding: the toolbar and the fragment container.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  /**
   * A FrameLayout container whose children are added at runtime.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Nested binding for the included toolbar layout, not a view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root, or whether root is used only
   * for layout parameters.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  /**
   * Expects a view inflated from activity_onboarding, since the binding found on it is cast to
   * this type.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
