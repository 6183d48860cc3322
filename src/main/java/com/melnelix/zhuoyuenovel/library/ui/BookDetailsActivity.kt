/*
 * Shows one book's details for the id in the "BOOK_ID" extra and forwards taps to
 * BookDetailsViewModel. onCreate binds the layout and view model, passes the id on and registers
 * the activity itself as click listener on six views. click() then supplies the IBaseOnClick
 * handler, which picks an action by view id.
 */
package com.melnelix.zhuoyuenovel.library.ui

import android.os.Bundle
import android.view.View
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.databinding.LibraryActivityBookDetailsBinding
import com.melnelix.zhuoyuenovel.library.mvvm.view_model.BookDetailsViewModel
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

class BookDetailsActivity : BaseActivity<LibraryActivityBookDetailsBinding, BookDetailsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(BookDetailsViewModel::class.java, R.layout.library_activity_book_details)
        // getStringExtra yields null when the extra is missing, and that null is passed on
        // unchanged.
        mViewModel!!.initView(intent.getStringExtra("BOOK_ID"))
        mDataBinding!!.ivBack.setOnClickListener(this)
        mDataBinding!!.tvJoin.setOnClickListener(this)
        mDataBinding!!.tvRead.setOnClickListener(this)
        mDataBinding!!.tvChange.setOnClickListener(this)
        mDataBinding!!.ivChange.setOnClickListener(this)
        mDataBinding!!.tvBookDirectory2.setOnClickListener(this)
        click()
    }

    private fun click() {
        iOnClick = object : IBaseOnClick {
            override fun clickView(v: View) {
                when (v.id) {
                    R.id.ivBack -> finish()
                    R.id.tvChange, R.id.ivChange -> { mViewModel!!.getRecommend() }
                    R.id.tvBookDirectory2 -> { mViewModel!!.showChapterDialog() }
                    R.id.tvJoin -> {
                        // Joining happens only while the button text equals this exact literal;
                        // any other text makes the tap do nothing.
                        if (mDataBinding!!.tvJoin.text == "加入书架") {
                            mViewModel!!.joinBook()
                        }
                    }
                    R.id.tvRead -> mViewModel!!.startReadActivity()
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the status-bar adjustment run on the first resume only, not each time the
        // activity returns.
        if (!isStatusBarHeight) {
            setStatusBarHeight(mDataBinding!!.ivBack)
            isStatusBarHeight = true
        }
    }
}
