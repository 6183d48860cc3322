/*
 * Connects the settings screen's layout to its view fields without binding any data. A static
 * table gives each identified view a slot number. mapBindings fills a 13-slot array from the
 * inflated tree, and the private constructor hands slots 1 to 12 to the parent's fields, while
 * slot 0 holds the root ConstraintLayout. No variables or observable fields are tracked, so the
 * dirty-flag cycle only records and then clears one pending rebind.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.quweitxtxs.R;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so numbering starts at 1 and ends at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clInfo5, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfo5, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivInfo5, 4);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfoContent5, 5);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clInfo6, 6);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfo6, 7);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfoContent6, 8);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.rvProtocol, 9);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvConfiguration, 10);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvLogout, 11);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvLogoutUser, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineActivitySettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must stay one more than the largest slot in sViewsWithIds (12), or
        // mapBindings has no room for tvLogoutUser.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 1 is the
        // title view, wrapped with CommonTitleBinding.bind only when it was found; otherwise that
        // field gets null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because there are no variables. Any nonzero value means
                // a rebind is pending.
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
        // Reports success for every id without storing the value, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
