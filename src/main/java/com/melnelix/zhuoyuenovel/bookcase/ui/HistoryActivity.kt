/*
 * Reading history screen: onCreate builds the HistoryViewModel and binding, titles the page and
 * labels the gray end text as the clear action. Unlike the other bookcase screens, it wires clicks
 * with plain anonymous View.OnClickListener objects. Back calls finish directly, and the clear
 * label calls deleteAllReadHistory with no confirmation step in this class.
 */
package com.melnelix.zhuoyuenovel.bookcase.ui

import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model.HistoryViewModel
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivityHistoryBinding
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

class HistoryActivity : BaseActivity<BookcaseActivityHistoryBinding,HistoryViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(HistoryViewModel::class.java, R.layout.bookcase_activity_history)
        mViewModel.initView()
        mDataBinding.commonTitle.tvTitleCenter.text = "阅读历史"
        mDataBinding.commonTitle.tvTitleEndGray.text = "清空"
        mDataBinding.commonTitle.ivBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        mDataBinding.commonTitle.tvTitleEndGray.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                mViewModel.deleteAllReadHistory()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The flag limits the status bar adjustment of the title to the first resume.
        if (!isStatusBarHeight){
            setStatusBarHeight(mDataBinding.commonTitle.tvTitleCenter)
            isStatusBarHeight = true
        }
    }
}
