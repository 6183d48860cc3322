// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: the load layout of one registered target and its shown state.
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the load layout that took the target's place. The target stays in the layout the whole
 * time (only hidden), so views looked up inside it keep being found; a state's page is inflated
 * from its Callback's layout the first time that state is shown.
 *
 * @param <T> the type argument callers declare; nothing here depends on it
 */
public class LoadService<T> {
    private final FrameLayout mLoadLayout;
    private final Map<Class<? extends Callback>, Callback> mCallbacks = new LinkedHashMap<>();
    private final Map<Class<? extends Callback>, View> mStateViews = new HashMap<>();
    private final Callback.OnReloadListener mOnReloadListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        mOnReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            mCallbacks.put(callback.getClass(), callback);
        }
        mLoadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(mLoadLayout, index, params);
        } else if (params != null) {
            mLoadLayout.setLayoutParams(params);
        }
        mLoadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStateViews.put(SuccessCallback.class, target);
        if (defaultCallback != null) {
            show(defaultCallback);
        }
    }

    public FrameLayout getLoadLayout() {
        return mLoadLayout;
    }

    /**
     * Shows the page of the given state, or the target for SuccessCallback, and hides the rest.
     * Called off the main thread, the switch is posted to it.
     */
    public void showCallback(final Class<? extends Callback> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(callback);
        } else {
            mMainHandler.post(() -> show(callback));
        }
    }

    private void show(Class<? extends Callback> state) {
        View shown = mStateViews.get(state);
        if (shown == null) {
            Callback callback = mCallbacks.get(state);
            if (callback == null) {
                throw new IllegalArgumentException(state.getName() + " was not added to this LoadSir");
            }
            shown = createStateView(callback);
        }
        for (int i = 0; i < mLoadLayout.getChildCount(); i++) {
            View child = mLoadLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View createStateView(Callback callback) {
        View view = callback.inflateView(mLoadLayout, mOnReloadListener);
        mLoadLayout.addView(view);
        mStateViews.put(callback.getClass(), view);
        return view;
    }
}
