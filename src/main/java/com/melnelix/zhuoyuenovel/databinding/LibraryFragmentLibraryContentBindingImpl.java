/*
 * Concrete binding for library_fragment_library_content. mapBindings fills a five-slot array, the
 * root ConstraintLayout in slot 0 and four views by id, and the constructor passes them to the
 * parent in that parent's argument order. It keeps no bound variables or observed fields, so its
 * only state is a one-bit dirty flag. invalidateAll sets that flag, executeBindings clears it, and
 * hasPendingBindings reads it, all under synchronized(this).
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public class LibraryFragmentLibraryContentBindingImpl extends LibraryFragmentLibraryContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are listed here; slot 0 is left for the root, so the array must have 5
        // entries.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.rvLibraryBook, 4);
    }

    public LibraryFragmentLibraryContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to mapBindings is one slot for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibraryFragmentLibraryContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: banner (slot 3), clLibraryContent (slot 0, the
        // root), header (2), refreshLayout (1) and rvLibraryBook (4).
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root is reached through the parent's clLibraryContent field, since slot 0 is that
        // view; its tag is cleared before setRootTag records this binding.
        this.clLibraryContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind is requested as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
