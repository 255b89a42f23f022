/*
 * Concrete photo binding. mapBindings walks the tree once into an eight-slot array, with the root
 * at 0 and the seven table ids at 1 to 7. The private constructor casts each slot into the
 * parent's fields. Construction marks the single dirty word and schedules a rebind;
 * executeBindings only clears it, since it writes no view values.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.invoicemaker.R;

public class FragmentInvoicePhotoBindingImpl extends FragmentInvoicePhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.rvPhoto maps to 7, so bindings[7] becomes rvPhoto; moving an id to
        // another slot needs the matching cast index changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.infoContainer, 3);
        sViewsWithIds.put(R.id.edtTitle, 4);
        sViewsWithIds.put(R.id.edtNote, 5);
        sViewsWithIds.put(R.id.tvCounter, 6);
        sViewsWithIds.put(R.id.rvPhoto, 7);
    }

    public FragmentInvoicePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInvoicePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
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
        return false;
    }

    /**
     * After clearing, hasPendingBindings reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
