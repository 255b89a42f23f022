/*
 * Holds typed references to the nineteen views of the fragment_business_info layout: the
 * business-name and contact edit fields, several layout containers, two text views and a circular
 * photo view. The static inflate and bind factories pass that layout id to ViewDataBinding, which
 * creates the concrete subclass and hands the views it finds to the protected constructor. There
 * they are only copied into the public final fields. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentBusinessInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout address1Container;

  @NonNull
  public final ConstraintLayout address2Container;

  @NonNull
  public final ConstraintLayout address3Container;

  @NonNull
  public final LinearLayout contactAddressContainer;

  @NonNull
  public final AppCompatEditText edtAddress1;

  @NonNull
  public final AppCompatEditText edtAddress2;

  @NonNull
  public final AppCompatEditText edtAddress3;

  @NonNull
  public final AppCompatEditText edtBuzName;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatEditText edtUrl;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * This field is typed as CircleImageView here, while the field of the same name in
   * FragmentBusinessDetailBinding is an AppCompatImageView, so code shared between the two screens
   * cannot treat them alike.
   */
  @NonNull
  public final CircleImageView ivTakePhoto;

  @NonNull
  public final ConstraintLayout phoneContainer;

  /**
   * Comes from bindings slot 0 in the Impl, the slot mapBindings reserves for the root view.
   */
  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final AppCompatTextView tvAddBuzInfo;

  @NonNull
  public final AppCompatTextView tvAddBuzLogo;

  @NonNull
  public final ConstraintLayout urlContainer;

  /**
   * Parameters are in alphabetical field-name order, and the Impl fills each from a fixed bindings
   * index. Any added, removed or renamed view must therefore be updated in the field, this list
   * and that cast together.
   */
  protected FragmentBusinessInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout address1Container, ConstraintLayout address2Container,
      ConstraintLayout address3Container, LinearLayout contactAddressContainer,
      AppCompatEditText edtAddress1, AppCompatEditText edtAddress2, AppCompatEditText edtAddress3,
      AppCompatEditText edtBuzName, AppCompatEditText edtEmail, AppCompatEditText edtPhone,
      AppCompatEditText edtUrl, ConstraintLayout emailContainer, LinearLayout infoContainer,
      CircleImageView ivTakePhoto, ConstraintLayout phoneContainer, BounceScrollView scroller,
      AppCompatTextView tvAddBuzInfo, AppCompatTextView tvAddBuzLogo, ConstraintLayout urlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1Container = address1Container;
    this.address2Container = address2Container;
    this.address3Container = address3Container;
    this.contactAddressContainer = contactAddressContainer;
    this.edtAddress1 = edtAddress1;
    this.edtAddress2 = edtAddress2;
    this.edtAddress3 = edtAddress3;
    this.edtBuzName = edtBuzName;
    this.edtEmail = edtEmail;
    this.edtPhone = edtPhone;
    this.edtUrl = edtUrl;
    this.emailContainer = emailContainer;
    this.infoContainer = infoContainer;
    this.ivTakePhoto = ivTakePhoto;
    this.phoneContainer = phoneContainer;
    this.scroller = scroller;
    this.tvAddBuzInfo = tvAddBuzInfo;
    this.tvAddBuzLogo = tvAddBuzLogo;
    this.urlContainer = urlContainer;
  }

  @NonNull
  public static FragmentBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, a non-null root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessInfoBinding>inflateInternal(inflater, R.layout.fragment_business_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view tree comes back detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FragmentBusinessInfoBinding>inflateInternal(inflater, R.layout.fragment_business_info, null, false, component);
  }

  public static FragmentBusinessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_business_info; the cast narrows the generic
    // ViewDataBinding result.
    return (FragmentBusinessInfoBinding)bind(component, view, R.layout.fragment_business_info);
  }
}
