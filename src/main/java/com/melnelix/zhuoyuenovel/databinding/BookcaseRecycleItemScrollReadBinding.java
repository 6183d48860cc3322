/*
 * Wraps the bookcase_recycle_item_scroll_read layout, a LinearLayout root holding a title and a
 * content TextView, in typed final fields. Callers either inflate the layout here, which hands the
 * new tree to bind, or pass an existing view straight to bind. bind resolves both TextViews once
 * and throws if either is absent.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class BookcaseRecycleItemScrollReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linNovelContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BookcaseRecycleItemScrollReadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linNovelContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linNovelContent = linNovelContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookcaseRecycleItemScrollReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcaseRecycleItemScrollReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, so passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bookcase_recycle_item_scroll_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcaseRecycleItemScrollReadBinding bind(@NonNull View rootView) {
    // linNovelContent is the root itself, cast rather than looked up, so it can never be the
    // missing view. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout linNovelContent = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a failed find that breaks out of this block leaves id
    // holding the missing view's ID.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BookcaseRecycleItemScrollReadBinding((LinearLayout) rootView, linNovelContent,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
