/*
 * Builds the client form binding in two steps: the public constructor has mapBindings walk the
 * root view and fill a 37-slot array, and the private constructor casts each slot into the
 * parent's fields and tags the root. After that, a long dirty flag guarded by the object's monitor
 * records only whether a rebind is pending. No variables or observed fields are handled here, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear that flag, while
 * setVariable and onFieldChange never touch it.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public class FragmentInvoiceClientBindingImpl extends FragmentInvoiceClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so sIncludes stays null.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so these 36 ids take slots 1 to 36 and the size passed to mapBindings is 37. A
        // new id needs the next free slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.btnAdd, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.rvClient, 5);
        sViewsWithIds.put(R.id.emptyClientContainer, 6);
        sViewsWithIds.put(R.id.btnImportContact, 7);
        sViewsWithIds.put(R.id.contactAddressContainer, 8);
        sViewsWithIds.put(R.id.contactContainer, 9);
        sViewsWithIds.put(R.id.edtContact, 10);
        sViewsWithIds.put(R.id.address1Container, 11);
        sViewsWithIds.put(R.id.edtAddress1, 12);
        sViewsWithIds.put(R.id.address2Container, 13);
        sViewsWithIds.put(R.id.edtAddress2, 14);
        sViewsWithIds.put(R.id.address3Container, 15);
        sViewsWithIds.put(R.id.edtAddress3, 16);
        sViewsWithIds.put(R.id.infoContainer, 17);
        sViewsWithIds.put(R.id.itemNameContainer, 18);
        sViewsWithIds.put(R.id.edtClientName, 19);
        sViewsWithIds.put(R.id.tvFake, 20);
        sViewsWithIds.put(R.id.tvClientNameRequire, 21);
        sViewsWithIds.put(R.id.itemEmailContainer, 22);
        sViewsWithIds.put(R.id.edtEmail, 23);
        sViewsWithIds.put(R.id.tvFake1, 24);
        sViewsWithIds.put(R.id.phoneContainer, 25);
        sViewsWithIds.put(R.id.edtPhone, 26);
        sViewsWithIds.put(R.id.lbPhone, 27);
        sViewsWithIds.put(R.id.mobileContainer, 28);
        sViewsWithIds.put(R.id.edtMobile, 29);
        sViewsWithIds.put(R.id.lbMobile, 30);
        sViewsWithIds.put(R.id.faxContainer, 31);
        sViewsWithIds.put(R.id.edtFax, 32);
        sViewsWithIds.put(R.id.lbFax, 33);
        sViewsWithIds.put(R.id.saveToContainer, 34);
        sViewsWithIds.put(R.id.lbSaveTo, 35);
        sViewsWithIds.put(R.id.switchSaveTo, 36);
    }

    public FragmentInvoiceClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in field-name order, so slots are read out of sequence: the
        // 12th view argument, edtContact, comes from bindings[10] because R.id.edtContact maps to
        // 10, and the root in bindings[0] becomes scroller. The leading 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root's layout tag has already been read by mapBindings and is cleared; setRootTag
        // then stores this binding on the root so DataBindingUtil.getBinding can return it.
        this.scroller.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the flag to all ones; it lowers the flag to 1
        // and asks the library to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; invalidateAll always leaves exactly 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with,
        // so it sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, yet true is reported.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only zeroes the flag, so hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
