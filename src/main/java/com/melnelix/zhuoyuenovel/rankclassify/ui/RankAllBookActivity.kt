/*
 * Shows the full book list of one ranking. It reads the ranking id and title from the launching
 * intent, passes the id to the view model, shows the title, and closes when the back icon is
 * tapped.
 */
package com.melnelix.zhuoyuenovel.rankclassify.ui

import android.os.Bundle
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseActivity
import com.melnelix.zhuoyuenovel.databinding.RankclassifyActivityRankAllBookBinding
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model.RankAllBookViewModel

class RankAllBookActivity : BaseActivity<RankclassifyActivityRankAllBookBinding, RankAllBookViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(RankAllBookViewModel::class.java,R.layout.rankclassify_activity_rank_all_book)
        val rankId = intent.getStringExtra("RANK_ID")
        val rankName = intent.getStringExtra("RANK_NAME")
        // RANK_ID comes in as a string and must hold an integer, or this line throws.
        mViewModel.initView(rankId!!.toInt())
        mDataBinding.commonTitle.tvTitleCenter.text = rankName
        mDataBinding.commonTitle.ivBack.setOnClickListener {
            this.finish()
        }
    }
}
