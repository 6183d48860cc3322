/*
 * Builds the library page, with its layout wrapped by LoadSir so that it shows a loading state
 * first and can switch to an error state. LibraryViewModel holds the load service to switch
 * between the states, and a retry from a state screen calls getOneChannel() again.
 * onActivityCreated hands the child fragment manager to the view model, wires the search icon and
 * then starts initView().
 */
package com.melnelix.zhuoyuenovel.library.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadSir
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.bookcase.ui.SearchActivity
import com.melnelix.zhuoyuenovel.databinding.LibraryFragmentLibraryBinding
import com.melnelix.zhuoyuenovel.library.mvvm.view_model.LibraryViewModel
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback

class LibraryFragment : BaseFragment<LibraryFragmentLibraryBinding, LibraryViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDataBinding(R.layout.library_fragment_library, inflater, container)
        initDataBindingViewModel(LibraryViewModel::class.java)
        val mLoadSir = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
        // register wraps the root view, so its loadLayout rather than the root must be returned as
        // the fragment view, or the state screens would not appear.
        mViewModel!!.mLoadService = mLoadSir.register(
            mDataBinding!!.root
        ) { view -> mViewModel!!.getOneChannel() }
        return mViewModel?.mLoadService?.loadLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before initView() so the view model already has the child fragment manager when that
        // call runs.
        mViewModel!!.mFragmentManager = childFragmentManager
        mDataBinding!!.ivSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                enterActivity(requireContext(), SearchActivity::class.java)
            }

        })
        mViewModel!!.initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isStatusBarHeight) {
            setStatusBarHeight(mDataBinding!!.ctType)
            isStatusBarHeight = true
        }
    }

    override fun clickView(v: View) {

    }

    companion object {
        /**
         * A single instance held in the companion and created when the class is initialised.
         */
        var sLibraryFragment = LibraryFragment()
    }
}
