/*
 * Maps an inflated fragment_invoice_status tree onto FragmentInvoiceStatusBinding. The id table
 * puts six views at slots 1 to 6 of a seven-slot array, with the root ConstraintLayout at slot 0.
 * The constructor passes those slots up in field order, registers the binding on the root and
 * calls invalidateAll. No variables are bound, so executeBindings only resets the dirty flag.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public class FragmentInvoiceStatusBindingImpl extends FragmentInvoiceStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no include slots are set aside.
        sIncludes = null;
        // Numbering starts at 1 because the root always occupies index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.tvHeader2, 2);
        sViewsWithIds.put(R.id.rvInvoice, 3);
        sViewsWithIds.put(R.id.emptyContainer, 4);
        sViewsWithIds.put(R.id.tvEmptyInvoice, 5);
        sViewsWithIds.put(R.id.tvCreateFirst, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInvoiceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 counts the root plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 3, 6, 5, 2 feed emptyContainer, mainContainer, rvInvoice, tvCreateFirst,
        // tvEmptyInvoice and tvHeader2 in that order. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // Placed last so the rebind it requests finds every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks pending work; any nonzero value counts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like the writers so this 64-bit read cannot observe a torn value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps no value, because there are no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag. For example, 0x1 from the constructor becomes 0,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
