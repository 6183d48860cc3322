/*
 * Holds typed references to the native-express ad list item. Its root RelativeLayout, also exposed
 * as rlAd, holds a FrameLayout container and a text view. inflate builds the tree from
 * R.layout.listitem_ad_native_express and passes it to bind. bind checks iv_listitem_express, then
 * tvTakeOutAd, and throws naming the first one missing.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class ListitemAdNativeExpressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout ivListitemExpress;

    /**
     * Refers to the same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final RelativeLayout rlAd;

    @NonNull
    public final TextView tvTakeOutAd;

    private ListitemAdNativeExpressBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout ivListitemExpress, @NonNull RelativeLayout rlAd,
            @NonNull TextView tvTakeOutAd) {
        this.rootView = rootView;
        this.ivListitemExpress = ivListitemExpress;
        this.rlAd = rlAd;
        this.tvTakeOutAd = tvTakeOutAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters; addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_ad_native_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAdNativeExpressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_listitem_express;
            FrameLayout ivListitemExpress = rootView.findViewById(id);
            if (ivListitemExpress == null) {
                break missingId;
            }

            // This cast runs after iv_listitem_express is found. A missing container is therefore
            // reported even when the root has the wrong type.
            RelativeLayout rlAd = (RelativeLayout) rootView;

            id = R.id.tvTakeOutAd;
            TextView tvTakeOutAd = rootView.findViewById(id);
            if (tvTakeOutAd == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts target the same object, which also
            // fills rlAd.
            return new ListitemAdNativeExpressBinding((RelativeLayout) rootView, ivListitemExpress,
                    rlAd, tvTakeOutAd);
        }
        // Resolves the failed id's resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
