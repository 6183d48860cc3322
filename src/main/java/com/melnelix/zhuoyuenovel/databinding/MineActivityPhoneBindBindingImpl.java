/*
 * Concrete binding for the phone-binding layout, with no variables or observable fields. The
 * constructor maps the view tree once into a 10-slot array (root in slot 0, mapped views in slots
 * 1 to 9), casts the slots into the parent's fields and queues a rebind. The remaining overrides
 * only track one dirty bit: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.quweitxtxs.R;

public class MineActivityPhoneBindBindingImpl extends MineActivityPhoneBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the bindings[] indices read in the private constructor; for
        // example, etPhoneNumber is slot 3 and is read as bindings[3].
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvLoginTitle, 2);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.etPhoneNumber, 3);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivClearText, 4);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.view1, 5);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.etCode, 6);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvGetCode, 7);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.view2, 8);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.tvPhoneBind, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public MineActivityPhoneBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at index 0 plus nine mapped views at indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineActivityPhoneBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched. The slots are read in the parent's parameter
        // order: etCode is taken from bindings[6] and etPhoneNumber from bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag ties this binding to root so it can
        // be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues one executeBindings pass, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to tell apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and its value is discarded.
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
            // Cleared under the lock so that a concurrent hasPendingBindings sees a consistent
            // value.
            mDirtyFlags = 0;
        }
    }
}
