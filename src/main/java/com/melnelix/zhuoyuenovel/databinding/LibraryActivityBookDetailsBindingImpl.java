/*
 * Concrete binding for the book details layout. A static table gives each of 30 view ids a slot
 * from 1 to 30. mapBindings walks the view tree once and fills a 31-element array, with slot 0 for
 * the root. The private constructor casts each slot into the base class's fields. The layout
 * declares no variables, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings has nothing to apply except clearing the flags.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public class LibraryActivityBookDetailsBindingImpl extends LibraryActivityBookDetailsBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the id'd views use 1 through 30. That is why
        // mapBindings is asked for 31 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(com.melnelix.zhuoyuenovel.R.id.ivCover, 2);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.tvBookName, 3);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.tvBookAuthor, 4);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.tvBookDescribe, 5);
        sViewsWithIds.put(R.id.tvBookTime, 6);
        sViewsWithIds.put(R.id.clBookInfo, 7);
        sViewsWithIds.put(R.id.tvReadNum, 8);
        sViewsWithIds.put(R.id.tvReadUnit, 9);
        sViewsWithIds.put(R.id.tvWordNum, 10);
        sViewsWithIds.put(R.id.tvWordUnit, 11);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.tvTypeName, 12);
        sViewsWithIds.put(R.id.tvReadNumber, 13);
        sViewsWithIds.put(R.id.tvWord, 14);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.tvType, 15);
        sViewsWithIds.put(R.id.tvBookDirectory, 16);
        sViewsWithIds.put(R.id.tvBookDirectory2, 17);
        sViewsWithIds.put(R.id.ivRightIcon, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.tvBookIntroduce, 20);
        sViewsWithIds.put(R.id.tvBookIntroduce2, 21);
        sViewsWithIds.put(R.id.groupLike, 22);
        sViewsWithIds.put(R.id.tvLike, 23);
        sViewsWithIds.put(R.id.tvChange, 24);
        sViewsWithIds.put(R.id.ivChange, 25);
        sViewsWithIds.put(R.id.rvLike, 26);
        sViewsWithIds.put(R.id.view3, 27);
        sViewsWithIds.put(R.id.tvJoin, 28);
        sViewsWithIds.put(R.id.tvRead, 29);
        sViewsWithIds.put(com.tool.quweitxtxs.R.id.ivBack, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Finds every mapped view in a single pass, then hands the slot array to the private
     * constructor.
     */
    public LibraryActivityBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LibraryActivityBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type in the base constructor's order. For example,
        // bindings[7] holds the view mapped from R.id.clBookInfo and becomes clBookInfo, the first
        // argument. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[27]
            );
        // Slot 0 is the root ConstraintLayout, which mapBindings fills without needing an id
        // entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, so it no longer carries the tag value it was given in the layout.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later lookups from the view can find it.
        setRootTag(root);
        // Runs after the field initializer below, so it replaces the all-ones starting value with
        // 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under this object's lock, so they do not race with executeBindings
        // clearing them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending; reading the flag also takes the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so nothing is kept, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because no expressions are bound to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
