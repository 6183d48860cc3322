// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: the set of load states and the register() that wraps a target.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of load states and the one shown first. register() wraps a target in a load layout whose
 * shown state is then switched through the returned LoadService.
 */
public class LoadSir {
    private final List<Callback> mCallbacks;
    private final Class<? extends Callback> mDefaultCallback;

    private LoadSir(Builder builder) {
        mCallbacks = new ArrayList<>(builder.mCallbacks);
        mDefaultCallback = builder.mDefaultCallback;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Puts the target into a load layout in its place and shows the default state.
     *
     * @param target a View, or an Activity whose content view is wrapped
     * @param onReloadListener called when the page of a state other than success is clicked
     */
    public LoadService<Object> register(Object target, Callback.OnReloadListener onReloadListener) {
        View targetView;
        if (target instanceof View) {
            targetView = (View) target;
        } else if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            targetView = content.getChildAt(0);
            if (targetView == null) {
                throw new IllegalStateException("register the Activity after setContentView");
            }
        } else {
            throw new IllegalArgumentException("LoadSir target must be a View or an Activity: " + target);
        }
        return new LoadService<>(targetView, mCallbacks, mDefaultCallback, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();
        private Class<? extends Callback> mDefaultCallback;

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            mDefaultCallback = defaultCallback;
            return this;
        }

        /**
         * Would make these states the app-wide default; every screen of the app registers through a LoadSir it
         * builds itself, so nothing here reads that default.
         */
        public void commit() {
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
