/*
 * Concrete binding for the rank layout. mapBindings walks the inflated tree once and puts each
 * view whose id is listed in sViewsWithIds into a nine-slot array, and the constructor casts those
 * entries into the parent's fields. The layout binds no variables, so mDirtyFlags only tracks
 * whether the first, empty pass has run. invalidateAll marks it and requests a rebind,
 * executeBindings clears it, and every read or write happens under the lock on this.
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
public class RankclassifyFragmentRankBindingImpl extends RankclassifyFragmentRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The root takes slot 0, so mapped views start at 1, in the order they appear in the layout.
    sViewsWithIds.put(R.id.tvBoy, 1);
    sViewsWithIds.put(R.id.viewBoy, 2);
    sViewsWithIds.put(R.id.tvGirl, 3);
    sViewsWithIds.put(R.id.viewGirl, 4);
    sViewsWithIds.put(R.id.stBoy, 5);
    sViewsWithIds.put(R.id.stGirl, 6);
    sViewsWithIds.put(R.id.vpBoy, 7);
    sViewsWithIds.put(R.id.vpGirl, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public RankclassifyFragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus the 8 views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RankclassifyFragmentRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the field order (alphabetical), so the slot numbers below jump about.
    super(bindingComponent, root, 0
        , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the root carried for mapBindings, which has already read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 covers everything because there is nothing finer to track.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling the rebind never holds the lock.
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
      boolean variableSet = true;
    // Always true, even though there are no variables.
    return variableSet;
  }

  /**
   * No observable fields are registered, so no change arrives here, and returning false requests
   * no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set so a binding counts as pending until it is first executed.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
