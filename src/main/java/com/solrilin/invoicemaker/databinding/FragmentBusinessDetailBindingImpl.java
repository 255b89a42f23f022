/*
 * Concrete binding for fragment_business_detail: the static table gives nineteen view ids slots 1
 * to 19 in the array that mapBindings fills by walking the inflated tree. The private constructor
 * casts each slot into the matching parent field, with the root scroller in slot 0. Because
 * executeBindings only resets mDirtyFlags, the bind cycle moves no data into the views;
 * invalidateAll and hasPendingBindings just track that one bit.
 */
package com.solrilin.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.invoicemaker.R;

public class FragmentBusinessDetailBindingImpl extends FragmentBusinessDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the bindings index cast in the private constructor, so the two lists must
        // change together; slot 0 is left for the root.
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
        sViewsWithIds.put(R.id.ivTakePhoto, 16);
        sViewsWithIds.put(R.id.ivSmallCamera, 17);
        sViewsWithIds.put(R.id.tvBuzLogo, 18);
        sViewsWithIds.put(R.id.ivBuzLogo, 19);
    }
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentBusinessDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root scroller at 0 plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the indexes jump around;
        // for example, address1Container is slot 9 and scroller is slot 0. A slot whose view has
        // another type fails here with ClassCastException.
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
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Drops the layout tag from the root; setRootTag then stores this binding on it instead.
        this.scroller.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, which later runs executeBindings.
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
            // Non-zero means invalidateAll has run since the last executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
