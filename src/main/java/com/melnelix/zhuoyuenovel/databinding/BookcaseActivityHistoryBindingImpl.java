/*
 * Concrete data binding for the history layout. The constructor maps the inflated tree once into a
 * five-slot array: slot 0 is the root and slots 1 to 4 come from the id table. It then passes
 * those slots to the parent constructor in field order, binding slot 1 through CommonTitleBinding.
 * No variables or observed fields exist, so the dirty flag is the only state: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookcaseActivityHistoryBindingImpl extends BookcaseActivityHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table and not the field order: commonTitle 1, rvHistory 2,
        // clNoData 3, ivNoData 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.commonTitle, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.rvHistory, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clNoData, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivNoData, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookcaseActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookcaseActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to the parent's parameter order, e.g. clNoData comes from slot 3
        // but is passed first, and the RecyclerView from slot 2 is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , bindings[1] != null ? com.melnelix.zhuoyuenovel.databinding.CommonTitleBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag after mapping, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one pending state; hasPendingBindings returns true until
                // executeBindings resets the flag to zero.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled executeBindings, so repeated invalidations before the
        // next frame lead to one pass.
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
        // This binding has no variable fields, so nothing is stored; true is returned for any
        // variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local fields are observed, so no notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll; there are no expressions to push
            // into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
