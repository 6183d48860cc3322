/*
 * Fills the fields of MineActivityNovelCacheBinding from a view tree that mapBindings scans, using
 * a static table from view id to slot index. The layout has no variables and no observed fields,
 * so binding work comes down to a dirty flag. The constructor sets the flag through invalidateAll,
 * which asks for a rebind; executeBindings then only clears it. The flag is read and written only
 * inside synchronized(this).
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.quweitxtxs.R;

public class MineActivityNovelCacheBindingImpl extends MineActivityNovelCacheBinding  {

    /**
     * Null because nothing in this layout is resolved through the includes table; the included
     * title is found by its id in sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is reserved
        // for the root, so the ids take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.rvNovelCache, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clNoData, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivNoData, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivityNovelCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root at 0 plus the four ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineActivityNovelCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; each slot is cast to its field type,
        // e.g. slot 3 becomes clNoData and slot 2 becomes rvNovelCache.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (bindings[1] != null) ? com.melnelix.zhuoyuenovel.databinding.CommonTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding layouts put on bound views during inflation, so the tag
        // is free for app use.
        this.mboundView0.setTag(null);
        // Records this binding on the root, which lets later bind or getBinding calls on the same
        // view find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables whose changes would
                // need separate flags.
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
            // With no variables to push into views, running the bindings means only clearing the
            // dirty flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
