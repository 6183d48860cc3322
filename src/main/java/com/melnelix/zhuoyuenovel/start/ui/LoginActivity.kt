/*
 * Hosts the login screen. It sets up its view model and layout, and each tappable view passes the
 * activity itself as its listener. The iOnClick handler set in click() then maps the view id to an
 * action: requesting a code, clearing the phone field, logging in, toggling agreement, opening an
 * agreement page or closing.
 */
package com.melnelix.zhuoyuenovel.start.ui

import android.os.Bundle

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.StartActivityLoginBinding
import com.melnelix.zhuoyuenovel.start.mvvm.view_model.LoginViewModel
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

/**
 * 功能:登录页
 */
class LoginActivity : BaseActivity<StartActivityLoginBinding, LoginViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lines after this use mViewModel and mDataBinding, so this call, given the view model
        // class and layout, has to come first.
        initDataBindingViewModel(LoginViewModel::class.java, R.layout.start_activity_login)
        mViewModel.initView()
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.tvCodeLogin.setOnClickListener(this)
        mDataBinding.ivClearText.setOnClickListener(this)
        mDataBinding.tvGetCode.setOnClickListener(this)
        mDataBinding.tvProtocol1.setOnClickListener(this)
        mDataBinding.tvProtocol2.setOnClickListener(this)
        mDataBinding.tvProtocol4.setOnClickListener(this)
        click()
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the status bar offset on ivBack apply only on the first resume, so it is
        // not added again when the screen comes back to the front.
        if (!isStatusBarHeight) {
            setStatusBarHeight(mDataBinding.ivBack)
            isStatusBarHeight = true
        }
    }

    private fun click() {
        iOnClick = IBaseOnClick {
            when (it.id) {
                R.id.tvGetCode -> mViewModel.getVerificationCode()
                R.id.ivClearText -> mDataBinding.etPhoneNumber.setText("")
                R.id.tvCodeLogin -> mViewModel.login()
                // Tapping this text flips the agree checkbox instead of opening a page.
                // tvProtocol2 opens agreement 0 and tvProtocol4 opens agreement 1.
                R.id.tvProtocol1 -> mDataBinding.cbAgree.isChecked = !mDataBinding.cbAgree.isChecked
                R.id.tvProtocol2 -> mViewModel.openAgreement(0)
                R.id.tvProtocol4 -> mViewModel.openAgreement(1)
                com.tool.quweitxtxs.R.id.ivBack -> finish()
            }
        }
    }
}
