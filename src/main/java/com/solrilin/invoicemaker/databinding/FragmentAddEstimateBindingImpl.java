/*
 * Maps the views of the add-estimate fragment layout into typed references and runs a rebinding
 * cycle that changes no view. The static block gives each view id a slot in an array. The public
 * constructor has mapBindings fill that array from the inflated root, and the private constructor
 * casts each slot and hands it to the superclass. One dirty-flag long, guarded by the instance
 * lock, drives invalidateAll, hasPendingBindings and executeBindings. No variables or observable
 * fields are tracked, so a rebind only clears that flag.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

@SuppressWarnings("unchecked")
public class FragmentAddEstimateBindingImpl extends FragmentAddEstimateBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts while it walks the view
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slot indices in the array that mapBindings
     * returns. The indices run from 1 to 67 without gaps, because slot 0 holds the root layout
     * itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are positions in the bindings array, not view ids: btnDelete lands in
        // bindings[1], which the private constructor casts to AppCompatImageView.
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.btnPrint, 2);
        sViewsWithIds.put(R.id.btnDuplicate, 3);
        sViewsWithIds.put(R.id.btnPreview, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
        sViewsWithIds.put(R.id.scroller, 6);
        // Slot 7 is the only slot cast to android.widget.Button. The private constructor passes
        // bindings[7] as its seventeenth view argument, so moving this id to another slot means
        // changing that index in the cast list to match.
        sViewsWithIds.put(R.id.btnMarkClosed, 7);
        sViewsWithIds.put(R.id.invoiceInfoContainer, 8);
        sViewsWithIds.put(R.id.estimateNumberContainer, 9);
        sViewsWithIds.put(R.id.arrow1, 10);
        sViewsWithIds.put(R.id.lbInvoiceNumber, 11);
        sViewsWithIds.put(R.id.tvEstimateNumber, 12);
        sViewsWithIds.put(R.id.dateIssueContainer, 13);
        sViewsWithIds.put(R.id.arrow2, 14);
        sViewsWithIds.put(R.id.tvDateIssue, 15);
        sViewsWithIds.put(R.id.lbDateIssue, 16);
        sViewsWithIds.put(R.id.balanceInfoContainer, 17);
        sViewsWithIds.put(R.id.discountContainer, 18);
        sViewsWithIds.put(R.id.arrow7, 19);
        sViewsWithIds.put(R.id.lbDiscount, 20);
        sViewsWithIds.put(R.id.tvDiscount, 21);
        sViewsWithIds.put(R.id.discountAmountContainer, 22);
        sViewsWithIds.put(R.id.edtDiscountAmount, 23);
        sViewsWithIds.put(R.id.arrow8, 24);
        sViewsWithIds.put(R.id.lbDiscountAmount, 25);
        sViewsWithIds.put(R.id.taxContainer, 26);
        sViewsWithIds.put(R.id.arrow9, 27);
        sViewsWithIds.put(R.id.lbTax, 28);
        sViewsWithIds.put(R.id.tvTax, 29);
        sViewsWithIds.put(R.id.totalContainer, 30);
        sViewsWithIds.put(R.id.arrow10, 31);
        sViewsWithIds.put(R.id.lbTotal, 32);
        sViewsWithIds.put(R.id.tvTotal, 33);
        sViewsWithIds.put(R.id.shippingContainer, 34);
        sViewsWithIds.put(R.id.edtShippingFee, 35);
        sViewsWithIds.put(R.id.arrow11, 36);
        sViewsWithIds.put(R.id.lbShipping, 37);
        // edtNote's slot 38 is one of three slots cast to AppCompatEditText, along with 23 and 35.
        sViewsWithIds.put(R.id.edtNote, 38);
        sViewsWithIds.put(R.id.tvBillTo, 39);
        sViewsWithIds.put(R.id.tvItems, 40);
        sViewsWithIds.put(R.id.tvInvoiceInfo, 41);
        sViewsWithIds.put(R.id.balanceDueContainer, 42);
        sViewsWithIds.put(R.id.lbBalanceDue, 43);
        sViewsWithIds.put(R.id.tvBalanceDue, 44);
        sViewsWithIds.put(R.id.itemContainer, 45);
        sViewsWithIds.put(R.id.emptyItemContainer, 46);
        sViewsWithIds.put(R.id.addItemContainer, 47);
        sViewsWithIds.put(R.id.ivAddItem, 48);
        sViewsWithIds.put(R.id.arrow6, 49);
        sViewsWithIds.put(R.id.tvEmptyQty, 50);
        sViewsWithIds.put(R.id.tvEmptyTotal, 51);
        sViewsWithIds.put(R.id.tvAddItem, 52);
        sViewsWithIds.put(R.id.rvItem, 53);
        sViewsWithIds.put(R.id.emptySubTotalContainer, 54);
        sViewsWithIds.put(R.id.lbSubTotal, 55);
        sViewsWithIds.put(R.id.tvEmptySubTotal, 56);
        sViewsWithIds.put(R.id.billToContainer, 57);
        sViewsWithIds.put(R.id.arrow5, 58);
        sViewsWithIds.put(R.id.ivAddClient, 59);
        sViewsWithIds.put(R.id.lbAddClient, 60);
        sViewsWithIds.put(R.id.photoContainer, 61);
        sViewsWithIds.put(R.id.addPhotoContainer, 62);
        sViewsWithIds.put(R.id.clip, 63);
        sViewsWithIds.put(R.id.ivAddPhoto, 64);
        sViewsWithIds.put(R.id.lbAddPhoto, 65);
        sViewsWithIds.put(R.id.rvPhoto, 66);
        // dimView3 takes the highest slot, 67. That is why the array size given to mapBindings is
        // 68: 67 mapped ids plus the root at slot 0.
        sViewsWithIds.put(R.id.dimView3, 67);
    }

    /**
     * Builds the slot array in one pass over the view tree under root, then delegates to the
     * private constructor. The 68 must stay equal to the highest slot plus one, or a slot read
     * below would fall outside the array.
     */
    public FragmentAddEstimateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    private FragmentAddEstimateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the type the view really has, or construction throws
        // ClassCastException. Two views of the same type in swapped slots would compile and run,
        // but would point the superclass fields at the wrong views. The 0 is the count of
        // observable local fields, which matches onFieldChange watching nothing. bindings[0], the
        // root, is the thirty-seventh view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[38]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (com.xw.repo.widget.BounceScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            );
        // layoutRoot is slot 0, the root view itself; this clears whatever tag that view carried
        // from inflation.
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view, so lookups such as DataBindingUtil.getBinding on
        // that view can return it later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it marks the binding dirty and
        // schedules executeBindings.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones, and this sets it to 1 because only one bit is in use. Any
     * non-zero value means a rebind is pending.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings, which may
        // run on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind rather than running it, so executeBindings happens after this call
        // returns.
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings clears the flag. Because the
     * field starts as all ones, it also reads true before the constructor's first invalidateAll.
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
     * Accepts any variable id and reports success without storing anything, since this binding
     * holds no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, no observable is registered. So false is returned, and no
     * field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag. No view property is written, so the views keep whatever the
     * fragment code sets on them directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
