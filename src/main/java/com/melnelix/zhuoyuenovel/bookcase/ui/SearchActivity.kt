/*
 * Search screen for the bookcase: onCreate builds the SearchViewModel and binding, then feeds the
 * edit box to it in two ways. Each text change goes through onTextChanged to searchChanged, with
 * the new text and the inserted count, and the keyboard search action runs searchResult. The close
 * and cancel views take this activity as listener, and click() maps them to clearText and
 * cancelOrSearch through iOnClick.
 */
package com.melnelix.zhuoyuenovel.bookcase.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.base.IBaseOnClick
import com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model.SearchViewModel
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivitySearchBinding
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

class SearchActivity : BaseActivity<BookcaseActivitySearchBinding,SearchViewModel>() ,TextWatcher{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(SearchViewModel::class.java, R.layout.bookcase_activity_search)
        mViewModel.initView()
        // The activity itself is the TextWatcher, and only onTextChanged does work; the before and
        // after callbacks are empty.
        mDataBinding.etSearch.addTextChangedListener(this)
        mDataBinding.etSearch.setOnEditorActionListener { textView, actionCode, keyEvent ->
            if (actionCode == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.searchResult()
                return@setOnEditorActionListener true
            }
            false
        }
        mDataBinding.ivClose.setOnClickListener (this)
        mDataBinding.tvCancel.setOnClickListener(this)
        click()
    }

    override fun onResume() {
        super.onResume()
        if (!isStatusBarHeight){
            setStatusBarHeight(mDataBinding.clSearch)
            isStatusBarHeight = true
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Here count is the number of characters just inserted, so a pure deletion gives 0;
     * searchChanged goes by the text itself, which is left after a deletion.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        mViewModel.searchChanged(s.toString(),count)
    }

    private fun click(){
        iOnClick = object : IBaseOnClick{
            override fun clickView(v: View) {
                when(v.id){
                    R.id.ivClose -> mViewModel.clearText()
                    R.id.tvCancel -> mViewModel.cancelOrSearch()
                }
            }
        }
    }
}
