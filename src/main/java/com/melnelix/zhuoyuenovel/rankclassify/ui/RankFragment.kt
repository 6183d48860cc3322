/*
 * Shows the ranking screen. A LoadSir shell shows loading first and calls getRankClassify on
 * reload. onActivityCreated gives the view model the child fragment manager, sets up the view, and
 * wires the two gender labels to chooseGender with 1 and 2.
 */
package com.melnelix.zhuoyuenovel.rankclassify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadSir
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentRankBinding
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model.RankViewModel
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback

class RankFragment : BaseFragment<RankclassifyFragmentRankBinding, RankViewModel>() {

    companion object {
        var sRankFragment: RankFragment = RankFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.rankclassify_fragment_rank, inflater, container)
        initDataBindingViewModel(RankViewModel::class.java)
        // This runs after initDataBindingViewModel because it stores the LoadService on
        // mViewModel.
        initLoadSir()
        // Returns LoadSir's wrapper around the root, not the root itself.
        return mViewModel?.mLoadService?.loadLayout
    }

    private fun initLoadSir() {
        val loadsir: LoadSir = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
        mViewModel.mLoadService = (
            loadsir.register(mDataBinding.root) {
                mViewModel.getRankClassify()
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the child fragment manager, any fragment the view model adds becomes a child of
        // this fragment and shares its lifecycle.
        mViewModel.mFragmentManager = childFragmentManager
        mViewModel.initView()
        mDataBinding.tvBoy.setOnClickListener(this)
        mDataBinding.tvGirl.setOnClickListener(this)
    }

    override fun clickView(v: View) {
        when (v.id) {
            R.id.tvBoy -> {
                mViewModel.chooseGender(1)
            }
            R.id.tvGirl -> {
                mViewModel.chooseGender(2)
            }
        }
    }

}
