/*
 * Shows the content of one library section identified by pid, which is kept across re-creation
 * through the saved state. The view is inflated in onCreateView, and onActivityCreated initialises
 * the view model with pid once per fragment instance.
 */
package com.melnelix.zhuoyuenovel.library.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.databinding.LibraryFragmentLibraryContentBinding
import com.melnelix.zhuoyuenovel.library.mvvm.view_model.LibraryContentViewModel

/**
 * pid is passed through the constructor. Its default gives the no-argument constructor that Android
 * uses to re-create the fragment, and pid then comes back from the saved state.
 */
class LibraryContentFragment(var pid: String = "") : BaseFragment<LibraryFragmentLibraryContentBinding
, LibraryContentViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current pid is the fallback, so a bundle without the key keeps the constructor
        // value.
        savedInstanceState?.let { pid = it.getString("pid", pid) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pid", pid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDataBinding(R.layout.library_fragment_library_content, inflater, container)
        initDataBindingViewModel(LibraryContentViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag stops the view model from being initialised again, and the banner observer from
        // being registered again, when onActivityCreated runs more than once for this instance.
        if (!isNavigationViewInit) {
            mViewModel!!.initView(pid)
            mDataBinding!!.banner.addBannerLifecycleObserver(this)
            isNavigationViewInit = true
        }
    }

    override fun clickView(v: View) {

    }
}
