/*
 * Hosts the main tabs in a ViewPager filled by MyPagerAdapter and keeps the tab bar on the same
 * index as the selected page. The back key is taken over so that two presses within 2000 ms are
 * needed to leave the app. A successful return from the app-install request starts the install
 * through the view model's update helper, and every resume asks the view model for copy content.
 */
package com.melnelix.zhuoyuenovel.start.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.viewpager.widget.ViewPager

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.databinding.ActivityMainBinding
import com.melnelix.zhuoyuenovel.start.adapter.MyPagerAdapter
import com.melnelix.zhuoyuenovel.start.mvvm.view_model.MainViewModel
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.update.UpdatePopupWindow

/**
 * 功能:首页
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), ViewPager.OnPageChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(MainViewModel::class.java, R.layout.activity_main)
        mViewModel.initView()
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mDataBinding.viewPager.offscreenPageLimit = 4
        mDataBinding.viewPager.setScroll(false)
        mDataBinding.viewPager.addOnPageChangeListener(this)
        mDataBinding.viewPager.adapter = MyPagerAdapter(supportFragmentManager)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Only positions 0 to 2 move the tab bar. Any other position leaves the current tab as it
        // was.
        when (position) {
            0 -> mDataBinding.commonTabLayout.currentTab = 0
            1 -> mDataBinding.commonTabLayout.currentTab = 1
            2 -> mDataBinding.commonTabLayout.currentTab = 2
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private var clickTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here and handled by exit(). All other keys go to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun exit() {
        // clickTime starts at 0, so the first press always shows the toast. For example, a second
        // press 1500 ms later finishes the activity, but one 2500 ms later shows the toast again
        // and restarts the window.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtil.showShort("再按一次后退键退出程序")
            clickTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The install goes ahead only for the install request code with RESULT_OK. Any other
        // result does nothing here.
        if (requestCode == UpdatePopupWindow.REQUEST_CODE_APP_INSTALL && resultCode == Activity.RESULT_OK) {
            mViewModel.updateUtil.installApp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        mViewModel.getCopyContent()
    }
}
