/*
 * Binds the continue-reading pop-up layout: inflate creates the tree, and bind resolves seven view
 * references from it, throwing on the first one it cannot find. Lookups run in a fixed order, and
 * id is updated before each, so the exception names exactly the absent view. clContinueBookMain is
 * never looked up; it is the root view itself, so it and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class BookcasePopupwindowContinueReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContinueBook;

  /**
   * The same object as rootView, assigned in bind.
   */
  @NonNull
  public final ConstraintLayout clContinueBookMain;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBookChapter;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContinueBook;

  private BookcasePopupwindowContinueReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContinueBook, @NonNull ConstraintLayout clContinueBookMain,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivClose, @NonNull TextView tvBookChapter,
      @NonNull TextView tvBookName, @NonNull TextView tvContinueBook) {
    this.rootView = rootView;
    this.clContinueBook = clContinueBook;
    this.clContinueBookMain = clContinueBookMain;
    this.ivBookCover = ivBookCover;
    this.ivClose = ivClose;
    this.tvBookChapter = tvBookChapter;
    this.tvBookName = tvBookName;
    this.tvContinueBook = tvContinueBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcasePopupwindowContinueReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcasePopupwindowContinueReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets the parent's layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bookcase_popupwindow_continue_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcasePopupwindowContinueReadBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the throw, with id holding the view that was absent.
    missingId: {
      id = R.id.clContinueBook;
      ConstraintLayout clContinueBook = rootView.findViewById(id);
      if (clContinueBook == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it, so this step can never take the missing-view
      // path.
      ConstraintLayout clContinueBookMain = (ConstraintLayout) rootView;

      // Three ids here come from com.tool.quweitxtxs.R. findViewById matches numeric values, so
      // the layout's views must carry these same ids.
      id = com.tool.quweitxtxs.R.id.ivBookCover;
      ImageView ivBookCover = rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookChapter;
      TextView tvBookChapter = rootView.findViewById(id);
      if (tvBookChapter == null) {
        break missingId;
      }

      id = com.tool.quweitxtxs.R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvContinueBook;
      TextView tvContinueBook = rootView.findViewById(id);
      if (tvContinueBook == null) {
        break missingId;
      }

      // Built only when all six lookups succeed. A root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new BookcasePopupwindowContinueReadBinding((ConstraintLayout) rootView, clContinueBook,
          clContinueBookMain, ivBookCover, ivClose, tvBookChapter, tvBookName, tvContinueBook);
    }
    // Resolves the last assigned id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
