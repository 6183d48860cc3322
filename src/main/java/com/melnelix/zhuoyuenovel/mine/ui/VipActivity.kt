/*
 * VIP screen. onCreate binds the layout and registers the back button, the pay button and three
 * tip texts as click targets, then click() maps them to VipViewModel calls. The pay button calls
 * payOrder, and each tip text calls openAgreement with its own argument. onResume pads tvTitle for
 * the status bar once per instance.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.MineActivityVipBinding
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.VipViewModel
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

/**
 * Vip页面
 */
class VipActivity : BaseActivity<MineActivityVipBinding, VipViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(
            VipViewModel::class.java,
            R.layout.mine_activity_vip
        )
        mViewModel.initView()
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.tvPay.setOnClickListener(this)
        mDataBinding.tvTipContent3.setOnClickListener(this)
        mDataBinding.tvTipContent4.setOnClickListener(this)
        mDataBinding.tvTipContent5.setOnClickListener(this)
        click()
    }

    override fun onResume() {
        super.onResume()
        if (!isStatusBarHeight) {
            setStatusBarHeight(mDataBinding.tvTitle)
            isStatusBarHeight = true
        }
    }

    private fun click() {
        iOnClick = object : IBaseOnClick {
            override fun clickView(v: View) {
                // The tip views map to openAgreement arguments out of view order: tvTipContent3
                // passes 1, tvTipContent4 passes 0 and tvTipContent5 passes 2. Keep this mapping
                // if the views are reordered.
                when (v.id) {
                    R.id.ivBack -> finish()
                    //支付订单
                    R.id.tvPay -> mViewModel.payOrder()
                    R.id.tvTipContent3 -> mViewModel.openAgreement(1)
                    R.id.tvTipContent4 -> mViewModel.openAgreement(0)
                    R.id.tvTipContent5 -> mViewModel.openAgreement(2)
                }
            }
        }
    }


}
