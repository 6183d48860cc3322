/*
 * Holds typed references to the icon-and-source strip: a RelativeLayout that contains an icon, a
 * source text, and a dislike image inside a FrameLayout. It can be inflated on its own through
 * inflate. The group, large-picture and large-video bindings also find this strip's root by id and
 * pass it to bind. bind treats the given view itself as iconSourceLayout and requires all four
 * child views. It throws before construction if any of them is absent.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class ListitemAdIconSourceLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind uses the passed view directly instead of
     * searching for it.
     */
    @NonNull
    public final RelativeLayout iconSourceLayout;

    @NonNull
    public final ImageView ivListitemDislike;

    /**
     * The dislike image and the FrameLayout around it have separate ids and separate fields; bind
     * fails if either is missing.
     */
    @NonNull
    public final FrameLayout ivListitemDislikeLayout;

    @NonNull
    public final ImageView ivListitemIcon;

    @NonNull
    public final TextView tvListitemAdSource;

    private ListitemAdIconSourceLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout iconSourceLayout, @NonNull ImageView ivListitemDislike,
            @NonNull FrameLayout ivListitemDislikeLayout, @NonNull ImageView ivListitemIcon,
            @NonNull TextView tvListitemAdSource) {
        this.rootView = rootView;
        this.iconSourceLayout = iconSourceLayout;
        this.ivListitemDislike = ivListitemDislike;
        this.ivListitemDislikeLayout = ivListitemDislikeLayout;
        this.ivListitemIcon = ivListitemIcon;
        this.tvListitemAdSource = tvListitemAdSource;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the parent only supplies layout parameters; addView is
        // called only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_ad_icon_source_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAdIconSourceLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException at once. When an enclosing binding calls bind, the view it found
            // under icon_source_layout must therefore be a RelativeLayout.
            RelativeLayout iconSourceLayout = (RelativeLayout) rootView;

            // findViewById searches only the given view and its descendants. When bind is called
            // from an enclosing binding, the strip's views are therefore resolved within this
            // subtree and not elsewhere in the enclosing layout.
            id = R.id.iv_listitem_dislike;
            ImageView ivListitemDislike = rootView.findViewById(id);
            if (ivListitemDislike == null) {
                break missingId;
            }

            id = R.id.iv_listitem_dislike_layout;
            FrameLayout ivListitemDislikeLayout = rootView.findViewById(id);
            if (ivListitemDislikeLayout == null) {
                break missingId;
            }

            id = R.id.iv_listitem_icon;
            ImageView ivListitemIcon = rootView.findViewById(id);
            if (ivListitemIcon == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_source;
            TextView tvListitemAdSource = rootView.findViewById(id);
            if (tvListitemAdSource == null) {
                break missingId;
            }

            // iconSourceLayout and rootView are the same view, passed twice to fill both fields.
            return new ListitemAdIconSourceLayoutBinding((RelativeLayout) rootView,
                    iconSourceLayout, ivListitemDislike, ivListitemDislikeLayout, ivListitemIcon,
                    tvListitemAdSource);
        }
        // The message names the first id whose lookup failed; ids checked later are not examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
