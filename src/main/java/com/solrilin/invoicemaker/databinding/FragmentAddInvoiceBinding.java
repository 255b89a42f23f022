/*
 * Declares final, typed references to the views of the fragment_add_invoice layout, plus the
 * static methods that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload in the static ViewDataBinding.bind,
 * each with that layout id. Callers get back a binding of this abstract type and read its public
 * fields directly. The constructor is the only place the fields are set, so a concrete subclass
 * must collect the views and pass them in the exact parameter order. Any rebinding behaviour comes
 * from ViewDataBinding and that subclass.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

/**
 * Abstract, so instances come only from a concrete subclass that finds the views and calls the
 * protected constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAddInvoiceBinding extends ViewDataBinding {
    /**
     * Every field is final and assigned once in the constructor, so each reference stays on the
     * same view instance for the binding's lifetime. To change what is shown, callers change the
     * view, never the field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addItemContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addPhotoContainer;
    /**
     * arrow1 through arrow11 all share the AppCompatImageView type, so the compiler cannot tell
     * them apart in the constructor call. They are ordered by name as text, which is why arrow10
     * and arrow11 sit between arrow1 and arrow2.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow9;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout balanceDueContainer;
    @NonNull
    public final android.widget.LinearLayout balanceInfoContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout billToContainer;
    /**
     * btnDelete, btnDuplicate, btnPreview, btnPrint and btnShare are image views. Code that
     * attaches click listeners can treat them alike, but they carry no text of their own.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnDuplicate;
    /**
     * btnMarkPaid is the one android.widget.Button among the btn fields. Because Button extends
     * TextView, its label can be changed through setText, unlike the image-view buttons.
     */
    @NonNull
    public final android.widget.Button btnMarkPaid;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnPreview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnPrint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnShare;
    /**
     * clip is another AppCompatImageView. Code that looks views up by type alone cannot tell it
     * apart from the arrow and button images.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dateIssueContainer;
    /**
     * dimView is declared only as android.view.View, so without a cast just base View methods such
     * as setVisibility and setAlpha are available.
     */
    @NonNull
    public final android.view.View dimView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discountAmountContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discountContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dueDateContainer;
    /**
     * The three edit fields are AppCompatEditText. Their text is read and written through the
     * views themselves, since this class declares no binding variables that could hold the values.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDiscountAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtShippingFee;
    /**
     * emptyItemContainer and itemContainer are separate ConstraintLayouts. Showing or hiding
     * either one is left to caller code, since nothing here changes visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyItemContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptySubTotalContainer;
    @NonNull
    public final android.widget.LinearLayout invoiceInfoContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout invoiceNumberContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAddClient;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAddItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAddPhoto;
    /**
     * The outermost ConstraintLayout gets its own field, so callers can reach it with its concrete
     * type instead of the plain View that getRoot returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * All lb fields are AppCompatTextView references, like the tv fields further down. This class
     * only holds them and sets no text on any of them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbAddClient;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbAddPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbBalanceDue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbDateIssue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbDiscountAmount;
    /**
     * lbDueDate, lbTerm, dueDateContainer and termContainer have no counterpart among the
     * add-estimate slots, so code shared between the two screens cannot assume these fields exist
     * on both.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbDueDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbInvoiceNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbShipping;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbSubTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbTax;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbTerm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbTotal;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout photoContainer;
    /**
     * rvItem and rvPhoto are bare RecyclerView references. Nothing here sets an adapter or layout
     * manager, so list content appears only after caller code attaches them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPhoto;
    /**
     * scroller is typed as BounceScrollView from the com.xw.repo library, so that library must be
     * on the classpath when this class is loaded.
     */
    @NonNull
    public final com.xw.repo.widget.BounceScrollView scroller;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shippingContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout taxContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout termContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout totalContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBalanceDue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBillTo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDateIssue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDueDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyQty;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptySubTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvoiceInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvoiceNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItems;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTax;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTerm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotal;
    /**
     * Parameters follow the field declaration order, and a subclass's super call must follow it
     * too. For example, arrow1, arrow10 and arrow11 take the third to fifth view places after the
     * two containers. Swapping any two of them would still compile, but would point each field at
     * a different arrow. _localFieldCount is the number of observable fields the subclass will
     * watch.
     */
    protected FragmentAddInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout addItemContainer
        , androidx.constraintlayout.widget.ConstraintLayout addPhotoContainer
        , androidx.appcompat.widget.AppCompatImageView arrow1
        , androidx.appcompat.widget.AppCompatImageView arrow10
        , androidx.appcompat.widget.AppCompatImageView arrow11
        , androidx.appcompat.widget.AppCompatImageView arrow2
        , androidx.appcompat.widget.AppCompatImageView arrow3
        , androidx.appcompat.widget.AppCompatImageView arrow4
        , androidx.appcompat.widget.AppCompatImageView arrow5
        , androidx.appcompat.widget.AppCompatImageView arrow6
        , androidx.appcompat.widget.AppCompatImageView arrow7
        , androidx.appcompat.widget.AppCompatImageView arrow8
        , androidx.appcompat.widget.AppCompatImageView arrow9
        , androidx.constraintlayout.widget.ConstraintLayout balanceDueContainer
        , android.widget.LinearLayout balanceInfoContainer
        , androidx.constraintlayout.widget.ConstraintLayout billToContainer
        , androidx.appcompat.widget.AppCompatImageView btnDelete
        , androidx.appcompat.widget.AppCompatImageView btnDuplicate
        , android.widget.Button btnMarkPaid
        , androidx.appcompat.widget.AppCompatImageView btnPreview
        , androidx.appcompat.widget.AppCompatImageView btnPrint
        , androidx.appcompat.widget.AppCompatImageView btnShare
        , androidx.appcompat.widget.AppCompatImageView clip
        , androidx.constraintlayout.widget.ConstraintLayout dateIssueContainer
        , android.view.View dimView
        , androidx.constraintlayout.widget.ConstraintLayout discountAmountContainer
        , androidx.constraintlayout.widget.ConstraintLayout discountContainer
        , androidx.constraintlayout.widget.ConstraintLayout dueDateContainer
        , androidx.appcompat.widget.AppCompatEditText edtDiscountAmount
        , androidx.appcompat.widget.AppCompatEditText edtNote
        , androidx.appcompat.widget.AppCompatEditText edtShippingFee
        , androidx.constraintlayout.widget.ConstraintLayout emptyItemContainer
        , androidx.constraintlayout.widget.ConstraintLayout emptySubTotalContainer
        , android.widget.LinearLayout invoiceInfoContainer
        , androidx.constraintlayout.widget.ConstraintLayout invoiceNumberContainer
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , androidx.appcompat.widget.AppCompatImageView ivAddClient
        , androidx.appcompat.widget.AppCompatImageView ivAddItem
        , androidx.appcompat.widget.AppCompatImageView ivAddPhoto
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.appcompat.widget.AppCompatTextView lbAddClient
        , androidx.appcompat.widget.AppCompatTextView lbAddPhoto
        , androidx.appcompat.widget.AppCompatTextView lbBalanceDue
        , androidx.appcompat.widget.AppCompatTextView lbDateIssue
        , androidx.appcompat.widget.AppCompatTextView lbDiscount
        , androidx.appcompat.widget.AppCompatTextView lbDiscountAmount
        , androidx.appcompat.widget.AppCompatTextView lbDueDate
        , androidx.appcompat.widget.AppCompatTextView lbInvoiceNumber
        , androidx.appcompat.widget.AppCompatTextView lbShipping
        , androidx.appcompat.widget.AppCompatTextView lbSubTotal
        , androidx.appcompat.widget.AppCompatTextView lbTax
        , androidx.appcompat.widget.AppCompatTextView lbTerm
        , androidx.appcompat.widget.AppCompatTextView lbTotal
        , androidx.constraintlayout.widget.ConstraintLayout photoContainer
        , androidx.recyclerview.widget.RecyclerView rvItem
        , androidx.recyclerview.widget.RecyclerView rvPhoto
        , com.xw.repo.widget.BounceScrollView scroller
        , androidx.constraintlayout.widget.ConstraintLayout shippingContainer
        , androidx.constraintlayout.widget.ConstraintLayout taxContainer
        , androidx.constraintlayout.widget.ConstraintLayout termContainer
        , androidx.constraintlayout.widget.ConstraintLayout totalContainer
        , androidx.appcompat.widget.AppCompatTextView tvAddItem
        , androidx.appcompat.widget.AppCompatTextView tvBalanceDue
        , androidx.appcompat.widget.AppCompatTextView tvBillTo
        , androidx.appcompat.widget.AppCompatTextView tvDateIssue
        , androidx.appcompat.widget.AppCompatTextView tvDiscount
        , androidx.appcompat.widget.AppCompatTextView tvDueDate
        , androidx.appcompat.widget.AppCompatTextView tvEmptyQty
        , androidx.appcompat.widget.AppCompatTextView tvEmptySubTotal
        , androidx.appcompat.widget.AppCompatTextView tvEmptyTotal
        , androidx.appcompat.widget.AppCompatTextView tvInvoiceInfo
        , androidx.appcompat.widget.AppCompatTextView tvInvoiceNumber
        , androidx.appcompat.widget.AppCompatTextView tvItems
        , androidx.appcompat.widget.AppCompatTextView tvTax
        , androidx.appcompat.widget.AppCompatTextView tvTerm
        , androidx.appcompat.widget.AppCompatTextView tvTotal
    ) {
        // Must run before the assignments, as Java requires, so ViewDataBinding holds the
        // component, root and local field count first.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments: the NonNull annotations promise callers non-null fields, so a
        // subclass must not pass null for any view.
        this.addItemContainer = addItemContainer;
        this.addPhotoContainer = addPhotoContainer;
        this.arrow1 = arrow1;
        this.arrow10 = arrow10;
        this.arrow11 = arrow11;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.arrow4 = arrow4;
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
        this.btnMarkPaid = btnMarkPaid;
        this.btnPreview = btnPreview;
        this.btnPrint = btnPrint;
        this.btnShare = btnShare;
        this.clip = clip;
        this.dateIssueContainer = dateIssueContainer;
        this.dimView = dimView;
        this.discountAmountContainer = discountAmountContainer;
        this.discountContainer = discountContainer;
        this.dueDateContainer = dueDateContainer;
        this.edtDiscountAmount = edtDiscountAmount;
        this.edtNote = edtNote;
        this.edtShippingFee = edtShippingFee;
        this.emptyItemContainer = emptyItemContainer;
        this.emptySubTotalContainer = emptySubTotalContainer;
        this.invoiceInfoContainer = invoiceInfoContainer;
        this.invoiceNumberContainer = invoiceNumberContainer;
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
        this.lbDueDate = lbDueDate;
        this.lbInvoiceNumber = lbInvoiceNumber;
        this.lbShipping = lbShipping;
        this.lbSubTotal = lbSubTotal;
        this.lbTax = lbTax;
        this.lbTerm = lbTerm;
        this.lbTotal = lbTotal;
        this.photoContainer = photoContainer;
        this.rvItem = rvItem;
        this.rvPhoto = rvPhoto;
        this.scroller = scroller;
        this.shippingContainer = shippingContainer;
        this.taxContainer = taxContainer;
        this.termContainer = termContainer;
        this.totalContainer = totalContainer;
        this.tvAddItem = tvAddItem;
        this.tvBalanceDue = tvBalanceDue;
        this.tvBillTo = tvBillTo;
        this.tvDateIssue = tvDateIssue;
        this.tvDiscount = tvDiscount;
        this.tvDueDate = tvDueDate;
        this.tvEmptyQty = tvEmptyQty;
        this.tvEmptySubTotal = tvEmptySubTotal;
        this.tvEmptyTotal = tvEmptyTotal;
        this.tvInvoiceInfo = tvInvoiceInfo;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.tvItems = tvItems;
        this.tvTax = tvTax;
        this.tvTerm = tvTerm;
        this.tvTotal = tvTotal;
    }
    /**
     * Inflates with the component registered as default in DataBindingUtil. When root is null,
     * nothing is attached whatever attachToRoot says.
     */
    @NonNull
    public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_add_invoice, and DataBindingUtil then picks
        // the concrete binding class registered for that layout id. The type argument only fixes
        // the declared return type.
        return ViewDataBinding.<FragmentAddInvoiceBinding>inflateInternal(inflater, R.layout.fragment_add_invoice, root, attachToRoot, component);
    }
    /**
     * Uses the default component and no parent, so no parent layout params are applied, and the
     * returned root view is detached.
     */
    @NonNull
    public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<FragmentAddInvoiceBinding>inflateInternal(inflater, R.layout.fragment_add_invoice, null, false, component);
    }
    /**
     * For a view already inflated from fragment_add_invoice, returns a binding for it using the
     * default component.
     */
    public static FragmentAddInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the static ViewDataBinding.bind with the layout id and casts the result. The cast
        // holds because the binding found for fragment_add_invoice is a subclass of this type, so
        // the view passed in must come from that layout.
        return (FragmentAddInvoiceBinding)bind(component, view, R.layout.fragment_add_invoice);
    }
}
