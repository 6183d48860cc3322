/*
 * Shows the classify screen. onCreateView inflates the binding, creates ClassifyViewModel and
 * wraps the layout in a LoadSir loading/error shell whose reload calls getClassify.
 * onActivityCreated then has the view model set up the view and sends taps on the two gender
 * labels and the search icon to onClick, which picks gender 1 or 2 or opens SearchActivity.
 */
package com.melnelix.zhuoyuenovel.rankclassify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadSir
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.bookcase.ui.SearchActivity
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentClassifyBinding
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model.ClassifyViewModel
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback

class ClassifyFragment : BaseFragment<RankclassifyFragmentClassifyBinding, ClassifyViewModel>() {

    companion object {
        var sClassifyFragment: ClassifyFragment = ClassifyFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist first, because initLoadSir registers its root view with LoadSir.
        setDataBinding(R.layout.rankclassify_fragment_classify, inflater, container)
        initDataBindingViewModel(ClassifyViewModel::class.java)
        initLoadSir()
        // LoadSir has wrapped the root in its own layout, so that wrapper goes into the container,
        // not the binding root.
        return mViewModel?.mLoadService?.loadLayout
    }

    private fun initLoadSir() {
        // Loading is the state shown first. The lambda runs when a shown callback view, such as
        // the error view, is tapped, and it fetches the data again.
        val loadsir: LoadSir = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
        mViewModel.mLoadService = (
            loadsir.register(mDataBinding.root) {
            mViewModel.getClassify()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.initView()
        mDataBinding.tvBoy.setOnClickListener(this)
        mDataBinding.tvGirl.setOnClickListener(this)
        mDataBinding.ivSearch.setOnClickListener(this)
    }

    override fun clickView(v: View) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivSearch -> {
                enterActivity(requireContext(),SearchActivity::class.java)
            }
            R.id.tvBoy -> {
                mViewModel.chooseGender(1)
            }
            R.id.tvGirl -> {
                mViewModel.chooseGender(2)
            }
        }
    }

}
