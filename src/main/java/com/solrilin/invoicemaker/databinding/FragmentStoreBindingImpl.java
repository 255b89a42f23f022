/*
 * Binds the store screen layout, whose root is a BounceScrollView, to typed view references with
 * no data variables. Ten view ids map to slots 1 to 10, and mapBindings fills an eleven-slot array
 * whose slot 0, the root, becomes the superclass's scroller. Slot 10 is an included subscription
 * view, so it is wrapped by SubcriptionViewDs3Binding.bind into a nested binding rather than cast.
 * The dirty-flag word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which changes no views.
 */
package com.solrilin.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.invoicemaker.R;

public class FragmentStoreBindingImpl extends FragmentStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.ivPro, 3);
        sViewsWithIds.put(R.id.introAllFeaturesView, 4);
        sViewsWithIds.put(R.id.zeroLine, 5);
        sViewsWithIds.put(R.id.firstLine, 6);
        sViewsWithIds.put(R.id.secondLine, 7);
        sViewsWithIds.put(R.id.thirdLine, 8);
        sViewsWithIds.put(R.id.rvProduct, 9);
        sViewsWithIds.put(R.id.subscriptionTermsView, 10);
    }
    // views

    public FragmentStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 10 come from sViewsWithIds, which gives the count of
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed as a constructor argument instead of being kept in a private
        // field, which is why the tag is cleared through scroller below. If slot 10 was not found,
        // the nested subscription binding is null instead of failing. The remaining arguments
        // follow the superclass order, e.g. firstLine (slot 6) comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.xw.repo.widget.BounceScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (bindings[10] != null) ? com.solrilin.invoicemaker.databinding.SubcriptionViewDs3Binding.bind((View) bindings[10]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the root's tag before setRootTag records this binding on it.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
