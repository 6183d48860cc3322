/*
 * Connects the VIP screen's inflated views to the parent's fields through a 22-slot array. The
 * static table assigns slots 1 to 21 to view ids, and mapBindings walks the tree once to fill
 * them, with slot 0 as the root ConstraintLayout. The private constructor reorders those slots
 * into the parent's parameter order. As with the other bindings here, no variables exist, so only
 * a dirty flag is set and cleared.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public class MineActivityVipBindingImpl extends MineActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers roughly follow the layout's order, from ivBg at 1 to tvPay at 21. They are
        // indexes into the array and not view ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivBox, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.tvOpen, 8);
        sViewsWithIds.put(R.id.tvVipPackage, 9);
        sViewsWithIds.put(R.id.rvVipPackage, 10);
        sViewsWithIds.put(R.id.tvPayWay, 11);
        sViewsWithIds.put(R.id.rvPayWay, 12);
        sViewsWithIds.put(R.id.tvTip, 13);
        sViewsWithIds.put(R.id.tvTipContent, 14);
        sViewsWithIds.put(R.id.tvTipContent2, 15);
        sViewsWithIds.put(R.id.tvTipContent3, 16);
        sViewsWithIds.put(R.id.tvTipContent4, 17);
        sViewsWithIds.put(R.id.tvTipContent5, 18);
        sViewsWithIds.put(R.id.tvTotal, 19);
        sViewsWithIds.put(R.id.tvTotalNum, 20);
        sViewsWithIds.put(R.id.tvPay, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineActivityVipBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the highest slot (21) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MineActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in field order, so slots are picked out of sequence. For example,
        // ivAvatar comes first but reads slot 5, and tvPay is the tenth argument but reads slot
        // 21. Adding a view means updating the table, the array size and this list together.
        super(bindingComponent, root, 0
            , (com.melnelix.zhuoyuenovel.utils.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root the layout was inflated with. It is kept here because the parent has
        // no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view after the root tag is cleared.
        setRootTag(root);
        // Sets the first dirty flag and asks for a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, so repeated calls still leave a single pending
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the lock keeps this read in step with
            // executeBindings clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and drops the value; no view reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so this is never asked to react to a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, since no expressions are bound to the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set, then becomes 0x1 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
