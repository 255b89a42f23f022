/*
 * Declares the data-binding type for the add-client form. It holds public final references to the
 * client name, contact, email, phone, mobile, fax and three address edit fields, their
 * ConstraintLayout or LinearLayout containers and labels, an import-contact button and the
 * BounceScrollView around the form. The static inflate overloads inflate
 * R.layout.fragment_add_client through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views a
 * subclass hands it, so each field is set once.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentAddClientBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout address1Container;

  @NonNull
  public final ConstraintLayout address2Container;

  @NonNull
  public final ConstraintLayout address3Container;

  @NonNull
  public final Button btnImportContact;

  @NonNull
  public final LinearLayout contactAddressContainer;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final AppCompatEditText edtAddress1;

  @NonNull
  public final AppCompatEditText edtAddress2;

  @NonNull
  public final AppCompatEditText edtAddress3;

  @NonNull
  public final AppCompatEditText edtClientName;

  @NonNull
  public final AppCompatEditText edtContact;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtFax;

  @NonNull
  public final AppCompatEditText edtMobile;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final ConstraintLayout faxContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout itemEmailContainer;

  @NonNull
  public final ConstraintLayout itemNameContainer;

  @NonNull
  public final AppCompatTextView lbFax;

  @NonNull
  public final AppCompatTextView lbMobile;

  @NonNull
  public final AppCompatTextView lbPhone;

  @NonNull
  public final ConstraintLayout mobileContainer;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final AppCompatTextView tvClientNameRequire;

  @NonNull
  public final AppCompatTextView tvFake;

  @NonNull
  public final AppCompatTextView tvFake1;

  protected FragmentAddClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout address1Container, ConstraintLayout address2Container,
      ConstraintLayout address3Container, Button btnImportContact,
      LinearLayout contactAddressContainer, ConstraintLayout contactContainer,
      AppCompatEditText edtAddress1, AppCompatEditText edtAddress2, AppCompatEditText edtAddress3,
      AppCompatEditText edtClientName, AppCompatEditText edtContact, AppCompatEditText edtEmail,
      AppCompatEditText edtFax, AppCompatEditText edtMobile, AppCompatEditText edtPhone,
      ConstraintLayout faxContainer, LinearLayout infoContainer,
      ConstraintLayout itemEmailContainer, ConstraintLayout itemNameContainer,
      AppCompatTextView lbFax, AppCompatTextView lbMobile, AppCompatTextView lbPhone,
      ConstraintLayout mobileContainer, ConstraintLayout phoneContainer, BounceScrollView scroller,
      AppCompatTextView tvClientNameRequire, AppCompatTextView tvFake, AppCompatTextView tvFake1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1Container = address1Container;
    this.address2Container = address2Container;
    this.address3Container = address3Container;
    this.btnImportContact = btnImportContact;
    this.contactAddressContainer = contactAddressContainer;
    this.contactContainer = contactContainer;
    this.edtAddress1 = edtAddress1;
    this.edtAddress2 = edtAddress2;
    this.edtAddress3 = edtAddress3;
    this.edtClientName = edtClientName;
    this.edtContact = edtContact;
    this.edtEmail = edtEmail;
    this.edtFax = edtFax;
    this.edtMobile = edtMobile;
    this.edtPhone = edtPhone;
    this.faxContainer = faxContainer;
    this.infoContainer = infoContainer;
    this.itemEmailContainer = itemEmailContainer;
    this.itemNameContainer = itemNameContainer;
    this.lbFax = lbFax;
    this.lbMobile = lbMobile;
    this.lbPhone = lbPhone;
    this.mobileContainer = mobileContainer;
    this.phoneContainer = phoneContainer;
    this.scroller = scroller;
    this.tvClientNameRequire = tvClientNameRequire;
    this.tvFake = tvFake;
    this.tvFake1 = tvFake1;
  }

  @NonNull
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated entry point fills in the default component so callers need not pass one.
    // With attachToRoot true the form is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentAddClientBinding>inflateInternal(inflater, R.layout.fragment_add_client, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root's XML layout params are not applied, and the caller
    // attaches the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddClientBinding>inflateInternal(inflater, R.layout.fragment_add_client, null, false, component);
  }

  public static FragmentAddClientBinding bind(@NonNull View view) {
    // Wraps a view tree inflated outside this class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddClientBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id on the view. The cast to this
    // type fails if the view came from another layout.
    return (FragmentAddClientBinding)bind(component, view, R.layout.fragment_add_client);
  }
}
