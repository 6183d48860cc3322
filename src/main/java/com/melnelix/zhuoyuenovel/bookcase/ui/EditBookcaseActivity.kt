/*
 * Screen for editing the bookcase: onCreate builds the EditBookViewModel and binding, sets the
 * title, and registers this activity as listener on the back, select-all and delete views. click()
 * then installs an IBaseOnClick in iOnClick whose clickView maps those ids to finish or to view
 * model calls. onResume adjusts the title for the status bar once.
 */
package com.melnelix.zhuoyuenovel.bookcase.ui

import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model.EditBookViewModel
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivityEditBookcaseBinding
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

class EditBookcaseActivity : BaseActivity<BookcaseActivityEditBookcaseBinding,EditBookViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(EditBookViewModel::class.java, R.layout.bookcase_activity_edit_bookcase)
        mViewModel.initView()
        mDataBinding.commonTitle.tvTitleCenter.text = "编辑书架"
        mDataBinding.commonTitle.ivBack.setOnClickListener(this)
        mDataBinding.tvAllSelect.setOnClickListener(this)
        mDataBinding.tvDelete.setOnClickListener(this)
        // Called at the end of onCreate, after the listeners are registered, so iOnClick is set
        // before the screen takes input.
        click()
    }

    override fun onResume() {
        super.onResume()
        if (!isStatusBarHeight){
            setStatusBarHeight(mDataBinding.commonTitle.tvTitleCenter)
            isStatusBarHeight = true
        }
    }

    private fun click(){
        iOnClick = object : IBaseOnClick {
            override fun clickView(v: View) {
                // Only the three ids registered in onCreate are matched; any other id does
                // nothing.
                when(v.id){
                    com.tool.quweitxtxs.R.id.ivBack -> finish()
                    R.id.tvAllSelect -> mViewModel.allSelect()
                    R.id.tvDelete -> mViewModel.deleteBook()
                }
            }
        }
    }

}
