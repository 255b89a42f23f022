/*
 * Connects the add-invoice screen's view tree to the typed fields of FragmentAddInvoiceBinding. A
 * static table gives each layout id a slot, mapBindings fills a 76-slot array from the inflated
 * tree, and the private constructor casts each slot and passes it to the superclass in the order
 * that constructor declares. No variables or observable fields are bound, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears a dirty flag. The constructor's
 * last three calls must stay in order: the root tag is cleared and the binding attached before the
 * first rebind is requested.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilin.invoicemaker.R;
import com.xw.repo.widget.BounceScrollView;

public class FragmentAddInvoiceBindingImpl extends FragmentAddInvoiceBinding {

    /**
     * Null because the layout declares no included layouts, so mapBindings resolves only the views
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is never listed because
        // mapBindings gives it to the tagged root view. Slots run from 1 to 75 without gaps, and
        // each slot number must match the index the private constructor reads; otherwise the wrong
        // view is stored or its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.btnPrint, 2);
        sViewsWithIds.put(R.id.btnDuplicate, 3);
        sViewsWithIds.put(R.id.btnPreview, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
        // The scroller sits in slot 6 rather than 0, so in this layout it is a child of the
        // ConstraintLayout root, not the root itself.
        sViewsWithIds.put(R.id.scroller, 6);
        sViewsWithIds.put(R.id.btnMarkPaid, 7);
        sViewsWithIds.put(R.id.invoiceInfoContainer, 8);
        sViewsWithIds.put(R.id.invoiceNumberContainer, 9);
        sViewsWithIds.put(R.id.arrow1, 10);
        sViewsWithIds.put(R.id.lbInvoiceNumber, 11);
        sViewsWithIds.put(R.id.tvInvoiceNumber, 12);
        sViewsWithIds.put(R.id.dateIssueContainer, 13);
        sViewsWithIds.put(R.id.arrow2, 14);
        sViewsWithIds.put(R.id.tvDateIssue, 15);
        sViewsWithIds.put(R.id.lbDateIssue, 16);
        sViewsWithIds.put(R.id.termContainer, 17);
        sViewsWithIds.put(R.id.arrow3, 18);
        sViewsWithIds.put(R.id.tvTerm, 19);
        sViewsWithIds.put(R.id.lbTerm, 20);
        sViewsWithIds.put(R.id.dueDateContainer, 21);
        sViewsWithIds.put(R.id.arrow4, 22);
        sViewsWithIds.put(R.id.tvDueDate, 23);
        sViewsWithIds.put(R.id.lbDueDate, 24);
        sViewsWithIds.put(R.id.balanceInfoContainer, 25);
        sViewsWithIds.put(R.id.discountContainer, 26);
        sViewsWithIds.put(R.id.arrow7, 27);
        sViewsWithIds.put(R.id.lbDiscount, 28);
        sViewsWithIds.put(R.id.tvDiscount, 29);
        sViewsWithIds.put(R.id.discountAmountContainer, 30);
        sViewsWithIds.put(R.id.edtDiscountAmount, 31);
        sViewsWithIds.put(R.id.arrow8, 32);
        sViewsWithIds.put(R.id.lbDiscountAmount, 33);
        sViewsWithIds.put(R.id.taxContainer, 34);
        sViewsWithIds.put(R.id.arrow9, 35);
        sViewsWithIds.put(R.id.lbTax, 36);
        sViewsWithIds.put(R.id.tvTax, 37);
        sViewsWithIds.put(R.id.totalContainer, 38);
        sViewsWithIds.put(R.id.arrow10, 39);
        sViewsWithIds.put(R.id.lbTotal, 40);
        sViewsWithIds.put(R.id.tvTotal, 41);
        sViewsWithIds.put(R.id.shippingContainer, 42);
        sViewsWithIds.put(R.id.edtShippingFee, 43);
        sViewsWithIds.put(R.id.arrow11, 44);
        sViewsWithIds.put(R.id.lbShipping, 45);
        sViewsWithIds.put(R.id.edtNote, 46);
        sViewsWithIds.put(R.id.tvBillTo, 47);
        sViewsWithIds.put(R.id.tvItems, 48);
        sViewsWithIds.put(R.id.tvInvoiceInfo, 49);
        sViewsWithIds.put(R.id.balanceDueContainer, 50);
        sViewsWithIds.put(R.id.lbBalanceDue, 51);
        sViewsWithIds.put(R.id.tvBalanceDue, 52);
        sViewsWithIds.put(R.id.itemContainer, 53);
        sViewsWithIds.put(R.id.emptyItemContainer, 54);
        sViewsWithIds.put(R.id.addItemContainer, 55);
        sViewsWithIds.put(R.id.ivAddItem, 56);
        sViewsWithIds.put(R.id.arrow6, 57);
        sViewsWithIds.put(R.id.tvEmptyQty, 58);
        sViewsWithIds.put(R.id.tvEmptyTotal, 59);
        sViewsWithIds.put(R.id.tvAddItem, 60);
        sViewsWithIds.put(R.id.rvItem, 61);
        sViewsWithIds.put(R.id.emptySubTotalContainer, 62);
        sViewsWithIds.put(R.id.lbSubTotal, 63);
        sViewsWithIds.put(R.id.tvEmptySubTotal, 64);
        sViewsWithIds.put(R.id.billToContainer, 65);
        sViewsWithIds.put(R.id.arrow5, 66);
        sViewsWithIds.put(R.id.ivAddClient, 67);
        sViewsWithIds.put(R.id.lbAddClient, 68);
        sViewsWithIds.put(R.id.photoContainer, 69);
        sViewsWithIds.put(R.id.addPhotoContainer, 70);
        sViewsWithIds.put(R.id.clip, 71);
        sViewsWithIds.put(R.id.ivAddPhoto, 72);
        sViewsWithIds.put(R.id.lbAddPhoto, 73);
        sViewsWithIds.put(R.id.rvPhoto, 74);
        // Slot 75 is the highest index, which is why the array size passed to mapBindings is 76:
        // 75 mapped views plus the root in slot 0.
        sViewsWithIds.put(R.id.shadow, 75);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs. Each later read and write holds the lock on this, because the scheduled
     * rebind can run after the constructor returns.
     */
    private long mDirtyFlags = -1;

    public FragmentAddInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and places each view whose id is in
        // sViewsWithIds at its slot, with the root at slot 0. A slot whose id is not found in the
        // tree stays null.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled array so each view is cast once and handed straight to the superclass's
     * final fields.
     */
    private FragmentAddInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The casts
        // follow the superclass parameter order, not slot order: the first argument is slot 55 and
        // layoutRoot gets slot 0. A view whose class differs from its cast throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[55]
                , (ConstraintLayout) bindings[70]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[39]
                , (AppCompatImageView) bindings[44]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[66]
                , (AppCompatImageView) bindings[57]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[32]
                , (AppCompatImageView) bindings[35]
                , (ConstraintLayout) bindings[50]
                , (LinearLayout) bindings[25]
                , (ConstraintLayout) bindings[65]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (Button) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[71]
                , (ConstraintLayout) bindings[13]
                , (View) bindings[75]
                , (ConstraintLayout) bindings[30]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[21]
                , (AppCompatEditText) bindings[31]
                , (AppCompatEditText) bindings[46]
                , (AppCompatEditText) bindings[43]
                , (ConstraintLayout) bindings[54]
                , (ConstraintLayout) bindings[62]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[53]
                , (AppCompatImageView) bindings[67]
                , (AppCompatImageView) bindings[56]
                , (AppCompatImageView) bindings[72]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[68]
                , (AppCompatTextView) bindings[73]
                , (AppCompatTextView) bindings[51]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[45]
                , (AppCompatTextView) bindings[63]
                , (AppCompatTextView) bindings[36]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[40]
                , (ConstraintLayout) bindings[69]
                , (RecyclerView) bindings[61]
                , (RecyclerView) bindings[74]
                , (BounceScrollView) bindings[6]
                , (ConstraintLayout) bindings[42]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[38]
                , (AppCompatTextView) bindings[60]
                , (AppCompatTextView) bindings[52]
                , (AppCompatTextView) bindings[47]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[58]
                , (AppCompatTextView) bindings[64]
                , (AppCompatTextView) bindings[59]
                , (AppCompatTextView) bindings[49]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[48]
                , (AppCompatTextView) bindings[37]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[41]
        );
        // Clears the plain tag that mapBindings used to recognise the layout root, now that the
        // array is filled.
        this.layoutRoot.setTag(null);
        // Records this binding on the root view so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass. It comes last so that every field
        // is assigned before executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, the single flag this binding uses, and replaces whatever bits were
            // set before. The lock keeps this write from racing executeBindings, which clears the
            // flags.
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. Both the initial -1 and the 0x1 from
            // invalidateAll report pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true for every id and keeps nothing, so no view changes as a result of a call.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no field change to react
        // to and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass because no view values come from data. After
            // this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
