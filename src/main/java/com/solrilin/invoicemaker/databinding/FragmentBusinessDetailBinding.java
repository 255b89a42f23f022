/*
 * Holds typed references to the twenty views of the fragment_business_detail layout, from the
 * business-name and contact edit fields to the logo and camera image views. The static inflate and
 * bind factories pass that layout id to ViewDataBinding, which creates the concrete subclass and
 * hands the views it finds to the protected constructor. The constructor only copies them into the
 * public final fields. Variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated variants.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentBusinessDetailBinding extends ViewDataBinding {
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
   * This is the only field typed from the circleimageview library; the two other image views are
   * plain AppCompatImageView.
   */
  @NonNull
  public final CircleImageView ivBuzLogo;

  @NonNull
  public final AppCompatImageView ivSmallCamera;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final ConstraintLayout phoneContainer;

  /**
   * The Impl reads this view from bindings slot 0, which mapBindings reserves for the layout's
   * root, so it is the outermost view of the tree.
   */
  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final AppCompatTextView tvBuzLogo;

  @NonNull
  public final ConstraintLayout urlContainer;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The Impl
   * subclass supplies each one by casting its own bindings slot, so adding or renaming a view
   * means changing this list, the field and that cast together.
   */
  protected FragmentBusinessDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout address1Container, ConstraintLayout address2Container,
      ConstraintLayout address3Container, LinearLayout contactAddressContainer,
      AppCompatEditText edtAddress1, AppCompatEditText edtAddress2, AppCompatEditText edtAddress3,
      AppCompatEditText edtBuzName, AppCompatEditText edtEmail, AppCompatEditText edtPhone,
      AppCompatEditText edtUrl, ConstraintLayout emailContainer, LinearLayout infoContainer,
      CircleImageView ivBuzLogo, AppCompatImageView ivSmallCamera, AppCompatImageView ivTakePhoto,
      ConstraintLayout phoneContainer, BounceScrollView scroller, AppCompatTextView tvBuzLogo,
      ConstraintLayout urlContainer) {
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
    this.ivBuzLogo = ivBuzLogo;
    this.ivSmallCamera = ivSmallCamera;
    this.ivTakePhoto = ivTakePhoto;
    this.phoneContainer = phoneContainer;
    this.scroller = scroller;
    this.tvBuzLogo = tvBuzLogo;
    this.urlContainer = urlContainer;
  }

  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. The new view joins root as a child only when
    // attachToRoot is true; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessDetailBinding>inflateInternal(inflater, R.layout.fragment_business_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated tree unattached, with no parent layout
    // parameters, until the caller adds it.
    return ViewDataBinding.<FragmentBusinessDetailBinding>inflateInternal(inflater, R.layout.fragment_business_detail, null, false, component);
  }

  public static FragmentBusinessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from fragment_business_detail; the cast
    // narrows the generic ViewDataBinding result.
    return (FragmentBusinessDetailBinding)bind(component, view, R.layout.fragment_business_detail);
  }
}
