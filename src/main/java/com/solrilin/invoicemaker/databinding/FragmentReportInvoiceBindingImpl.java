/*
 * Implements the report-invoice binding for a layout with no variables or observed fields. The
 * constructor collects eleven view slots through mapBindings using the static id table, casts them
 * in the parent constructor's order and requests one rebind. The dirty flag is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock. Because
 * executeBindings only resets the flag, binding changes no view content.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.invoicemaker.R;

public class FragmentReportInvoiceBindingImpl extends FragmentReportInvoiceBinding {

    /**
     * Null because no included layouts exist here, so no child bindings are built during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table. Ten ids use slots 1 to 10, and slot 0 is the root ConstraintLayout,
        // hence 11 in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnFilter, 1);
        sViewsWithIds.put(R.id.mainContainer, 2);
        sViewsWithIds.put(R.id.tableHeader, 3);
        sViewsWithIds.put(R.id.lblFirstCol, 4);
        sViewsWithIds.put(R.id.lblSecondCol, 5);
        sViewsWithIds.put(R.id.lblThirdCol, 6);
        sViewsWithIds.put(R.id.rvInvoiceReport, 7);
        sViewsWithIds.put(R.id.emptyContainer, 8);
        sViewsWithIds.put(R.id.ivEmptyInvoice, 9);
        sViewsWithIds.put(R.id.tvEmptyInvoice, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReportInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReportInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow argument order. For example, emptyContainer is passed second
        // from slot 8, and lblThirdCol comes from slot 6 just before mainContainer from slot 2.
        // Keep this list in step with both the id table and the parent's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TableLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root's previous tag is cleared, so the
        // root carries this binding rather than stale data.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single flag. hasPendingBindings reports true while it is
                // non-zero, and executeBindings sets it back to 0.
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
        // Always false because localFieldCount is 0 and no observable is watched, so nothing
        // triggers a rebind from here.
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
