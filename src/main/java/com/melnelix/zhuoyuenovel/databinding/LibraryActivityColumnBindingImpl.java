/*
 * Concrete binding for the column layout. A static table assigns four ids to slots 1 through 4,
 * and mapBindings fills a five-slot array with the root at slot 0. The constructor casts those
 * slots into the base fields, and wraps the included title view in its own CommonTitleBinding. The
 * layout has no variables, so the dirty flag only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.quweitxtxs.R;

public class LibraryActivityColumnBindingImpl extends LibraryActivityColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no IncludedLayouts entry, mapBindings finds the included title as an ordinary view
        // by its id, and it is bound separately in the constructor.
        sIncludes = null;
        // Slots 1 to 4 for the mapped ids plus slot 0 for the root give the 5 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.header, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.rvColumn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibraryActivityColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the five slots, then continues in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibraryActivityColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is turned into a CommonTitleBinding by calling bind on that view; when the slot
        // is null, null is passed for commonTitle instead. Slot 3 becomes header and slot 2
        // becomes refreshLayout, following the base constructor's argument order.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root ConstraintLayout always sits in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests a rebind, once the fields are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock, so it cannot interleave with executeBindings resetting
                // the flag.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings in response to this request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout binds no variables, so every id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is 0, so changes never call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the only work, because no view properties are bound to
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
