/*
 * Concrete binding for the rank-all-book layout. The public constructor lets mapBindings walk the
 * view tree into a five-slot array, with the root in slot 0 and the views listed in sViewsWithIds
 * in slots 1 to 4. The private constructor then hands those slots to the superclass fields. No
 * variables are stored and no fields are observed, so binding work reduces to mDirtyFlags:
 * invalidateAll marks it dirty, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.quweitxtxs.R;

public class RankclassifyActivityRankAllBookBindingImpl extends RankclassifyActivityRankAllBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.header, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.rvRankBook, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RankclassifyActivityRankAllBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RankclassifyActivityRankAllBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root of the included title layout, so it is wrapped with
        // CommonTitleBinding.bind; if that view was not found, commonTitle is set to null.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (MaterialHeader) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
