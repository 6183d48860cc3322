/*
 * Shows one channel's column: the "CHAN_ID" extra goes to ColumnViewModel.initView, the
 * "CHAN_NAME" extra becomes the centered title, and the back icon closes the activity.
 */
package com.melnelix.zhuoyuenovel.library.ui

import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.databinding.LibraryActivityColumnBinding
import com.melnelix.zhuoyuenovel.library.mvvm.view_model.ColumnViewModel

class ColumnActivity : BaseActivity<LibraryActivityColumnBinding, ColumnViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(ColumnViewModel::class.java, R.layout.library_activity_column)
        // Both extras are read as nullable strings, so a missing extra reaches the view model or
        // the title as null.
        val chanId = intent.getStringExtra("CHAN_ID")
        val chanName = intent.getStringExtra("CHAN_NAME")
        mViewModel!!.initView(chanId)
        mDataBinding!!.commonTitle.tvTitleCenter.text = chanName
        mDataBinding!!.commonTitle.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
    }
}
