/*
 * Holds typed references to the two buttons of the download-button layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.listitem_ad_download_btn_layout and passes
 * it to bind. bind looks up the remove button, then the stop button. If either is missing it
 * throws a NullPointerException naming that id, so a constructed binding never holds a null view.
 */
package com.melnelix.zhuoyuenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelix.zhuoyuenovel.R;

public final class ListitemAdDownloadBtnLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnListitemRemove;

    @NonNull
    public final Button btnListitemStop;

    private ListitemAdDownloadBtnLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnListitemRemove, @NonNull Button btnListitemStop) {
        this.rootView = rootView;
        this.btnListitemRemove = btnListitemRemove;
        this.btnListitemStop = btnListitemStop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView still applies the parent's
        // layout parameters while leaving the attach step under this method's control. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.listitem_ad_download_btn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAdDownloadBtnLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If both buttons are missing, the exception names btn_listitem_remove, because it is
            // checked first.
            id = R.id.btn_listitem_remove;
            Button btnListitemRemove = rootView.findViewById(id);
            if (btnListitemRemove == null) {
                break missingId;
            }

            id = R.id.btn_listitem_stop;
            Button btnListitemStop = rootView.findViewById(id);
            if (btnListitemStop == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups. A root that is not a LinearLayout
            // therefore fails with ClassCastException only when both buttons were found; otherwise
            // the missing-view exception comes first.
            return new ListitemAdDownloadBtnLayoutBinding((LinearLayout) rootView, btnListitemRemove,
                    btnListitemStop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
