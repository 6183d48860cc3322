/*
 * Shows a paged ranking board for one id. initView requests page 1 through RankContentModel,
 * builds the list, and wires pull-to-refresh and load-more to further requests, which all share
 * mPage. Each reply comes back through success, which ends any refresh or load-more in progress,
 * decodes the payload and appends the books. An empty page marks the end of the board.
 */
package com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.databinding.RankclassifyActivityRankAllBookBinding
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.rankclassify.adapter.RankAllBookAdapter
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankBookResponse
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.model.RankContentModel
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import java.lang.reflect.Type

class RankAllBookViewModel : BaseViewModel<RankclassifyActivityRankAllBookBinding>() {

    private lateinit var mRankAllBookAdapter: RankAllBookAdapter
    private val mModel = RankContentModel(this)

    /**
     * Page of the next request. Refresh resets it to 1 and each load-more adds one, so after two
     * load-mores page 3 is requested.
     */
    private var mPage = 1

    fun initView(id: Int) {
        mModel.getRankBook(id, mPage)
        mRankAllBookAdapter = RankAllBookAdapter(mContext)
        setVerticalLinearRecyclerView(mDataBinding.rvRankBook, mContext, mRankAllBookAdapter)
        mRankAllBookAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RankBookResponse>{
            override fun onItemClick(item: RankBookResponse, position: Int) {
                val intent = Intent(mContext,BookDetailsActivity::class.java)
                intent.putExtra("BOOK_ID",item.book_id)
                mContext.startActivity(intent)
            }
        })
        // Keeps the footer showing under the last item once finishLoadMoreWithNoMoreData has been
        // called.
        mDataBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        mDataBinding.refreshLayout.setOnRefreshListener {
            // Emptying the list before the page-1 request stops success from appending the new
            // page 1 onto the old pages.
            mRankAllBookAdapter.dataList.clear()
            mRankAllBookAdapter.notifyDataSetChanged()
            mPage = 1
            mModel.getRankBook(id, mPage)
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            mPage++
            mModel.getRankBook(id, mPage)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Both finish calls run on every reply, since success cannot tell whether a refresh or a
        // load-more asked for it.
        mDataBinding.refreshLayout.finishRefresh()
        mDataBinding.refreshLayout.finishLoadMore()
        when (json.responseName) {
            "getRankBook" -> {
                val decodedJson = Des3Util.decode((json as Des3Bean).data)
                val type: Type = object : TypeToken<List<RankBookResponse>>() {}.type
                val list = Gson().fromJson<List<RankBookResponse>>(decodedJson, type)
                // A null or empty page ends loading, and the adapter keeps the books it already
                // has.
                if (list == null || list.isEmpty()) {
                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mRankAllBookAdapter.dataList.addAll(list)
                    mRankAllBookAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
