/*
 * Fills the add-item binding from an inflated fragment_add_item tree. A static table assigns the
 * 19 id-bearing views to slots 1 through 19, and mapBindings places them and the root in a 20-slot
 * array. The private constructor then casts the slots into the superclass fields, with the scroll
 * view as the root in slot 0. No data is bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty flag under the object lock.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public class FragmentAddItemBindingImpl extends FragmentAddItemBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices the constructor reads. Changing one without the
        // other puts a view in the wrong field or makes its cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 1);
        sViewsWithIds.put(R.id.itemNameContainer, 2);
        sViewsWithIds.put(R.id.edtItemName, 3);
        sViewsWithIds.put(R.id.tvFake, 4);
        sViewsWithIds.put(R.id.tvDesRequire, 5);
        sViewsWithIds.put(R.id.priceContainer, 6);
        sViewsWithIds.put(R.id.edtPrice, 7);
        sViewsWithIds.put(R.id.lbPrice, 8);
        sViewsWithIds.put(R.id.discountContainer, 9);
        sViewsWithIds.put(R.id.arrow5, 10);
        sViewsWithIds.put(R.id.tvDiscount, 11);
        sViewsWithIds.put(R.id.lbDiscount, 12);
        sViewsWithIds.put(R.id.discountAmountContainer, 13);
        sViewsWithIds.put(R.id.edtDiscountAmount, 14);
        sViewsWithIds.put(R.id.lbDiscountAmount, 15);
        sViewsWithIds.put(R.id.taxableContainer, 16);
        sViewsWithIds.put(R.id.lbTaxable, 17);
        sViewsWithIds.put(R.id.switchTaxable, 18);
        sViewsWithIds.put(R.id.edtNote, 19);
    }

    /**
     * The initial -1 sets every bit, so a pending rebind is reported from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 20 slots: 19 mapped ids plus slot 0 for the root.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, scroller takes slot 0
        // because the BounceScrollView is the layout root, while edtItemName takes slot 3.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[10]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (AppCompatEditText) bindings[14]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[19]
                , (AppCompatEditText) bindings[7]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[17]
                , (ConstraintLayout) bindings[6]
                , (BounceScrollView) bindings[0]
                , (SwitchCompat) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the root view's plain tag, which marked it as a layout root for mapBindings.
        this.scroller.setTag(null);
        setRootTag(root);
        // Comes after setRootTag so the binding is attached to its root before a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. The lock pairs with executeBindings, which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist because the local field count is 0, so there is never a change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, leaving hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
