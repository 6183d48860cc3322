// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: one load state, shown from its own layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One load state (loading, error, empty, ...). Subclasses name the layout of their page in
 * onCreateView(); each LoadService inflates its own copy of that layout, so one instance may be
 * shared by every LoadSir it is added to.
 */
public abstract class Callback {

    /**
     * @return the layout resource shown for this state
     */
    protected abstract int onCreateView();

    /**
     * Called when this state's page is clicked, before the OnReloadListener of the LoadService.
     *
     * @return true to consume the click, so the listener is not called
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Inflates this state's page for parent (not attached to it). A click on the page goes to
     * onReloadEvent and, unless that consumes it, to onReloadListener.
     */
    public final View inflateView(ViewGroup parent, final OnReloadListener onReloadListener) {
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v)) {
                onReloadListener.onReload(v);
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
