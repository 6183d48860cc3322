/*
 * Profile tab: it builds its data binding and MineViewModel when the view is created, lets the
 * view model set up the view once the activity exists, and opens the VIP or login screen on click.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.databinding.MineFragmentMineBinding
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.MineViewModel
import com.melnelix.zhuoyuenovel.start.ui.LoginActivity
import com.melnelix.zhuoyuenovel.utils.enterActivity

class MineFragment : BaseFragment<MineFragmentMineBinding, MineViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets mDataBinding, whose root is returned below.
        setDataBinding(R.layout.mine_fragment_mine, inflater, container)
        initDataBindingViewModel(MineViewModel::class.java)
        return mDataBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.initView()
        // The fragment itself is the listener; clickView maps these two ids to the screens they
        // open.
        mDataBinding!!.ivVipBanner.setOnClickListener(this)
        mDataBinding!!.tvLogin.setOnClickListener(this)
    }

    override fun clickView(v: View) {
        when (v.id) {
            R.id.ivVipBanner -> enterActivity(requireContext(), VipActivity::class.java)
            R.id.tvLogin -> enterActivity(requireContext(), LoginActivity::class.java)
        }
    }

    companion object{
        /**
         * One instance is created with the companion and shared by every caller, so the same
         * fragment object is reused.
         */
        var sMineFragment: MineFragment =MineFragment()
    }


}
