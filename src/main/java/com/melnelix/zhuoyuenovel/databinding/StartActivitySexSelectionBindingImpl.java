/*
 * Binds start_activity_sex_selection by mapping seven ids to array slots and passing the found
 * views to the abstract parent. The layout has no variables or observed fields, so executeBindings
 * only resets the dirty flags. The constructor order is: map the views, set the fields through
 * super, tag the root, then invalidateAll, which marks the binding dirty and requests a rebind.
 * hasPendingBindings stays true until that rebind clears the flags.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public class StartActivitySexSelectionBindingImpl extends StartActivitySexSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 7 go to ids, and slot 0 is left for the root view.
    sViewsWithIds.put(R.id.groupNext, 1);
    sViewsWithIds.put(com.tool.quweitxtxs.R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvTitle2, 4);
    sViewsWithIds.put(R.id.ivBoy, 5);
    sViewsWithIds.put(R.id.ivGirl, 6);
    sViewsWithIds.put(R.id.tvNext, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public StartActivitySexSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array size: the root in slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private StartActivitySexSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: groupNext from slot 1, ivBack from 2, then
    // ivBoy and ivGirl from 5 and 6, tvNext from 7, and the titles from 3 and 4.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it, before setRootTag tags the root with
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the fields are assigned, so the requested rebind sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single dirty bit; any non-zero value makes hasPendingBindings true.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so whatever id is passed, the value is discarded and true is returned.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, nothing ever reports a change here.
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
   * Set to all ones at field initialization, then replaced with 0x1 by the constructor's
   * invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
