/*
 * Book cache screen: it sets up its binding and NovelCacheViewModel, asks the view model to build
 * the view, and titles the bar. It also wires back to finish and the gray end text to clear every
 * cached novel.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.os.Bundle
import android.view.View

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.databinding.MineActivityNovelCacheBinding
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.NovelCacheViewModel

class NovelCacheActivity : BaseActivity<MineActivityNovelCacheBinding, NovelCacheViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(NovelCacheViewModel::class.java, R.layout.mine_activity_novel_cache)
        // Needs mViewModel, so it follows initDataBindingViewModel.
        mViewModel.initView()

        mDataBinding!!.commonTitle.tvTitleCenter.text = "书籍缓存"
        mDataBinding!!.commonTitle.tvTitleEndGray.text = "清空"
        mDataBinding!!.commonTitle.ivBack.setOnClickListener(object: View.OnClickListener{
            override
            fun onClick(v: View?) {
                finish()
            }
        })
        mDataBinding!!.commonTitle.tvTitleEndGray.setOnClickListener(object: View.OnClickListener{
            override
            fun onClick(v: View?) {
                // Deletes all cache entries at once, with no confirmation step here.
                mViewModel.deleteAllNovelCacheEntity()
            }
        })
    }

}
