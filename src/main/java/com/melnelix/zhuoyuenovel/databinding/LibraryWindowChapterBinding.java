/*
 * Holds typed references to the views of the chapter-window layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.library_window_chapter and pass it to bind. bind can also be called on a tree that is
 * already inflated. bind takes the root ConstraintLayout as clChapter and looks up the other four
 * children by id, in a fixed order. If any child is missing, bind throws before a binding is
 * built, so every field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class LibraryWindowChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind uses the root itself instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout clChapter;

    @NonNull
    public final ImageView ivSequence;

    @NonNull
    public final RecyclerView rvChapter;

    @NonNull
    public final TextView tvBookTitle;

    @NonNull
    public final TextView tvSequence;

    private LibraryWindowChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChapter, @NonNull ImageView ivSequence,
            @NonNull RecyclerView rvChapter, @NonNull TextView tvBookTitle,
            @NonNull TextView tvSequence) {
        this.rootView = rootView;
        this.clChapter = clChapter;
        this.ivSequence = ivSequence;
        this.rvChapter = rvChapter;
        this.tvBookTitle = tvBookTitle;
        this.tvSequence = tvSequence;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryWindowChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached, so parent only supplies layout parameters.
     * Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static LibraryWindowChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.library_window_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryWindowChapterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // No id check is needed for the root. A root that is not a ConstraintLayout throws
            // ClassCastException here, before any lookup.
            ConstraintLayout clChapter = (ConstraintLayout) rootView;

            // id is set before each lookup, so on a break it holds the id that failed. Because the
            // checks run in this order, only the first missing view is reported when several are
            // absent.
            id = R.id.ivSequence;
            ImageView ivSequence = rootView.findViewById(id);
            if (ivSequence == null) {
                break missingId;
            }

            id = R.id.rvChapter;
            RecyclerView rvChapter = rootView.findViewById(id);
            if (rvChapter == null) {
                break missingId;
            }

            id = R.id.tvBookTitle;
            TextView tvBookTitle = rootView.findViewById(id);
            if (tvBookTitle == null) {
                break missingId;
            }

            id = R.id.tvSequence;
            TextView tvSequence = rootView.findViewById(id);
            if (tvSequence == null) {
                break missingId;
            }

            return new LibraryWindowChapterBinding((ConstraintLayout) rootView, clChapter,
                    ivSequence, rvChapter, tvBookTitle, tvSequence);
        }
        // Turns the numeric id into its full resource name of the form package:type/entry, so the
        // exception message identifies the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
