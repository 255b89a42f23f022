/*
 * Declares the client list fragment's view handles and the static factories for
 * R.layout.fragment_client. Creation runs through ViewDataBinding.inflateInternal, or through a
 * lookup of an existing binding by layout id. Both default to
 * DataBindingUtil.getDefaultComponent() when no component is given. Subclasses fill the five final
 * fields once, through the protected constructor.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Data binding for R.layout.fragment_client: the client list and its empty state.
 */
public abstract class FragmentClientBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAdd;

  /**
   * A LinearLayout container kept separate from the list view, so it can be shown or hidden
   * independently of rvClient.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; the holder of the binding
   * must attach them.
   */
  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final AppCompatTextView tvCreateFirst;

  /**
   * Arguments follow the field order btnAdd, emptyContainer, mainContainer, rvClient,
   * tvCreateFirst, and a subclass must pass them in that sequence.
   */
  protected FragmentClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAdd,
      LinearLayout emptyContainer,
      ConstraintLayout mainContainer,
      RecyclerView rvClient,
      AppCompatTextView tvCreateFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.emptyContainer = emptyContainer;
    this.mainContainer = mainContainer;
    this.rvClient = rvClient;
    this.tvCreateFirst = tvCreateFirst;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClientBinding>inflateInternal(inflater, R.layout.fragment_client, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClientBinding>inflateInternal(inflater, R.layout.fragment_client, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_client, because the binding found on it is cast to this
   * type.
   */
  public static FragmentClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClientBinding)bind(component, view, R.layout.fragment_client);
  }
}
