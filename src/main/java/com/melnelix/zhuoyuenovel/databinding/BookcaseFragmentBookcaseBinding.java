/*
 * Declares the typed view fields for the bookcase fragment layout and the static entry points that
 * produce them. inflate runs the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from that layout. Both return a concrete subclass whose constructor
 * supplies every field. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(); the overloads that take a component are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnelix.zhuoyuenovel.R;

public abstract class BookcaseFragmentBookcaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the layout's root view: BookcaseFragmentBookcaseBindingImpl passes its slot 0 into this
   * parameter.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvBookGrid;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters come in field-name order, and each is stored as-is into its final field.
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * nothing.
   */
  protected BookcaseFragmentBookcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBox, ConstraintLayout clSearch, MaterialHeader header, ImageView ivBg,
      ImageView ivBgTitle, ImageView ivBookCover, ImageView ivCover, ImageView ivEditor,
      ImageView ivFire, ImageView ivHistory, ImageView ivSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvBook, RecyclerView rvBookGrid, TextView tvBookTitle, TextView tvFire,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBox = clBox;
    this.clSearch = clSearch;
    this.header = header;
    this.ivBg = ivBg;
    this.ivBgTitle = ivBgTitle;
    this.ivBookCover = ivBookCover;
    this.ivCover = ivCover;
    this.ivEditor = ivEditor;
    this.ivFire = ivFire;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvBook = rvBook;
    this.rvBookGrid = rvBookGrid;
    this.tvBookTitle = tvBookTitle;
    this.tvFire = tvFire;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static BookcaseFragmentBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component; attachToRoot decides whether the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookcaseFragmentBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bookcase_fragment_bookcase and returns the binding created
    // for it, typed here as this class.
    return ViewDataBinding.<BookcaseFragmentBookcaseBinding>inflateInternal(inflater, R.layout.bookcase_fragment_bookcase, root, attachToRoot, component);
  }

  @NonNull
  public static BookcaseFragmentBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookcaseFragmentBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false always yields a detached tree.
    return ViewDataBinding.<BookcaseFragmentBookcaseBinding>inflateInternal(inflater, R.layout.bookcase_fragment_bookcase, null, false, component);
  }

  @NonNull
  public static BookcaseFragmentBookcaseBinding bind(@NonNull View view) {
    // The view must be the root of an inflated bookcase_fragment_bookcase layout, because the
    // binding is resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookcaseFragmentBookcaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this class.
    return (BookcaseFragmentBookcaseBinding)bind(component, view, R.layout.bookcase_fragment_bookcase);
  }
}
