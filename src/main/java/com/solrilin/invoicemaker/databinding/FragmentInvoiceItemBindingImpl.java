/*
 * Builds the concrete item binding. One pass over the inflated tree fills a 35-slot array, and
 * each slot is cast into the matching field of the abstract parent. The static table assigns slots
 * 1 to 34 to view ids, with slot 0 for the root, so the indices in the private constructor must
 * agree with it. A single dirty word tracks whether a rebind is pending. executeBindings only
 * clears it and writes no view values.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.invoicemaker.R;

public class FragmentInvoiceItemBindingImpl extends FragmentInvoiceItemBinding  {

    /**
     * No included layouts are registered, so mapBindings treats the tree as one layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. For example,
     * R.id.rvItem maps to 5, so bindings[5] is cast to RecyclerView and becomes rvItem.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.btnAdd, 3);
        sViewsWithIds.put(2131297039, 4);
        sViewsWithIds.put(R.id.rvItem, 5);
        sViewsWithIds.put(R.id.addItemContainer, 6);
        sViewsWithIds.put(R.id.infoContainer, 7);
        sViewsWithIds.put(R.id.itemNameContainer, 8);
        sViewsWithIds.put(R.id.edtItemName, 9);
        sViewsWithIds.put(R.id.tvFake, 10);
        sViewsWithIds.put(R.id.tvDesRequire, 11);
        sViewsWithIds.put(R.id.qtyContainer, 12);
        sViewsWithIds.put(R.id.edtQty, 13);
        sViewsWithIds.put(R.id.lbQty, 14);
        sViewsWithIds.put(R.id.priceContainer, 15);
        sViewsWithIds.put(R.id.edtPrice, 16);
        sViewsWithIds.put(R.id.lbPrice, 17);
        sViewsWithIds.put(R.id.discountContainer, 18);
        sViewsWithIds.put(R.id.arrow5, 19);
        sViewsWithIds.put(R.id.tvDiscount, 20);
        sViewsWithIds.put(R.id.lbDiscount, 21);
        sViewsWithIds.put(R.id.discountAmountContainer, 22);
        sViewsWithIds.put(R.id.edtDiscountAmount, 23);
        sViewsWithIds.put(R.id.lbDiscountAmount, 24);
        sViewsWithIds.put(R.id.taxableContainer, 25);
        sViewsWithIds.put(R.id.lbTaxable, 26);
        sViewsWithIds.put(R.id.switchTaxable, 27);
        sViewsWithIds.put(R.id.taxRateContainer, 28);
        sViewsWithIds.put(R.id.edtTaxRate, 29);
        sViewsWithIds.put(R.id.lbTaxRate, 30);
        sViewsWithIds.put(R.id.edtNote, 31);
        sViewsWithIds.put(R.id.saveToContainer, 32);
        sViewsWithIds.put(R.id.lbSaveTo, 33);
        sViewsWithIds.put(R.id.switchSaveTo, 34);
    }

    /**
     * mapBindings walks root once and returns an array of length 35: one slot for the root plus
     * the 34 ids in the table.
     */
    public FragmentInvoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * For example, bindings[6] becomes addItemContainer because R.id.addItemContainer was put at
     * 6. bindings[0] is the root cast to BounceScrollView, so the layout's root element must be of
     * that type.
     */
    private FragmentInvoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's plain tag once mapping has read it; setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.scroller.setTag(null);
        setRootTag(root);
        // Done last, once every field is assigned: it marks the binding dirty and schedules the
        // first rebind.
        invalidateAll();
    }

    /**
     * Writing 1 overwrites any earlier bits. requestRebind leaves the timing to the base class,
     * which later calls executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the word, read under
     * the same lock as the writers.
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
     * Stores nothing; every call reports success for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero local fields were registered, so no observable calls in; false asks the base class for
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing under the lock makes hasPendingBindings false until invalidateAll runs again; no
     * view is touched.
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
