/*
 * Declares the typed views of the bookcase_activity_edit_bookcase layout for the data binding
 * library: an included title binding, a RecyclerView and two text views. The abstract class only
 * holds the fields. Every inflate and bind overload funnels into ViewDataBinding, which inflates
 * or maps the layout id and returns the concrete subclass, such as
 * BookcaseActivityEditBookcaseBindingImpl. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.R;

public abstract class BookcaseActivityEditBookcaseBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included title layout rather than a plain View, so the title's
   * own child views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView rvEditBook;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDelete;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the edit-bookcase
   * subclass passes 0.
   */
  protected BookcaseActivityEditBookcaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding commonTitle, RecyclerView rvEditBook,
      TextView tvAllSelect, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.rvEditBook = rvEditBook;
    this.tvAllSelect = tvAllSelect;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static BookcaseActivityEditBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, so callers need not pass one; the four-argument
    // overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivityEditBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and hands the result to the library's mapper; the
    // generic return type relies on that mapper producing this binding for this layout.
    return ViewDataBinding.<BookcaseActivityEditBookcaseBinding>inflateInternal(inflater, R.layout.bookcase_activity_edit_bookcase, root, attachToRoot, component);
  }

  @NonNull
  public static BookcaseActivityEditBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivityEditBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookcaseActivityEditBookcaseBinding>inflateInternal(inflater, R.layout.bookcase_activity_edit_bookcase, null, false, component);
  }

  @NonNull
  public static BookcaseActivityEditBookcaseBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivityEditBookcaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind of ViewDataBinding returns the binding the mapper creates for the given
    // layout id; the cast expects the view to come from bookcase_activity_edit_bookcase.
    return (BookcaseActivityEditBookcaseBinding)bind(component, view, R.layout.bookcase_activity_edit_bookcase);
  }
}
