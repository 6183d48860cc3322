/*
 * Concrete binding for activity_main. It finds the root, the pager and the tab bar in one pass
 * over the view tree and keeps the dirty flags that the data binding runtime checks. Because there
 * are no variables, a rebind only clears those flags.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

/**
 * No variables, so executeBindings does nothing beyond clearing the dirty state.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Null because the layout has no include tags to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The root takes slot 0, so mapped views start at 1.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.commonTabLayout, 2);
  }
  /**
   * Root ConstraintLayout from slot 0, kept so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots cover the root plus viewPager and commonTabLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // commonTabLayout is slot 2 and viewPager slot 1: the arguments follow the field order, not
    // the slot order.
    super(bindingComponent, root, 0
        , (com.flyco.tablayout.CommonTabLayout) bindings[2]
        , (com.melnelix.zhuoyuenovel.library.widget.NoScrollViewPager) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout marker tag from the root once the views have been found.
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind on the same view can return it.
    setRootTag(root);
    // Queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is only read and written under this lock, here as in hasPendingBindings and
    // executeBindings.
    synchronized(this) {
        // The single bit 0x1 covers everything because there is nothing finer to track.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later, not at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero after construction and after invalidateAll, and zero once executeBindings has
      // run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    // Always true, even though there are no variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0 passed to super), so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set so a binding counts as pending until it is first executed.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
