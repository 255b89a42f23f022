/*
 * Gives typed access to the thirty-seven views of the fragment_invoice_client layout: nine
 * AppCompatEditText inputs with their container layouts and labels, a RecyclerView, a
 * SwitchCompat, a Button, an AppCompatImageView and the BounceScrollView that is the layout root.
 * A subclass looks the views up once and passes them to the constructor, which stores each in a
 * final field, so the references stay fixed for the binding's life. Callers get an instance
 * through the static inflate or bind factories; each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to a deprecated overload that makes the single
 * call into the data binding library.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public abstract class FragmentInvoiceClientBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout address1Container;

  @NonNull
  public final ConstraintLayout address2Container;

  @NonNull
  public final ConstraintLayout address3Container;

  /**
   * Typed as an AppCompatImageView, not a Button, although it shares the btn prefix with
   * btnImportContact.
   */
  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final Button btnImportContact;

  /**
   * One of two LinearLayout containers here, with infoContainer; every other container field is a
   * ConstraintLayout.
   */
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
  public final ConstraintLayout emptyClientContainer;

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
  public final AppCompatTextView lbSaveTo;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout mobileContainer;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final RecyclerView rvClient;

  @NonNull
  public final ConstraintLayout saveToContainer;

  /**
   * The layout root; the subclass takes it from slot 0 of the mapped view array.
   */
  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final SwitchCompat switchSaveTo;

  @NonNull
  public final AppCompatTextView tvClientNameRequire;

  @NonNull
  public final AppCompatTextView tvFake;

  @NonNull
  public final AppCompatTextView tvFake1;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * View parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass each view in the matching position; swapping two of the same type, such as
   * edtEmail and edtFax, would compile but bind the wrong view.
   */
  protected FragmentInvoiceClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout address1Container,
      ConstraintLayout address2Container, ConstraintLayout address3Container,
      AppCompatImageView btnAdd, Button btnImportContact, LinearLayout contactAddressContainer,
      ConstraintLayout contactContainer, AppCompatEditText edtAddress1,
      AppCompatEditText edtAddress2, AppCompatEditText edtAddress3, AppCompatEditText edtClientName,
      AppCompatEditText edtContact, AppCompatEditText edtEmail, AppCompatEditText edtFax,
      AppCompatEditText edtMobile, AppCompatEditText edtPhone,
      ConstraintLayout emptyClientContainer, ConstraintLayout faxContainer,
      LinearLayout infoContainer, ConstraintLayout itemEmailContainer,
      ConstraintLayout itemNameContainer, AppCompatTextView lbFax, AppCompatTextView lbMobile,
      AppCompatTextView lbPhone, AppCompatTextView lbSaveTo, View line,
      ConstraintLayout mainContainer, ConstraintLayout mobileContainer,
      ConstraintLayout phoneContainer, RecyclerView rvClient,
      ConstraintLayout saveToContainer, BounceScrollView scroller, SwitchCompat switchSaveTo,
      AppCompatTextView tvClientNameRequire, AppCompatTextView tvFake, AppCompatTextView tvFake1,
      AppCompatTextView tvHeader) {
    // Hands the component, the root and the count of observed fields to ViewDataBinding before the
    // fields are set; each field is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.address1Container = address1Container;
    this.address2Container = address2Container;
    this.address3Container = address3Container;
    this.btnAdd = btnAdd;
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
    this.emptyClientContainer = emptyClientContainer;
    this.faxContainer = faxContainer;
    this.infoContainer = infoContainer;
    this.itemEmailContainer = itemEmailContainer;
    this.itemNameContainer = itemNameContainer;
    this.lbFax = lbFax;
    this.lbMobile = lbMobile;
    this.lbPhone = lbPhone;
    this.lbSaveTo = lbSaveTo;
    this.line = line;
    this.mainContainer = mainContainer;
    this.mobileContainer = mobileContainer;
    this.phoneContainer = phoneContainer;
    this.rvClient = rvClient;
    this.saveToContainer = saveToContainer;
    this.scroller = scroller;
    this.switchSaveTo = switchSaveTo;
    this.tvClientNameRequire = tvClientNameRequire;
    this.tvFake = tvFake;
    this.tvFake1 = tvFake1;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static FragmentInvoiceClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_invoice_client through the data binding library and returns the
    // binding it creates; with attachToRoot false, root only supplies layout params and the caller
    // adds the view itself.
    return ViewDataBinding.<FragmentInvoiceClientBinding>inflateInternal(inflater, R.layout.fragment_invoice_client, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the layout root's own layout attributes without
    // parent layout params, so a caller that needs them should use the overload taking a
    // ViewGroup.
    return ViewDataBinding.<FragmentInvoiceClientBinding>inflateInternal(inflater, R.layout.fragment_invoice_client, null, false, component);
  }

  public static FragmentInvoiceClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceClientBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_invoice_client; the layout id tells the library
    // which binding to build, and the cast expects that binding.
    return (FragmentInvoiceClientBinding)bind(component, view, R.layout.fragment_invoice_client);
  }
}
