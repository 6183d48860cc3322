/*
 * Holds typed references to the views of the personal-information layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.mine_activity_personal_information. The data binding runtime then builds the concrete
 * subclass, whose constructor fills these final fields through the protected constructor below.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.utils.widget.CircleImageView;

public abstract class MineActivityPersonalInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo1;

  @NonNull
  public final ConstraintLayout clInfo2;

  @NonNull
  public final ConstraintLayout clInfo3;

  /**
   * Binding of the included title layout rather than a bare view; the subclass creates it with
   * CommonTitleBinding.bind on the view found for that id.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivInfo1;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final ImageView ivInfo3;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfoContent1;

  @NonNull
  public final TextView tvInfoContent2;

  @NonNull
  public final TextView tvInfoContent3;

  /**
   * The views come in three numbered groups (1, 2, 3), each with a container, a label, an icon and
   * a content text. The subclass passes them in this parameter order, not in the order of its
   * slots.
   */
  protected MineActivityPersonalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInfo1, ConstraintLayout clInfo2,
      ConstraintLayout clInfo3, CommonTitleBinding commonTitle, CircleImageView ivAvatar,
      ImageView ivInfo1, ImageView ivInfo2, ImageView ivInfo3, TextView tvInfo1, TextView tvInfo2,
      TextView tvInfo3, TextView tvInfoContent1, TextView tvInfoContent2, TextView tvInfoContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo1 = clInfo1;
    this.clInfo2 = clInfo2;
    this.clInfo3 = clInfo3;
    this.commonTitle = commonTitle;
    this.ivAvatar = ivAvatar;
    this.ivInfo1 = ivInfo1;
    this.ivInfo2 = ivInfo2;
    this.ivInfo3 = ivInfo3;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfoContent1 = tvInfoContent1;
    this.tvInfoContent2 = tvInfoContent2;
    this.tvInfoContent3 = tvInfoContent3;
  }

  @NonNull
  public static MineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<MineActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.mine_activity_personal_information, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must place getRoot() into a window or container itself.
    return ViewDataBinding.<MineActivityPersonalInformationBinding>inflateInternal(inflater, R.layout.mine_activity_personal_information, null, false, component);
  }

  public static MineActivityPersonalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityPersonalInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class registered for this layout id; the cast holds only if the view
    // was inflated from that layout.
    return (MineActivityPersonalInformationBinding)bind(component, view, R.layout.mine_activity_personal_information);
  }
}
