/*
 * Shows the launch screen by binding its layout and view model and handing setup to the view
 * model's initView.
 */
package com.melnelix.zhuoyuenovel.start.ui

import android.os.Bundle

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.databinding.StartActivityStartPageBinding
import com.melnelix.zhuoyuenovel.start.mvvm.view_model.StartViewModel

/**
 * 功能:启动页
 */
class StartActivity : BaseActivity<StartActivityStartPageBinding, StartViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(StartViewModel::class.java, R.layout.start_activity_start_page)
        mViewModel.initView()
    }
}
