/*
 * Declares the typed view holder for the fragment_add_estimate layout: one public final field per
 * view that has an id in the layout, filled once through the protected constructor. Its static
 * inflate overloads create the view tree from that layout and return the binding, and the bind
 * overloads attach a binding to a view that is already inflated. The overloads without a component
 * argument fetch the default component from DataBindingUtil and pass it to the deprecated
 * overloads, which call the ViewDataBinding helpers with R.layout.fragment_add_estimate. Callers
 * use the fields directly, for example rvItem and rvPhoto for the item and photo lists, or
 * scroller for the scrolling root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public abstract class FragmentAddEstimateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addItemContainer;

  @NonNull
  public final ConstraintLayout addPhotoContainer;

  @NonNull
  public final AppCompatImageView arrow1;

  @NonNull
  public final AppCompatImageView arrow10;

  @NonNull
  public final AppCompatImageView arrow11;

  @NonNull
  public final AppCompatImageView arrow2;

  @NonNull
  public final AppCompatImageView arrow5;

  @NonNull
  public final AppCompatImageView arrow6;

  @NonNull
  public final AppCompatImageView arrow7;

  @NonNull
  public final AppCompatImageView arrow8;

  @NonNull
  public final AppCompatImageView arrow9;

  @NonNull
  public final ConstraintLayout balanceDueContainer;

  @NonNull
  public final LinearLayout balanceInfoContainer;

  @NonNull
  public final ConstraintLayout billToContainer;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnDuplicate;

  @NonNull
  public final Button btnMarkClosed;

  @NonNull
  public final AppCompatImageView btnPreview;

  @NonNull
  public final AppCompatImageView btnPrint;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView clip;

  @NonNull
  public final ConstraintLayout dateIssueContainer;

  /**
   * Typed as a plain View, so only View methods such as visibility or background changes are
   * available through it.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final ConstraintLayout discountAmountContainer;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final AppCompatEditText edtDiscountAmount;

  @NonNull
  public final AppCompatEditText edtNote;

  @NonNull
  public final AppCompatEditText edtShippingFee;

  @NonNull
  public final ConstraintLayout emptyItemContainer;

  @NonNull
  public final ConstraintLayout emptySubTotalContainer;

  @NonNull
  public final ConstraintLayout estimateNumberContainer;

  @NonNull
  public final LinearLayout invoiceInfoContainer;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivAddClient;

  @NonNull
  public final AppCompatImageView ivAddItem;

  @NonNull
  public final AppCompatImageView ivAddPhoto;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView lbAddClient;

  @NonNull
  public final AppCompatTextView lbAddPhoto;

  @NonNull
  public final AppCompatTextView lbBalanceDue;

  @NonNull
  public final AppCompatTextView lbDateIssue;

  @NonNull
  public final AppCompatTextView lbDiscount;

  @NonNull
  public final AppCompatTextView lbDiscountAmount;

  @NonNull
  public final AppCompatTextView lbInvoiceNumber;

  @NonNull
  public final AppCompatTextView lbShipping;

  @NonNull
  public final AppCompatTextView lbSubTotal;

  @NonNull
  public final AppCompatTextView lbTax;

  @NonNull
  public final AppCompatTextView lbTotal;

  @NonNull
  public final ConstraintLayout photoContainer;

  /**
   * Holds the RecyclerView for the estimate's items; an adapter and layout manager must be set on
   * it from outside this class.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Uses the BounceScrollView widget from an external library, so its type must match the widget
   * declared in the layout XML.
   */
  @NonNull
  public final BounceScrollView scroller;

  @NonNull
  public final ConstraintLayout shippingContainer;

  @NonNull
  public final ConstraintLayout taxContainer;

  @NonNull
  public final ConstraintLayout totalContainer;

  @NonNull
  public final AppCompatTextView tvAddItem;

  @NonNull
  public final AppCompatTextView tvBalanceDue;

  @NonNull
  public final AppCompatTextView tvBillTo;

  @NonNull
  public final AppCompatTextView tvDateIssue;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvEmptyQty;

  @NonNull
  public final AppCompatTextView tvEmptySubTotal;

  @NonNull
  public final AppCompatTextView tvEmptyTotal;

  @NonNull
  public final AppCompatTextView tvEstimateNumber;

  @NonNull
  public final AppCompatTextView tvInvoiceInfo;

  @NonNull
  public final AppCompatTextView tvItems;

  @NonNull
  public final AppCompatTextView tvTax;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Protected so that only subclasses create instances; they pass in views already located in the
   * inflated tree. Parameters follow field declaration order, so adding a view to the layout means
   * adding both a field and a parameter in the same place. _localFieldCount tells the superclass
   * how many observable fields to track.
   */
  protected FragmentAddEstimateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addItemContainer, ConstraintLayout addPhotoContainer,
      AppCompatImageView arrow1, AppCompatImageView arrow10, AppCompatImageView arrow11,
      AppCompatImageView arrow2, AppCompatImageView arrow5, AppCompatImageView arrow6,
      AppCompatImageView arrow7, AppCompatImageView arrow8, AppCompatImageView arrow9,
      ConstraintLayout balanceDueContainer, LinearLayout balanceInfoContainer,
      ConstraintLayout billToContainer, AppCompatImageView btnDelete, AppCompatImageView btnDuplicate,
      Button btnMarkClosed, AppCompatImageView btnPreview, AppCompatImageView btnPrint,
      AppCompatImageView btnShare, AppCompatImageView clip, ConstraintLayout dateIssueContainer,
      View dimView, ConstraintLayout discountAmountContainer,
      ConstraintLayout discountContainer, AppCompatEditText edtDiscountAmount,
      AppCompatEditText edtNote, AppCompatEditText edtShippingFee,
      ConstraintLayout emptyItemContainer, ConstraintLayout emptySubTotalContainer,
      ConstraintLayout estimateNumberContainer, LinearLayout invoiceInfoContainer,
      ConstraintLayout itemContainer, AppCompatImageView ivAddClient, AppCompatImageView ivAddItem,
      AppCompatImageView ivAddPhoto, ConstraintLayout layoutRoot,
      AppCompatTextView lbAddClient, AppCompatTextView lbAddPhoto,
      AppCompatTextView lbBalanceDue, AppCompatTextView lbDateIssue,
      AppCompatTextView lbDiscount, AppCompatTextView lbDiscountAmount,
      AppCompatTextView lbInvoiceNumber, AppCompatTextView lbShipping,
      AppCompatTextView lbSubTotal, AppCompatTextView lbTax, AppCompatTextView lbTotal,
      ConstraintLayout photoContainer, RecyclerView rvItem, RecyclerView rvPhoto,
      BounceScrollView scroller, ConstraintLayout shippingContainer,
      ConstraintLayout taxContainer, ConstraintLayout totalContainer,
      AppCompatTextView tvAddItem, AppCompatTextView tvBalanceDue, AppCompatTextView tvBillTo,
      AppCompatTextView tvDateIssue, AppCompatTextView tvDiscount,
      AppCompatTextView tvEmptyQty, AppCompatTextView tvEmptySubTotal,
      AppCompatTextView tvEmptyTotal, AppCompatTextView tvEstimateNumber,
      AppCompatTextView tvInvoiceInfo, AppCompatTextView tvItems, AppCompatTextView tvTax,
      AppCompatTextView tvTotal) {
    // Must run first: Java needs the superclass constructor before any assignment, and it sets up
    // root view and field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here; leaving one out would not compile.
    this.addItemContainer = addItemContainer;
    this.addPhotoContainer = addPhotoContainer;
    this.arrow1 = arrow1;
    this.arrow10 = arrow10;
    this.arrow11 = arrow11;
    this.arrow2 = arrow2;
    this.arrow5 = arrow5;
    this.arrow6 = arrow6;
    this.arrow7 = arrow7;
    this.arrow8 = arrow8;
    this.arrow9 = arrow9;
    this.balanceDueContainer = balanceDueContainer;
    this.balanceInfoContainer = balanceInfoContainer;
    this.billToContainer = billToContainer;
    this.btnDelete = btnDelete;
    this.btnDuplicate = btnDuplicate;
    this.btnMarkClosed = btnMarkClosed;
    this.btnPreview = btnPreview;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.clip = clip;
    this.dateIssueContainer = dateIssueContainer;
    this.dimView = dimView;
    this.discountAmountContainer = discountAmountContainer;
    this.discountContainer = discountContainer;
    this.edtDiscountAmount = edtDiscountAmount;
    this.edtNote = edtNote;
    this.edtShippingFee = edtShippingFee;
    this.emptyItemContainer = emptyItemContainer;
    this.emptySubTotalContainer = emptySubTotalContainer;
    this.estimateNumberContainer = estimateNumberContainer;
    this.invoiceInfoContainer = invoiceInfoContainer;
    this.itemContainer = itemContainer;
    this.ivAddClient = ivAddClient;
    this.ivAddItem = ivAddItem;
    this.ivAddPhoto = ivAddPhoto;
    this.layoutRoot = layoutRoot;
    this.lbAddClient = lbAddClient;
    this.lbAddPhoto = lbAddPhoto;
    this.lbBalanceDue = lbBalanceDue;
    this.lbDateIssue = lbDateIssue;
    this.lbDiscount = lbDiscount;
    this.lbDiscountAmount = lbDiscountAmount;
    this.lbInvoiceNumber = lbInvoiceNumber;
    this.lbShipping = lbShipping;
    this.lbSubTotal = lbSubTotal;
    this.lbTax = lbTax;
    this.lbTotal = lbTotal;
    this.photoContainer = photoContainer;
    this.rvItem = rvItem;
    this.rvPhoto = rvPhoto;
    this.scroller = scroller;
    this.shippingContainer = shippingContainer;
    this.taxContainer = taxContainer;
    this.totalContainer = totalContainer;
    this.tvAddItem = tvAddItem;
    this.tvBalanceDue = tvBalanceDue;
    this.tvBillTo = tvBillTo;
    this.tvDateIssue = tvDateIssue;
    this.tvDiscount = tvDiscount;
    this.tvEmptyQty = tvEmptyQty;
    this.tvEmptySubTotal = tvEmptySubTotal;
    this.tvEmptyTotal = tvEmptyTotal;
    this.tvEstimateNumber = tvEstimateNumber;
    this.tvInvoiceInfo = tvInvoiceInfo;
    this.tvItems = tvItems;
    this.tvTax = tvTax;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentAddEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one. Per LayoutInflater, root
    // provides layout parameters, and attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding; the type
    // argument fixes the result type, so callers need no cast.
    return ViewDataBinding.<FragmentAddEstimateBinding>inflateInternal(inflater, R.layout.fragment_add_estimate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a parent, which is common when the fragment attaches
    // the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the tree gets no parent layout parameters and is not attached
    // to any view.
    return ViewDataBinding.<FragmentAddEstimateBinding>inflateInternal(inflater, R.layout.fragment_add_estimate, null, false, component);
  }

  public static FragmentAddEstimateBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_add_estimate, such as the one a fragment gets in
    // onViewCreated; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEstimateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, so the cast narrows it to this type
    // using the layout id passed alongside.
    return (FragmentAddEstimateBinding)bind(component, view, R.layout.fragment_add_estimate);
  }
}
