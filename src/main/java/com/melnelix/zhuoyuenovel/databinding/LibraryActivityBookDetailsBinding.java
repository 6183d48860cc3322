/*
 * Declares the typed view fields of the library_activity_book_details layout as an abstract
 * ViewDataBinding. The data binding library creates the instance and fills the fields through the
 * protected constructor. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads hand it to ViewDataBinding.bind. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent(). The root view is
 * not a field here; it is kept by the ViewDataBinding base class.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;

/**
 * Abstract, so callers get a concrete subclass from inflate or bind rather than constructing one.
 */
public abstract class LibraryActivityBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookInfo;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references
   * together.
   */
  @NonNull
  public final Group groupLike;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * The RecyclerView is only exposed here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvBookDirectory;

  @NonNull
  public final TextView tvBookDirectory2;

  @NonNull
  public final TextView tvBookIntroduce;

  @NonNull
  public final TextView tvBookIntroduce2;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvReadUnit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView tvWordUnit;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  /**
   * The base class receives the root and the local field count, and every child view arrives
   * already found. Each argument is stored in the field of the same name, so argument order must
   * match the field list.
   */
  protected LibraryActivityBookDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookInfo, Group groupLike, ImageView ivBack,
      ImageView ivBg, ImageView ivChange, ImageView ivCover, ImageView ivRightIcon,
      RecyclerView rvLike, TextView tvBookAuthor, TextView tvBookDescribe, TextView tvBookDirectory,
      TextView tvBookDirectory2, TextView tvBookIntroduce, TextView tvBookIntroduce2,
      TextView tvBookName, TextView tvBookTime, TextView tvChange, TextView tvJoin, TextView tvLike,
      TextView tvRead, TextView tvReadNum, TextView tvReadNumber, TextView tvReadUnit,
      TextView tvType, TextView tvTypeName, TextView tvWord, TextView tvWordNum,
      TextView tvWordUnit, View view1, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookInfo = clBookInfo;
    this.groupLike = groupLike;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivChange = ivChange;
    this.ivCover = ivCover;
    this.ivRightIcon = ivRightIcon;
    this.rvLike = rvLike;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescribe = tvBookDescribe;
    this.tvBookDirectory = tvBookDirectory;
    this.tvBookDirectory2 = tvBookDirectory2;
    this.tvBookIntroduce = tvBookIntroduce;
    this.tvBookIntroduce2 = tvBookIntroduce2;
    this.tvBookName = tvBookName;
    this.tvBookTime = tvBookTime;
    this.tvChange = tvChange;
    this.tvJoin = tvJoin;
    this.tvLike = tvLike;
    this.tvRead = tvRead;
    this.tvReadNum = tvReadNum;
    this.tvReadNumber = tvReadNumber;
    this.tvReadUnit = tvReadUnit;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.tvWord = tvWord;
    this.tvWordNum = tvWordNum;
    this.tvWordUnit = tvWordUnit;
    this.view1 = view1;
    this.view3 = view3;
  }

  @NonNull
  public static LibraryActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the four-argument overload is not needed by
    // callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, honouring
    // attachToRoot and the optional root.
    return ViewDataBinding.<LibraryActivityBookDetailsBinding>inflateInternal(inflater, R.layout.library_activity_book_details, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibraryActivityBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null root and no attaching, so only the inflater and component vary.
    return ViewDataBinding.<LibraryActivityBookDetailsBinding>inflateInternal(inflater, R.layout.library_activity_book_details, null, false, component);
  }

  public static LibraryActivityBookDetailsBinding bind(@NonNull View view) {
    // Binds an existing, already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibraryActivityBookDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is checked against this layout id; the cast assumes the view was
    // inflated from library_activity_book_details.
    return (LibraryActivityBookDetailsBinding)bind(component, view, R.layout.library_activity_book_details);
  }
}
