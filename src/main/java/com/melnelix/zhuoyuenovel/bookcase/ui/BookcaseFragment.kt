/*
 * Bookcase tab screen: onCreateView inflates the layout and builds the BookcaseViewModel, then
 * onActivityCreated initializes the view model and registers the fragment as click listener on the
 * search bar, editor, cover, history and box views. clickView routes each of those clicks either
 * straight into SearchActivity or HistoryActivity, or to a view model action. The companion object
 * holds a shared book list and one fragment instance, and onDestroy records a destroy flag in
 * shared preferences.
 */
package com.melnelix.zhuoyuenovel.bookcase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model.BookcaseViewModel
import com.melnelix.zhuoyuenovel.databinding.BookcaseFragmentBookcaseBinding
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.setStatusBarHeight

class BookcaseFragment : BaseFragment<BookcaseFragmentBookcaseBinding,BookcaseViewModel>() {

    companion object{
        /**
         * Lives in the companion object, so every reader of BookcaseFragment.sAllBookcaseEntity
         * sees the same list.
         */
        var sAllBookcaseEntity : MutableList<BookcaseBean> = arrayListOf()
        /**
         * Created once, when the companion object is first initialized, and kept for the life of
         * the process.
         */
        var sBookcaseFragment = BookcaseFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.bookcase_fragment_bookcase, inflater!!, container)
        initDataBindingViewModel(BookcaseViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreateView, because mViewModel and mDataBinding are only set
        // up there.
        mViewModel.initView()
        // Passing this requires BaseFragment to implement View.OnClickListener.
        mDataBinding.ivEditor.setOnClickListener (this)
        mDataBinding.ivCover.setOnClickListener (this)
        mDataBinding.ivHistory.setOnClickListener (this)
        mDataBinding.clSearch.setOnClickListener (this)
        mDataBinding.clBox.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The isStatusBarHeight flag keeps the status bar adjustment from repeating on every later
        // resume.
        if (!isStatusBarHeight){
            setStatusBarHeight(mDataBinding.clSearch)
            isStatusBarHeight = true
        }
    }

    fun changeBookcaseRecommend(){
        mViewModel.changeBookcaseRecommend()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stores the integer 1 under APP_IS_DESTROY each time this fragment is destroyed.
        SharedPreferencesTool.putSharedPreferences("APP_IS_DESTROY",1)
    }

    /**
     * Ids not listed fall through the when and are ignored.
     */
    override fun clickView(v: View) {
        when(v.id){
            R.id.clSearch ->  enterActivity(requireContext(),SearchActivity::class.java)
            com.tool.quweitxtxs.R.id.ivEditor -> mViewModel.toEditBookcaseActivity()
            R.id.ivCover -> mViewModel.listChange()
            R.id.ivHistory -> enterActivity(requireContext(),HistoryActivity::class.java)
            R.id.clBox -> mViewModel.toBookDetailsActivity()
        }
    }

}
