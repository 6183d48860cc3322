/*
 * Binds the search-result row layout, a ConstraintLayout with book name and author TextViews, to
 * typed final fields. inflate builds the view and hands it to bind. bind looks up both TextViews
 * under the root, author first, and returns the holder only when both exist; otherwise it throws,
 * naming the first absent ID.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class BookcaseRecycleItemSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  private BookcaseRecycleItemSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcaseRecycleItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcaseRecycleItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The view is attached manually when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bookcase_recycle_item_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcaseRecycleItemSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs in this method are read from com.tool.quweitxtxs.R rather than from this
      // package's R class.
      id = com.tool.quweitxtxs.R.id.tvBookAuthor;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new BookcaseRecycleItemSearchResultsBinding((ConstraintLayout) rootView, tvBookAuthor,
          tvBookName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
