/*
 * Concrete binding for the invoice number layout. mapBindings fills a nine-slot array, with the
 * root in slot 0 and the eight table ids in slots 1 to 8. The private constructor casts each slot
 * into the parent's fields. A dirty word is set on construction and cleared by executeBindings,
 * which updates no views.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.invoicemaker.R;

public class FragmentInvoiceNumberBindingImpl extends FragmentInvoiceNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.switchAutoGen is put at 4, so bindings[4] is cast to SwitchCompat and
        // becomes switchAutoGen; changing a slot here needs the matching cast index changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 1);
        sViewsWithIds.put(R.id.autoGenContainer, 2);
        sViewsWithIds.put(R.id.lbAutoGen, 3);
        sViewsWithIds.put(R.id.switchAutoGen, 4);
        sViewsWithIds.put(R.id.invoiceNumberContainer, 5);
        sViewsWithIds.put(R.id.edtInvoiceNumber, 6);
        sViewsWithIds.put(R.id.ivClearText, 7);
        sViewsWithIds.put(R.id.tvNote, 8);
    }

    public FragmentInvoiceNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root for later lookup.
        this.scroller.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, read under the same lock as the
     * writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports success for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No local fields were registered, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
