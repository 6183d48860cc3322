/*
 * Screen for binding a phone number: it sets up its data binding with a BindPhoneViewModel, sends
 * clicks on back, clear, get-code and bind to the activity, and passes each one on to the view
 * model.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import android.view.View

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.MineActivityPhoneBindBinding
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.BindPhoneViewModel

class BindPhoneActivity : BaseActivity<MineActivityPhoneBindBinding, BindPhoneViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the listener lines, because it sets mDataBinding and mViewModel,
        // which the !! accesses and the click handler read.
        initDataBindingViewModel(BindPhoneViewModel::class.java, R.layout.mine_activity_phone_bind)
        mDataBinding!!.ivBack.setOnClickListener(this)
        mDataBinding!!.tvGetCode.setOnClickListener(this)
        mDataBinding!!.tvPhoneBind.setOnClickListener(this)
        mDataBinding!!.ivClearText.setOnClickListener(this)
        click()
    }

    /**
     * Stores a handler in iOnClick that maps each view id either to finishing the screen or to a
     * view model call.
     */
    private fun click() {
        iOnClick = object : IBaseOnClick {
            override fun clickView(v: View) {
                when (v.id) {
                    R.id.ivBack -> finish()
                    R.id.ivClearText -> mViewModel.clearPhone()
                    R.id.tvGetCode -> mViewModel.getVerificationCode()
                    R.id.tvPhoneBind -> mViewModel.bind()
                }
            }
        }
    }
}
