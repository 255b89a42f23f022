/*
 * Concrete binding for fragment_business_info: the static table gives eighteen view ids slots 1 to
 * 18 in the array that mapBindings fills from the inflated tree. The private constructor casts
 * those slots into the parent's fields, with the root scroller in slot 0. executeBindings only
 * clears mDirtyFlags, so invalidateAll and hasPendingBindings track a single bit and no values are
 * pushed into views.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.invoicemaker.R;

public class FragmentBusinessInfoBindingImpl extends FragmentBusinessInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers double as bindings indexes in the private constructor, so both lists must
        // change together; the last three slots hold the two text views and ivTakePhoto.
        sViewsWithIds.put(R.id.infoContainer, 1);
        sViewsWithIds.put(R.id.phoneContainer, 2);
        sViewsWithIds.put(R.id.edtPhone, 3);
        sViewsWithIds.put(R.id.emailContainer, 4);
        sViewsWithIds.put(R.id.edtEmail, 5);
        sViewsWithIds.put(R.id.urlContainer, 6);
        sViewsWithIds.put(R.id.edtUrl, 7);
        sViewsWithIds.put(R.id.contactAddressContainer, 8);
        sViewsWithIds.put(R.id.address1Container, 9);
        sViewsWithIds.put(R.id.edtAddress1, 10);
        sViewsWithIds.put(R.id.address2Container, 11);
        sViewsWithIds.put(R.id.edtAddress2, 12);
        sViewsWithIds.put(R.id.address3Container, 13);
        sViewsWithIds.put(R.id.edtAddress3, 14);
        sViewsWithIds.put(R.id.edtBuzName, 15);
        sViewsWithIds.put(R.id.tvAddBuzInfo, 16);
        sViewsWithIds.put(R.id.tvAddBuzLogo, 17);
        sViewsWithIds.put(R.id.ivTakePhoto, 18);
    }
    /**
     * Starting at -1 keeps the binding pending from construction until executeBindings sets the
     * flags to zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentBusinessInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order; for example, ivTakePhoto
        // reads slot 18 as a CircleImageView. A slot holding another view type fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.scroller.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, which later runs executeBindings to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from racing with hasPendingBindings and
        // executeBindings, which take the same lock.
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

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all the bind step does, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
