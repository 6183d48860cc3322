/*
 * Gives the rank fragment typed, final references to the eight views of the
 * rankclassify_fragment_rank layout: for each gender a label, a marker view, a SlidingTabLayout
 * and a ViewPager. The inflate and bind overloads all end in ViewDataBinding helpers called with
 * this layout's id, and the non-deprecated ones supply DataBindingUtil's default component. A
 * subclass locates the views and passes them to the protected constructor.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.R;

/**
 * Abstract binding for the rank screen: the boy/girl switch with its markers, and a tab strip
 * with its pager for each gender; only one gender's pair is visible at a time.
 */
public abstract class RankclassifyFragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stBoy;

  @NonNull
  public final SlidingTabLayout stGirl;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final View viewBoy;

  @NonNull
  public final View viewGirl;

  @NonNull
  public final ViewPager vpBoy;

  @NonNull
  public final ViewPager vpGirl;

  /**
   * Arguments arrive in alphabetical field order, not layout order: st, then tv, view and vp, each
   * with boy before girl. _localFieldCount counts observed fields and is 0 from the shown
   * subclass.
   */
  protected RankclassifyFragmentRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout stBoy, SlidingTabLayout stGirl, TextView tvBoy,
      TextView tvGirl, View viewBoy, View viewGirl, ViewPager vpBoy, ViewPager vpGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stBoy = stBoy;
    this.stGirl = stGirl;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
    this.vpBoy = vpBoy;
    this.vpGirl = vpGirl;
  }

  @NonNull
  public static RankclassifyFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root is required when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic type argument decides what the result is returned as, so this class must match
   * R.layout.rankclassify_fragment_rank. The component, null included, is passed through
   * untouched.
   */
  @NonNull
  @Deprecated
  public static RankclassifyFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankclassifyFragmentRankBinding>inflateInternal(inflater, R.layout.rankclassify_fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  public static RankclassifyFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankclassifyFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always unattached and without a parent.
    return ViewDataBinding.<RankclassifyFragmentRankBinding>inflateInternal(inflater, R.layout.rankclassify_fragment_rank, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static RankclassifyFragmentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankclassifyFragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be inflated from rankclassify_fragment_rank.
    return (RankclassifyFragmentRankBinding)bind(component, view, R.layout.rankclassify_fragment_rank);
  }
}
