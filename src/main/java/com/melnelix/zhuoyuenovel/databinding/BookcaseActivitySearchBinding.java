/*
 * Declares the typed views of the bookcase_activity_search layout for data binding. A
 * ConstraintLayout search bar holds an EditText and close and search icons. Two FlowLayout areas,
 * each with a heading text, serve hot searches and search history, and two RecyclerViews serve
 * matching suggestions and results, with a cancel text alongside. The class only holds these
 * thirteen references. Every inflate and bind overload passes this layout id to ViewDataBinding,
 * which returns the concrete subclass, and overloads without a component use DataBindingUtil's
 * default component.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.melnelix.zhuoyuenovel.R;

public abstract class BookcaseActivitySearchBinding extends ViewDataBinding {
  /**
   * Container paired with tvMatching and, by its name and neighbours, with a suggestion list; only
   * the layout decides which views it actually contains.
   */
  @NonNull
  public final ConstraintLayout clMatching;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * FlowLayout from com.nex3z.flowlayout wraps its children onto new rows as they fill the width,
   * so it suits a variable number of short entries.
   */
  @NonNull
  public final FlowLayout flowHotSearch;

  @NonNull
  public final FlowLayout flowSearchHistory;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Two separate lists, rvSearch and rvSearchResult, so each can be filled and shown
   * independently.
   */
  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvMatching;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Parameters after _localFieldCount follow the field declaration order, clMatching first and
   * tvSearchHistory last; a subclass must pass its views in exactly this order, or mismatched
   * types fail to compile while same-typed views end up swapped.
   */
  protected BookcaseActivitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMatching, ConstraintLayout clSearch,
      EditText etSearch, FlowLayout flowHotSearch, FlowLayout flowSearchHistory, ImageView ivClose,
      ImageView ivSearch, RecyclerView rvSearch, RecyclerView rvSearchResult, TextView tvCancel,
      TextView tvHotSearch, TextView tvMatching, TextView tvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMatching = clMatching;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flowHotSearch = flowHotSearch;
    this.flowSearchHistory = flowSearchHistory;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rvSearch = rvSearch;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
    this.tvHotSearch = tvHotSearch;
    this.tvMatching = tvMatching;
    this.tvSearchHistory = tvSearchHistory;
  }

  @NonNull
  public static BookcaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the deprecated four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bookcase_activity_search and builds the binding through the
    // library's mapper; the generic cast depends on that mapper returning this type for this
    // layout.
    return ViewDataBinding.<BookcaseActivitySearchBinding>inflateInternal(inflater, R.layout.bookcase_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static BookcaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<BookcaseActivitySearchBinding>inflateInternal(inflater, R.layout.bookcase_activity_search, null, false, component);
  }

  @NonNull
  public static BookcaseActivitySearchBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcaseActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the layout id; the cast expects the view to
    // come from bookcase_activity_search.
    return (BookcaseActivitySearchBinding)bind(component, view, R.layout.bookcase_activity_search);
  }
}
