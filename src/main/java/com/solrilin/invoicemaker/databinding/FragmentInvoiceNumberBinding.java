/*
 * Holds references to the nine views of the fragment_invoice_number layout and offers inflate and
 * bind entry points. Each of them resolves to R.layout.fragment_invoice_number through the
 * ViewDataBinding helpers. A concrete subclass casts its mapped views into the constructor below
 * by position, and the final fields then stay fixed for the life of the binding.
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

public abstract class FragmentInvoiceNumberBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout autoGenContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtInvoiceNumber;

    @NonNull
    public final android.widget.LinearLayout infoContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout invoiceNumberContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClearText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lbAutoGen;

    /**
     * Root view, taken from slot 0 of the mapped array, not found by id.
     */
    @NonNull
    public final com.xw.repo.widget.BounceScrollView scroller;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchAutoGen;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNote;

    /**
     * Parameter order must match the subclass's cast list position by position; a mismatch assigns
     * the wrong view or fails with ClassCastException.
     */
    protected FragmentInvoiceNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout autoGenContainer
        , androidx.appcompat.widget.AppCompatEditText edtInvoiceNumber
        , android.widget.LinearLayout infoContainer
        , androidx.constraintlayout.widget.ConstraintLayout invoiceNumberContainer
        , androidx.appcompat.widget.AppCompatImageView ivClearText
        , androidx.appcompat.widget.AppCompatTextView lbAutoGen
        , com.xw.repo.widget.BounceScrollView scroller
        , androidx.appcompat.widget.SwitchCompat switchAutoGen
        , androidx.appcompat.widget.AppCompatTextView tvNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoGenContainer = autoGenContainer;
        this.edtInvoiceNumber = edtInvoiceNumber;
        this.infoContainer = infoContainer;
        this.invoiceNumberContainer = invoiceNumberContainer;
        this.ivClearText = ivClearText;
        this.lbAutoGen = lbAutoGen;
        this.scroller = scroller;
        this.switchAutoGen = switchAutoGen;
        this.tvNote = tvNote;
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the tree is also added
     * to it; the component is DataBindingUtil's default.
     */
    @NonNull
    public static FragmentInvoiceNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoiceNumberBinding>inflateInternal(inflater, R.layout.fragment_invoice_number, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching: the caller adds the root view itself, and layout params declared
     * on the root element are dropped.
     */
    @NonNull
    public static FragmentInvoiceNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoiceNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoiceNumberBinding>inflateInternal(inflater, R.layout.fragment_invoice_number, null, false, component);
    }

    /**
     * Wraps an already inflated view; the base helper rejects a view from another layout.
     */
    public static FragmentInvoiceNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvoiceNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoiceNumberBinding)bind(component, view, R.layout.fragment_invoice_number);
    }
}
