/*
 * Shows a paged list of books for one channel. initView stores the channel id, requests the first
 * page through ColumnModel, and sets up the adapter, item clicks and the refresh layout's
 * pull-to-refresh and load-more listeners. Replies come back through success, keyed by
 * responseName. A page reply copies each entry into a BookDTO for ColumnAdapter and closes both
 * refresh indicators. mPage and mRequestedPage separate the page being fetched from the page last
 * shown, and a book-detail reply appends a single book.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.view_model

import android.content.Intent
import com.google.gson.Gson
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.databinding.LibraryActivityColumnBinding
import com.melnelix.zhuoyuenovel.library.adapter.ColumnAdapter
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelMoreListResponse
import com.melnelix.zhuoyuenovel.library.mvvm.model.ColumnModel
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView

//noinspection ALL
class ColumnViewModel : BaseViewModel<LibraryActivityColumnBinding>() {
    private val mModel = ColumnModel(this)
    private lateinit var mColumnAdapter: ColumnAdapter

    /**
     * Page number of the page last loaded; 1 means the response replaces the list instead of extending
     * it.
     */
    private var mPage = 1
    /**
     * Page of the request in flight; it is copied into mPage only on success. For example, with
     * mPage 2, load-more sets this to 3, and a failure leaves mPage at 2.
     */
    private var mRequestedPage = 1
    /**
     * Kept so the refresh and load-more listeners reuse the channel id passed to initView.
     */
    private var mChanId = ""

    fun initView(chan_id : String){
        mChanId = chan_id
        // mPage is still 1 here, so the reply is treated as a first page.
        mModel.getChannelMoreList(chan_id,mPage)


        // Keeps the footer following the content after finishLoadMoreWithNoMoreData has been
        // called in success.
        mDataBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        mColumnAdapter = ColumnAdapter(mContext)
        mColumnAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ChannelListResponse.ChanDTO.BookDTO> {
            override fun onItemClick(item: ChannelListResponse.ChanDTO.BookDTO, position: Int) {
                val intent = Intent(mContext, BookDetailsActivity::class.java)
                // The clicked book's id reaches BookDetailsActivity under the "BOOK_ID" extra key.
                intent.putExtra("BOOK_ID",item.book_id)
                mContext.startActivity(intent)
            }

        })
        mDataBinding.rvColumn.setVerticalLinearRecyclerView(mContext,mColumnAdapter)

        mDataBinding.refreshLayout.setOnRefreshListener {
            // Resetting both counters makes success treat the reply as page 1 and clear the list.
            mPage = 1
            mRequestedPage = 1
            mModel.getChannelMoreList(mChanId,mPage)
        }
        // The page is only advanced when the response arrives, so a failed load-more is retried
        // with the same page.
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            mRequestedPage = mPage + 1
            mModel.getChannelMoreList(mChanId,mRequestedPage)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when(json.responseName){
            "getChannelMoreList" -> {
                // Committing the page before the branch below is what lets the mPage == 1 check
                // decide whether to clear.
                mPage = mRequestedPage
                // Both finish calls run, so whichever gesture started the request gets its
                // indicator closed.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val list = (json as ChannelMoreListResponse).data
                if (!list.isNullOrEmpty()){
                    // the first page replaces whatever was shown before a refresh
                    if (mPage == 1) {
                        mColumnAdapter.dataList.clear()
                    }
                    for (bean in list) {
                        // The adapter holds ChannelListResponse BookDTO items, so each more-list
                        // entry is copied field by field into that type.
                        val book = ChannelListResponse.ChanDTO.BookDTO()
                        book.book_id = bean.book_id
                        book.book_name = bean.book_name
                        book.book_brief = bean.book_brief
                        book.author_name = bean.author_name
                        book.book_cover = bean.book_cover
                        book.category_name = bean.category_name
                        book.book_is_action = bean.book_is_action
                        mColumnAdapter.dataList.add(book)
                    }
                    mColumnAdapter.notifyDataSetChanged()
                }else{
                    // A null or empty page marks the end of the data. On a refresh that returns
                    // nothing, the old items stay shown, because the clear only runs in the
                    // non-empty branch.
                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            "getBookDetail" -> {
                // The Des3Bean data string is passed through Des3Util.decode, and the result is
                // parsed with Gson as BookDetailsResponse.
                val data = (json as Des3Bean).data
                if (!data.isNullOrEmpty()) {
                    val decode = Des3Util.decode(data)
                    val chanDTO = Gson().fromJson<BookDetailsResponse>(decode, BookDetailsResponse::class.java).result
                    if (chanDTO!=null){
                        val dto = ChannelListResponse.ChanDTO.BookDTO()
                        dto.book_id = chanDTO.book_id
                        dto.book_name = chanDTO.book_name
                        dto.book_brief = chanDTO.book_brief
                        dto.author_name = chanDTO.author_name
                        dto.book_cover = chanDTO.book_cover
                        dto.category_name = chanDTO.category_name
                        dto.book_is_action = chanDTO.book_is_action
                        // The book is appended after the current items, and neither page counter
                        // changes.
                        mColumnAdapter.dataList.add(dto)
                        mColumnAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
