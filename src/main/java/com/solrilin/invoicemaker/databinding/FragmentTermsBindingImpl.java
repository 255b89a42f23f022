/*
 * Concrete binding for the payment-term screen: it caches seven views under a BounceScrollView
 * root and carries no data. The static table gives the radio buttons slots 1 to 6 and tvCustomDate
 * slot 7. mapBindings builds an eight-slot array, and the constructor reorders it into the
 * superclass's alphabetical parameters. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty-flag word.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public class FragmentTermsBindingImpl extends FragmentTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioDueOnReceipt, 1);
        sViewsWithIds.put(R.id.radio3Days, 2);
        sViewsWithIds.put(R.id.radio7Days, 3);
        sViewsWithIds.put(R.id.radio14Days, 4);
        sViewsWithIds.put(R.id.radio1Month, 5);
        sViewsWithIds.put(R.id.radioCustom, 6);
        sViewsWithIds.put(R.id.tvCustomDate, 7);
    }
    // views
    @NonNull
    private final com.xw.repo.widget.BounceScrollView mboundView0;

    public FragmentTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering trace: radio14Days is slot 4, radio1Month slot 5, radio3Days slot 2,
        // radio7Days slot 3, radioCustom slot 6 and radioDueOnReceipt slot 1, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (com.xw.repo.widget.BounceScrollView) bindings[0];
        this.mboundView0.setTag(null);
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

    @Override
    public boolean hasPendingBindings() {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is zero), so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
