/*
 * Shows the gender choice screen. It copies the "IS_START" extra into the view model before
 * initView, because initView reads it to choose its mode. Taps on the two pictures, the next
 * button and back are routed through iOnClick to the view model or to finish().
 */
package com.melnelix.zhuoyuenovel.start.ui

import android.os.Bundle

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.StartActivitySexSelectionBinding
import com.melnelix.zhuoyuenovel.start.mvvm.view_model.SexSelectionViewModel
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

/**
 * 功能:性别选择页面
 */
class SexSelectionActivity : BaseActivity<StartActivitySexSelectionBinding, SexSelectionViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(SexSelectionViewModel::class.java, R.layout.start_activity_sex_selection)
        // A missing extra defaults to false, which gives the pick-then-confirm mode with the next
        // group shown.
        mViewModel.isStart = intent.getBooleanExtra("IS_START", false)
        mViewModel.initView()
        mDataBinding.ivBoy.setOnClickListener(this)
        mDataBinding.ivGirl.setOnClickListener(this)
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.tvNext.setOnClickListener(this)
        click()
    }

    /**
     * As on the login screen, the flag applies the status bar offset to ivBack once only.
     */
    override fun onResume() {
        super.onResume()
        if (!isStatusBarHeight) {
            setStatusBarHeight(mDataBinding.ivBack)
            isStatusBarHeight = true
        }
    }

    private fun click() {
        iOnClick = IBaseOnClick {
            when (it.id) {
                R.id.ivBoy -> mViewModel.chooseBoy() //选择男
                R.id.ivGirl -> mViewModel.chooseGirl() //选择女
                R.id.tvNext -> mViewModel.confirm() //确认
                com.tool.quweitxtxs.R.id.ivBack -> finish()
            }
        }
    }
}
