/*
 * Concrete binding for the personal-information layout, with no variables and no observable
 * fields. The constructor walks the view tree once into a 15-slot array, then casts each slot into
 * the parent's fields and schedules a rebind. Slot 0 is the root ConstraintLayout, and
 * sViewsWithIds assigns each view id a slot from 1 to 14. setVariable stores nothing,
 * onFieldChange ignores changes and executeBindings only clears mDirtyFlags. As a result the dirty
 * flag only records whether a rebind is pending after invalidateAll.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.quweitxtxs.R;

public class MineActivityPersonalInformationBindingImpl extends MineActivityPersonalInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include is declared here, so the title view is reached through its id like any other
        // view and wrapped later.
        sIncludes = null;
        // Each slot number must match the bindings[] index the private constructor reads. For
        // example, ivAvatar goes to slot 2 and is later cast from bindings[2] to CircleImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivAvatar, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clInfo1, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfo1, 4);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivInfo1, 5);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfoContent1, 6);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clInfo2, 7);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfo2, 8);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivInfo2, 9);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfoContent2, 10);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.clInfo3, 11);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfo3, 12);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivInfo3, 13);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvInfoContent3, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public MineActivityPersonalInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot 0 plus the 14 mapped views, so the array covers the highest slot
        // index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineActivityPersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which matches onFieldChange
        // always returning false. The slots are read out of order to fit the parent signature:
        // clInfo1 comes from slot 3 and tvInfo1 from slot 4. The title binding is null when slot 1
        // held no view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (bindings[1] != null) ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null
            , (com.melnelix.zhuoyuenovel.utils.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it; setRootTag then associates this
        // binding with root so it can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is one dirty bit, and a value of 1 means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and the value is dropped.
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
            // Resetting under the same lock as invalidateAll makes hasPendingBindings return false
            // afterwards; there are no values to push to views.
            mDirtyFlags = 0;
        }
    }
}
