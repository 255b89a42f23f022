/*
 * Holds the eight views of the fragment_invoice_photo layout as final fields. It also offers
 * inflate and bind entry points, all of which go through the ViewDataBinding helpers with
 * R.layout.fragment_invoice_photo. The constructor takes the views in a fixed order, which the
 * concrete subclass must match when it casts its mapped array.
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

public abstract class FragmentInvoicePhotoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnDelete;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtNote;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTitle;

    @NonNull
    public final android.widget.LinearLayout infoContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPhoto;

    /**
     * Root view, filled from slot 0 of the mapped array, not found by id.
     */
    @NonNull
    public final com.xw.repo.widget.BounceScrollView scroller;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCounter;

    /**
     * Parameters are positional; if the subclass's cast order differs, a field gets the wrong view
     * or construction throws ClassCastException. The local field count sizes the base class's
     * array of field observers.
     */
    protected FragmentInvoicePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , androidx.appcompat.widget.AppCompatEditText edtNote
        , androidx.appcompat.widget.AppCompatEditText edtTitle
        , android.widget.LinearLayout infoContainer
        , androidx.constraintlayout.widget.ConstraintLayout mainContainer
        , androidx.recyclerview.widget.RecyclerView rvPhoto
        , com.xw.repo.widget.BounceScrollView scroller
        , androidx.appcompat.widget.AppCompatTextView tvCounter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.edtNote = edtNote;
        this.edtTitle = edtTitle;
        this.infoContainer = infoContainer;
        this.mainContainer = mainContainer;
        this.rvPhoto = rvPhoto;
        this.scroller = scroller;
        this.tvCounter = tvCounter;
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the tree is also added
     * to it; the component is DataBindingUtil's default.
     */
    @NonNull
    public static FragmentInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoicePhotoBinding>inflateInternal(inflater, R.layout.fragment_invoice_photo, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching, so the caller adds the root view itself and loses the root
     * element's declared layout params.
     */
    @NonNull
    public static FragmentInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInvoicePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInvoicePhotoBinding>inflateInternal(inflater, R.layout.fragment_invoice_photo, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the base helper rejects one from another
     * layout.
     */
    public static FragmentInvoicePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvoicePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoicePhotoBinding)bind(component, view, R.layout.fragment_invoice_photo);
    }
}
