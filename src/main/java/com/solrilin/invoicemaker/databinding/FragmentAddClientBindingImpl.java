/*
 * Binds the add-client fragment layout, whose only variable-free content is a fixed set of views,
 * so binding is just finding views once and keeping a dirty flag. The static block maps each view
 * id to a slot in a 28-entry array that mapBindings fills from the inflated tree; slot 0 is the
 * root scroll view. The private constructor then hands those slots to the superclass constructor,
 * which stores them as typed fields. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear mDirtyFlags under the instance
 * lock.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public class FragmentAddClientBindingImpl extends FragmentAddClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so mapBindings has no included bindings to
        // create.
        sIncludes = null;
        // Slot numbers must stay unique and below the 28 passed to mapBindings; for example,
        // edtAddress1 lands in slot 6, which the constructor reads as bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnImportContact, 1);
        sViewsWithIds.put(R.id.contactAddressContainer, 2);
        sViewsWithIds.put(R.id.contactContainer, 3);
        sViewsWithIds.put(R.id.edtContact, 4);
        sViewsWithIds.put(R.id.address1Container, 5);
        sViewsWithIds.put(R.id.edtAddress1, 6);
        sViewsWithIds.put(R.id.address2Container, 7);
        sViewsWithIds.put(R.id.edtAddress2, 8);
        sViewsWithIds.put(R.id.address3Container, 9);
        sViewsWithIds.put(R.id.edtAddress3, 10);
        sViewsWithIds.put(R.id.infoContainer, 11);
        sViewsWithIds.put(R.id.itemNameContainer, 12);
        sViewsWithIds.put(R.id.edtClientName, 13);
        sViewsWithIds.put(R.id.tvFake, 14);
        sViewsWithIds.put(R.id.tvClientNameRequire, 15);
        sViewsWithIds.put(R.id.itemEmailContainer, 16);
        sViewsWithIds.put(R.id.edtEmail, 17);
        sViewsWithIds.put(R.id.tvFake1, 18);
        sViewsWithIds.put(R.id.phoneContainer, 19);
        sViewsWithIds.put(R.id.edtPhone, 20);
        sViewsWithIds.put(R.id.lbPhone, 21);
        sViewsWithIds.put(R.id.mobileContainer, 22);
        sViewsWithIds.put(R.id.edtMobile, 23);
        sViewsWithIds.put(R.id.lbMobile, 24);
        sViewsWithIds.put(R.id.faxContainer, 25);
        sViewsWithIds.put(R.id.edtFax, 26);
        sViewsWithIds.put(R.id.lbFax, 27);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: slot 0 for the root plus slots 1 to 27 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentAddClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and the casts follow the superclass
        // constructor's parameter order rather than slot order: address1Container is slot 5 and
        // comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the layout tag that the binding framework uses to find the root, so it is not
        // mistaken for binding data later.
        this.scroller.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables whose changes need separate
                // tracking.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs evaluating, so running bindings only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asked to react, since the constructor registers zero observed fields.
        return false;
    }
}
