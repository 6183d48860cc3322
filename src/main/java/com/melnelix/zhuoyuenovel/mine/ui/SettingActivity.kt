/*
 * Settings screen whose taps go to SettingViewModel: the clear-cache and configuration rows, a
 * logout button that opens LoginActivity, and a second button that shows the logout popup window.
 * onCreate binds the layout before it touches mViewModel or mDataBinding. It then registers five
 * views as click targets and installs the id-to-action dispatcher in click(). onResume pads the
 * title for the status bar once per instance.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.MineActivitySettingBinding
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.SettingViewModel
import com.melnelix.zhuoyuenovel.start.ui.LoginActivity
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

/**
 * 设置页面
 */
class SettingActivity : BaseActivity<MineActivitySettingBinding, SettingViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(
            SettingViewModel::class.java,
            R.layout.mine_activity_setting
        )
        mViewModel.initView()
        mDataBinding.commonTitle.ivBack.setOnClickListener(this)
        mDataBinding.clInfo5.setOnClickListener(this)
        mDataBinding.clInfo6.setOnClickListener(this)
        mDataBinding.tvLogout.setOnClickListener(this)
        mDataBinding.tvLogoutUser.setOnClickListener(this)

        mDataBinding.commonTitle.tvTitleCenter.text = "设置"
        click()
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume, so coming back from LoginActivity does not pad the title
        // a second time.
        if (!isStatusBarHeight) {
            setStatusBarHeight(mDataBinding.commonTitle.tvTitleCenter)
            isStatusBarHeight = true
        }
    }

    private fun click() {
        iOnClick = object : IBaseOnClick {
            override fun clickView(v: View) {
                when (v.id) {
                    R.id.ivBack -> {
                        finish()
                    }
                    R.id.clInfo5 -> { //清除缓存
                        mViewModel.showClearCacheDialog()
                    }
                    R.id.clInfo6 -> mViewModel.showConfiguration()

                    // Starts LoginActivity without finishing this screen, so back returns here;
                    // this class clears no session state.
                    R.id.tvLogout -> {
                        enterActivity(this@SettingActivity, LoginActivity::class.java)
                    }

                    R.id.tvLogoutUser -> {//注销登录
                        mViewModel.showLogoutPopupWindow()
                    }
                }
            }
        }
    }

}
