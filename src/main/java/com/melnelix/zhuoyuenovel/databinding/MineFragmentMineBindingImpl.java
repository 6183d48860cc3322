/*
 * Connects the mine fragment layout's inflated views to the parent's fields using a 25-slot array.
 * Unlike the other Impl classes, it keeps no separate root field: slot 0, the inflated root, goes
 * straight into the parent's refreshLayout field. The static table fills slots 1 to 24, and the
 * constructor reorders them into parameter order. With no variables, the binding cycle only sets
 * and clears one dirty flag.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 24 index the bindings array and are not view ids; slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvLogin, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivVip, 5);
        sViewsWithIds.put(R.id.tvID, 6);
        sViewsWithIds.put(R.id.tvBookGoldNum, 7);
        sViewsWithIds.put(R.id.tvBookGold, 8);
        sViewsWithIds.put(R.id.groupVip, 9);
        sViewsWithIds.put(R.id.ivVipBanner, 10);
        sViewsWithIds.put(R.id.ivVipIcon, 11);
        sViewsWithIds.put(R.id.tvOpen, 12);
        sViewsWithIds.put(R.id.ivClick, 13);
        sViewsWithIds.put(R.id.tvVipContent1, 14);
        sViewsWithIds.put(R.id.tvVipContent2, 15);
        sViewsWithIds.put(R.id.clWelfare, 16);
        sViewsWithIds.put(R.id.ivRedEnvelope, 17);
        sViewsWithIds.put(R.id.tvWelfare1, 18);
        sViewsWithIds.put(R.id.tvWelfare2, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.ivBookGold, 21);
        sViewsWithIds.put(R.id.tvBookGold1, 22);
        sViewsWithIds.put(R.id.tvBookGold2, 23);
        sViewsWithIds.put(R.id.rvMineContent, 24);
    }

    public MineFragmentMineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the last slot (24) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MineFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's fields. For example, clWelfare is first but reads
        // slot 16, and refreshLayout reads slot 0, which is the root. The table, the array size
        // and this list must change together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (com.melnelix.zhuoyuenovel.utils.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        // The root is cleared through refreshLayout because the root lives in that field. This
        // works only after super has assigned it.
        this.refreshLayout.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Sets the single dirty bit and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since no variables or fields are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still waiting; the lock matches the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, so variables have no effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; after it, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll then sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
