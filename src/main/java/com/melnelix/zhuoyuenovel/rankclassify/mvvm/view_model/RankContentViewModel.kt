/*
 * Shows one ranking board as a three-book podium above a list of the remaining books. getRankBook
 * requests page 1, builds the list adapter with a guarded click that opens book details, and
 * registers this object with EventBus. success then decodes the reply, fills the podium from the
 * first three books and hands any others to the adapter. A RankPositionEvent scrolls the board
 * back to the top, and onCleared unregisters from EventBus, pairing with the registration in
 * getRankBook.
 */
package com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentRankContentBinding
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.rankclassify.adapter.RankBookAdapter
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankBookResponse
import com.melnelix.zhuoyuenovel.rankclassify.event.RankPositionEvent
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.model.RankContentModel
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.isClick
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import java.lang.reflect.Type
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankContentViewModel : BaseViewModel<RankclassifyFragmentRankContentBinding>() {

    private lateinit var mRankBookAdapter: RankBookAdapter
    private val mModel = RankContentModel(this)

    /**
     * Nothing in this class changes the page, so every request asks for page 1.
     */
    private var mPage = 1

    fun getRankBook(id: Int) {
        mModel.getRankBook(id, mPage)
        mRankBookAdapter = RankBookAdapter(mContext)
        setVerticalLinearRecyclerView(mDataBinding.rvRank, mContext, mRankBookAdapter)
        mRankBookAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RankBookResponse>{
            override fun onItemClick(item: RankBookResponse, position: Int) {
                // Details open only when isClick() returns true; otherwise the tap is ignored.
                if (isClick()){
                    toBookDetailsActivity(item.book_id)
                }
            }
        })
        eventBusRegister(this)
    }

    /**
     * Passes the id under the "BOOK_ID" extra, the same key that RankAllBookViewModel uses when it
     * opens details.
     */
    fun toBookDetailsActivity(book_id: String) {
        val intent = Intent(mContext, BookDetailsActivity::class.java)
        intent.putExtra("BOOK_ID", book_id)
        mContext.startActivity(intent)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getRankBook" -> {
                val decodedJson = Des3Util.decode((json as Des3Bean).data)
                val type: Type = object : TypeToken<List<RankBookResponse>>() {}.type
                // Parsed as a MutableList so that the podium entries can be removed in place
                // before the rest go to the adapter.
                val list = Gson().fromJson<MutableList<RankBookResponse>>(decodedJson, type)
                if (!list.isNullOrEmpty()) {
                    // The first three books fill the podium slots; the rest go to the list
                    val bean = list[0]
                    // The top book fills the slot-2 views, the second book fills slot 1 and the
                    // third fills slot 3.
                    GlideUtil.loadImage(bean.book_cover, mDataBinding.ivImg2)
                    mDataBinding.tvBookName2.text = bean.book_name
                    mDataBinding.tvBookAuthor2.text = bean.author_name
                    mDataBinding.ivImg2.tag = bean.book_id

                    // A board of one or two books leaves the other podium slots as they are.
                    if (list.size > 1) {
                        val bean2 = list[1]
                        GlideUtil.loadImage(bean2.book_cover, mDataBinding.ivImg1)
                        mDataBinding.tvBookName1.text = bean2.book_name
                        mDataBinding.tvBookAuthor1.text = bean2.author_name
                        mDataBinding.ivImg1.tag = bean2.book_id
                    }

                    if (list.size > 2) {
                        val bean3 = list[2]
                        GlideUtil.loadImage(bean3.book_cover, mDataBinding.ivImg3)
                        mDataBinding.tvBookName3.text = bean3.book_name
                        mDataBinding.tvBookAuthor3.text = bean3.author_name
                        mDataBinding.ivImg3.tag = bean3.book_id
                    }
                    // The podium books, at most the first three, are dropped; with six books the
                    // adapter gets the last three.
                    list.subList(0, minOf(3, list.size)).clear()
                    // With three or fewer books the adapter receives an empty list. With five
                    // books it gets the fourth and fifth.
                    mRankBookAdapter.setData(list)
                }
            }
        }
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers the event on the main thread, where the scroll view
     * can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRankPositionEvent(event: RankPositionEvent) {
        // With FOCUS_UP, fullScroll moves to the top of the scroll view.
        mDataBinding.nestedScrollView.fullScroll(View.FOCUS_UP)
    }

    override fun onCleared() {
        super.onCleared()
        // After this call, RankPositionEvents are no longer delivered to this view model.
        eventBusUnRegister(this)
    }
}
