/*
 * Holds typed references to the views of the video ad list item. Its root is a TTNativeAdView and
 * its video area is a TTMediaView, both from the imported ad format package. inflate builds the
 * tree from R.layout.listitem_ad_large_video and passes it to bind. bind resolves the two nested
 * sections through their own bind methods, then requires the video and description views. If any
 * view is missing it throws before construction, so a returned binding holds no null field.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.melnelix.zhuoyuenovel.R;

public final class ListitemAdLargeVideoBinding implements ViewBinding {
    /**
     * Typed as TTNativeAdView rather than a plain layout, so getRoot returns that type without a
     * cast at the call site.
     */
    @NonNull
    private final TTNativeAdView rootView;

    @NonNull
    public final ListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

    @NonNull
    public final ListitemAdIconSourceLayoutBinding iconSourceLayout;

    /**
     * Unlike the picture layouts, the main media slot is a TTMediaView, not an ImageView.
     */
    @NonNull
    public final TTMediaView ivListitemVideo;

    @NonNull
    public final TextView tvListitemAdDesc;

    private ListitemAdLargeVideoBinding(@NonNull TTNativeAdView rootView,
            @NonNull ListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
            @NonNull ListitemAdIconSourceLayoutBinding iconSourceLayout,
            @NonNull TTMediaView ivListitemVideo, @NonNull TextView tvListitemAdDesc) {
        this.rootView = rootView;
        this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
        this.iconSourceLayout = iconSourceLayout;
        this.ivListitemVideo = ivListitemVideo;
        this.tvListitemAdDesc = tvListitemAdDesc;
    }

    @Override
    @NonNull
    public TTNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent used only for layout parameters; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.listitem_ad_large_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAdLargeVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ad_title_creative_btn_layout;
            View adTitleCreativeBtnLayout = rootView.findViewById(id);
            if (adTitleCreativeBtnLayout == null) {
                break missingId;
            }
            // The nested bind fails with its own NullPointerException if a view inside the
            // title/button section is absent, so lookups below never run.
            ListitemAdTitleCreativeBtnLayoutBinding binding_adTitleCreativeBtnLayout = ListitemAdTitleCreativeBtnLayoutBinding.bind(adTitleCreativeBtnLayout);

            id = R.id.icon_source_layout;
            View iconSourceLayout = rootView.findViewById(id);
            if (iconSourceLayout == null) {
                break missingId;
            }
            ListitemAdIconSourceLayoutBinding binding_iconSourceLayout = ListitemAdIconSourceLayoutBinding.bind(iconSourceLayout);

            id = R.id.iv_listitem_video;
            // findViewById is generic, so assigning its result to a TTMediaView casts it. A view
            // of another type under this id throws ClassCastException instead of being reported as
            // missing.
            TTMediaView ivListitemVideo = rootView.findViewById(id);
            if (ivListitemVideo == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_desc;
            TextView tvListitemAdDesc = rootView.findViewById(id);
            if (tvListitemAdDesc == null) {
                break missingId;
            }

            // The root must be a TTNativeAdView; the cast runs only after every lookup has
            // succeeded.
            return new ListitemAdLargeVideoBinding((TTNativeAdView) rootView,
                    binding_adTitleCreativeBtnLayout, binding_iconSourceLayout, ivListitemVideo,
                    tvListitemAdDesc);
        }
        // id still holds the failed lookup's id, so the message names exactly the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
