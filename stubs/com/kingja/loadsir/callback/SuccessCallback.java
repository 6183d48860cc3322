// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: the state that shows the registered target itself.
package com.kingja.loadsir.callback;

/**
 * Marks the success state: LoadService shows the registered target for it, so it has no layout
 * of its own and never receives clicks.
 */
public final class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
