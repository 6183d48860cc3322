/*
 * Shows the personal-information screen and sends its taps to PersonalInformationViewModel. The
 * first row opens the modify dialog and the second opens the gender dialog. The third row opens
 * BindPhoneActivity, the avatar starts picture selection, and back finishes the screen. onCreate
 * binds the layout, registers the activity as click listener on those views and installs the
 * id-to-action dispatcher in click(). onResume pads the title for the status bar once, and
 * onActivityResult hands a successful picture selection back to the view model.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.MineActivityPersonalInformationBinding
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.PersonalInformationViewModel
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

class PersonalInformationActivity :
    BaseActivity<MineActivityPersonalInformationBinding, PersonalInformationViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModel and mDataBinding are used only after this call, which receives the view-model
        // class and the layout to bind.
        initDataBindingViewModel(
            PersonalInformationViewModel::class.java,
            R.layout.mine_activity_personal_information
        )
        mViewModel.initView()
        mDataBinding.commonTitle.ivBack.setOnClickListener(this)
        mDataBinding.commonTitle.tvTitleCenter.text = "个人信息"
        mDataBinding.clInfo1.setOnClickListener(this)
        mDataBinding.clInfo2.setOnClickListener(this)
        mDataBinding.clInfo3.setOnClickListener(this)
        mDataBinding.ivAvatar.setOnClickListener(this)
        click()
    }

    override fun onResume() {
        super.onResume()
        // The flag keeps the status-bar padding from being applied again on every later resume of
        // the same instance.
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
                    R.id.clInfo1 -> {
                        mViewModel.showModifyDialog()
                    }
                    R.id.clInfo2 -> {
                        mViewModel.showGenderDialog()
                    }
                    R.id.clInfo3 -> {
                        enterActivity(this@PersonalInformationActivity, BindPhoneActivity::class.java)
                    }
                    R.id.ivAvatar -> {
                        mViewModel.pictureSelector()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; on success data may still be null and is passed
        // to selectResult as is.
        if (resultCode == RESULT_OK) {
            // request code of the picture selector
            if (requestCode == 188) {
                mViewModel.selectResult(data)
            }
        }
    }
}
