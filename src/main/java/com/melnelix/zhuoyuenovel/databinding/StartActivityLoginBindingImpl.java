/*
 * Binds start_activity_login by locating its fourteen id-bearing views in a single mapBindings
 * pass and handing them to the abstract parent. The layout declares no variables and observes no
 * fields, so a rebind binds nothing and only clears the dirty flags. The constructor fills the
 * fields, tags the root, then calls invalidateAll, which marks the binding dirty and requests a
 * rebind. executeBindings later clears the flags, after which hasPendingBindings reports false.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;

public class StartActivityLoginBindingImpl extends StartActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id is given a slot in the array that mapBindings fills. Slot 0 holds the root, read
    // below as mboundView0, so numbering starts at 1.
    sViewsWithIds.put(R.id.ivLoginBg, 1);
    sViewsWithIds.put(com.tool.quweitxtxs.R.id.ivBack, 2);
    sViewsWithIds.put(R.id.etPhoneNumber, 3);
    sViewsWithIds.put(R.id.ivClearText, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.etCode, 6);
    sViewsWithIds.put(R.id.tvGetCode, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.tvCodeLogin, 9);
    sViewsWithIds.put(R.id.cbAgree, 10);
    sViewsWithIds.put(R.id.tvProtocol1, 11);
    sViewsWithIds.put(R.id.tvProtocol2, 12);
    sViewsWithIds.put(R.id.tvProtocol3, 13);
    sViewsWithIds.put(R.id.tvProtocol4, 14);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public StartActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the array size: slot 0 for the root plus the 14 ids registered above. sIncludes is
    // null because no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private StartActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent constructor's parameter order, not in slot order. cbAgree is
    // registered at 10, so bindings[10] comes first. The 0 is the observable field count.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; setting it marks the whole layout stale.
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
      // Any variable id is accepted and its value ignored, and true is returned regardless.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are registered, so no change notice ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view properties are set; clearing the flags is the entire rebind.
      mDirtyFlags = 0;
    }
  }
  /**
   * The field initializer runs after the super constructor but before the body above, so
   * invalidateAll then narrows this value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
