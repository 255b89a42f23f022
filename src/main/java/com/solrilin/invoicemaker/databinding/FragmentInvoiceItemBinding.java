/*
 * Exposes the views of the fragment_invoice_item layout as public final fields, and offers static
 * entry points that either inflate that layout or attach to a view that is already inflated. Every
 * inflate and bind overload ends in a ViewDataBinding base helper that receives
 * R.layout.fragment_invoice_item and returns the concrete subclass. That subclass finds each view
 * in the tree and passes it to the constructor here in a fixed order. The fields are written once,
 * so a caller can keep the binding and read views from it for as long as the inflated tree lives.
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
 * Abstract, so instances come only from the static factories or a subclass. The base class
 * supplies rebind scheduling, root tagging and lookup through the binding component.
 */
public abstract class FragmentInvoiceItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addItemContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow5;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnAdd;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discountAmountContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout discountContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDiscountAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtItemName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtNote;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtQty;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTaxRate;

    @NonNull
    public final android.widget.LinearLayout infoContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemNameContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbDiscount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbDiscountAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbQty;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbSaveTo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbTaxRate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbTaxable;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout priceContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout qtyContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItem;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout saveToContainer;

    /**
     * Root view of the layout. The subclass fills it from slot 0 of the mapped array, which is
     * reserved for the root, not from an id lookup.
     */
    @NonNull
    public final com.xw.repo.widget.BounceScrollView scroller;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSaveTo;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchTaxable;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout taxRateContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout taxableContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesRequire;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFake;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHeader;

    /**
     * Parameters arrive by position, and the subclass casts each array slot to the type at the
     * same position. Changing the order or a type here without changing that cast list assigns the
     * wrong view or throws ClassCastException during construction. The local field count goes to
     * the base class, which sizes its array of field observers by it.
     */
    protected FragmentInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout addItemContainer
        , androidx.appcompat.widget.AppCompatImageView arrow5
        , androidx.appcompat.widget.AppCompatImageView btnAdd
        , androidx.constraintlayout.widget.ConstraintLayout discountAmountContainer
        , androidx.constraintlayout.widget.ConstraintLayout discountContainer
        , androidx.appcompat.widget.AppCompatEditText edtDiscountAmount
        , androidx.appcompat.widget.AppCompatEditText edtItemName
        , androidx.appcompat.widget.AppCompatEditText edtNote
        , androidx.appcompat.widget.AppCompatEditText edtPrice
        , androidx.appcompat.widget.AppCompatEditText edtQty
        , androidx.appcompat.widget.AppCompatEditText edtTaxRate
        , android.widget.LinearLayout infoContainer
        , androidx.constraintlayout.widget.ConstraintLayout itemNameContainer
        , androidx.appcompat.widget.AppCompatTextView lbDiscount
        , androidx.appcompat.widget.AppCompatTextView lbDiscountAmount
        , androidx.appcompat.widget.AppCompatTextView lbPrice
        , androidx.appcompat.widget.AppCompatTextView lbQty
        , androidx.appcompat.widget.AppCompatTextView lbSaveTo
        , androidx.appcompat.widget.AppCompatTextView lbTaxRate
        , androidx.appcompat.widget.AppCompatTextView lbTaxable
        , android.view.View line
        , androidx.constraintlayout.widget.ConstraintLayout mainContainer
        , androidx.constraintlayout.widget.ConstraintLayout priceContainer
        , androidx.constraintlayout.widget.ConstraintLayout qtyContainer
        , androidx.recyclerview.widget.RecyclerView rvItem
        , androidx.constraintlayout.widget.ConstraintLayout saveToContainer
        , com.xw.repo.widget.BounceScrollView scroller
        , androidx.appcompat.widget.SwitchCompat switchSaveTo
        , androidx.appcompat.widget.SwitchCompat switchTaxable
        , androidx.constraintlayout.widget.ConstraintLayout taxRateContainer
        , androidx.constraintlayout.widget.ConstraintLayout taxableContainer
        , androidx.appcompat.widget.AppCompatTextView tvDesRequire
        , androidx.appcompat.widget.AppCompatTextView tvDiscount
        , androidx.appcompat.widget.AppCompatTextView tvFake
        , androidx.appcompat.widget.AppCompatTextView tvHeader
    ) {
        // The subclass passes zero, so no observable field is ever watched for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        // The @NonNull on each field holds only because the subclass finds every listed id in the
        // inflated tree; a view missing from the layout would leave its slot null.
        this.addItemContainer = addItemContainer;
        this.arrow5 = arrow5;
        this.btnAdd = btnAdd;
        this.discountAmountContainer = discountAmountContainer;
        this.discountContainer = discountContainer;
        this.edtDiscountAmount = edtDiscountAmount;
        this.edtItemName = edtItemName;
        this.edtNote = edtNote;
        this.edtPrice = edtPrice;
        this.edtQty = edtQty;
        this.edtTaxRate = edtTaxRate;
        this.infoContainer = infoContainer;
        this.itemNameContainer = itemNameContainer;
        this.lbDiscount = lbDiscount;
        this.lbDiscountAmount = lbDiscountAmount;
        this.lbPrice = lbPrice;
        this.lbQty = lbQty;
        this.lbSaveTo = lbSaveTo;
        this.lbTaxRate = lbTaxRate;
        this.lbTaxable = lbTaxable;
        this.line = line;
        this.mainContainer = mainContainer;
        this.priceContainer = priceContainer;
        this.qtyContainer = qtyContainer;
        this.rvItem = rvItem;
        this.saveToContainer = saveToContainer;
        this.scroller = scroller;
        this.switchSaveTo = switchSaveTo;
        this.switchTaxable = switchTaxable;
        this.taxRateContainer = taxRateContainer;
        this.taxableContainer = taxableContainer;
        this.tvDesRequire = tvDesRequire;
        this.tvDiscount = tvDiscount;
        this.tvFake = tvFake;
        this.tvHeader = tvHeader;
    }

    /**
     * Usual entry point when a fragment creates its view. The parent supplies layout params for
     * the inflated tree, and attachToRoot decides whether the tree is also added to it; the
     * binding component is DataBindingUtil's default.
     */
    @NonNull
    public static FragmentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil, which maps the layout id to
        // this binding's concrete subclass and returns it typed as this abstract class.
        return ViewDataBinding.<FragmentInvoiceItemBinding>inflateInternal(inflater, R.layout.fragment_invoice_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself. With a null parent, LayoutInflater drops the layout params declared on the root
     * element.
     */
    @NonNull
    public static FragmentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentInvoiceItemBinding>inflateInternal(inflater, R.layout.fragment_invoice_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentInvoiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper looks the binding up by layout id and rejects a view from another
        // layout; the cast only narrows the base return type.
        return (FragmentInvoiceItemBinding)bind(component, view, R.layout.fragment_invoice_item);
    }
}
