/*
 * Declares the typed views of the bookcase_activity_history layout for data binding: a no-data
 * panel with its image, an included title binding and a RecyclerView for the list. The abstract
 * class holds the fields, while the inflate and bind overloads route through ViewDataBinding with
 * this layout id, which returns the concrete subclass such as BookcaseActivityHistoryBindingImpl.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;

public abstract class BookcaseActivityHistoryBinding extends ViewDataBinding {
  /**
   * Constraint container for the empty state; ivNoData is a separate field, so the panel and its
   * image can be reached independently.
   */
  @NonNull
  public final ConstraintLayout clNoData;

  /**
   * Binding of the included title layout rather than a View, so its child views are reached
   * through this object.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Parameters follow the field order, clNoData first, and not the slot order that the subclass's
   * id table uses.
   */
  protected BookcaseActivityHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNoData, CommonTitleBinding commonTitle,
      ImageView ivNoData, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoData = clNoData;
    this.commonTitle = commonTitle;
    this.ivNoData = ivNoData;
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static BookcaseActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need only the inflater, the parent and the
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast through inflateInternal's generic type is valid only because the mapper creates
    // this binding for bookcase_activity_history.
    return ViewDataBinding.<BookcaseActivityHistoryBinding>inflateInternal(inflater, R.layout.bookcase_activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static BookcaseActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookcaseActivityHistoryBinding>inflateInternal(inflater, R.layout.bookcase_activity_history, null, false, component);
  }

  @NonNull
  public static BookcaseActivityHistoryBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; bind does not inflate again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from bookcase_activity_history.
    return (BookcaseActivityHistoryBinding)bind(component, view, R.layout.bookcase_activity_history);
  }
}
