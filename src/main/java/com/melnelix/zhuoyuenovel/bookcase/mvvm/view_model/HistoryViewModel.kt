/*
 * Drives the reading-history screen. initView registers for events, wires the list adapter and
 * loads every history row from the database, filling each row's chapter name from its book record.
 * setCollectList then flags rows whose book is on the bookcase and hands them to the adapter in
 * reversed order. deleteAllReadHistory asks for confirmation before wiping the table, and tapping
 * a row opens ReadActivity. initView must run first, because it sets the adapter and DAOs that the
 * other methods use.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model

import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.adapter.ReadHistoryAdapter
import com.melnelix.zhuoyuenovel.bookcase.event.ReadJoinBookEvent
import com.melnelix.zhuoyuenovel.bookcase.mvvm.model.HistoryModel
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivityHistoryBinding
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.room.ReadHistoryBean
import com.melnelix.zhuoyuenovel.room.ReadHistoryDao
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryViewModel : BaseViewModel<BookcaseActivityHistoryBinding>() {

    /**
     * Created with this view model as its argument; no other member here calls it.
     */
    private val mModel = HistoryModel(this)

    private lateinit var mReadHistoryAdapter: ReadHistoryAdapter
    private var mReadHistoryDao: ReadHistoryDao? = null
    private var mBookcaseDao: BookcaseDao? = null
    /**
     * Loaded once in initView; later calls to setCollectList reuse this list and mutate its flags
     * in place.
     */
    private var mAllReadHistoryEntity: List<ReadHistoryBean>? = null
    private var mPopupWindow: CommonPopupWindow? = null

    fun initView() {
        eventBusRegister(this)

        // The lateinit adapter is assigned only here, so setCollectList and deleteAllReadHistory
        // fail if they run before initView.
        mReadHistoryAdapter = ReadHistoryAdapter(mContext!!)
        mDataBinding?.rvHistory?.setVerticalLinearRecyclerView(mContext!!, mReadHistoryAdapter)
        mReadHistoryAdapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<ReadHistoryBean>{
            override fun onItemClick(item: ReadHistoryBean, position: Int) {
                toReadActivity(item)
            }
        })
        val bookDatabase = BookDatabase.getBookDatabase()
        mReadHistoryDao = bookDatabase?.readHistoryDao()
        mBookcaseDao = bookDatabase?.bookcaseDao()
        val mBookDao = bookDatabase?.bookDao()

        mAllReadHistoryEntity = mReadHistoryDao?.getAllReadHistoryEntity()
        if (mAllReadHistoryEntity.isNullOrEmpty()) {
            mDataBinding?.rvHistory?.setVisible(false)
            mDataBinding?.clNoData?.setVisible(true)
        } else {
            // The stored chapter name is replaced only when the book record exists and its
            // chapterName is non-empty; otherwise the row keeps its own value.
            mAllReadHistoryEntity!!.forEach { readHistoryBean: ReadHistoryBean ->
                val bookRecord = mBookDao?.getBookRecord(readHistoryBean.book_id)
                if (bookRecord?.chapterName?.isNotEmpty() == true)
                    readHistoryBean.read_chapter_name = bookRecord.chapterName
            }
            setCollectList()
        }
    }

    /**
     * The bookcase is queried again on each call, so the collected flags follow the current
     * bookcase while the history list stays as loaded.
     */
    private fun setCollectList() {
        val allBookcaseEntity = mBookcaseDao?.getAllBookcaseEntity()
        if (!allBookcaseEntity.isNullOrEmpty() && !mAllReadHistoryEntity.isNullOrEmpty()) {
            // Each mismatch sets false and a match sets true then breaks, so the final flag is
            // true exactly when some bookcase entry matches. Example: bookcase ids 3 and 7 with
            // history id 7 gives false, then true, then stop.
            for (readHistoryBean: ReadHistoryBean in mAllReadHistoryEntity!!) {
                for(bookcaseBean: BookcaseBean in allBookcaseEntity!!) {
                    if (bookcaseBean.book_id == readHistoryBean.book_id) {
                        readHistoryBean.isCollected = true
                        break
                    }
                    readHistoryBean.isCollected = false
                }
            }
        } else {
            for (readHistoryBean: ReadHistoryBean in mAllReadHistoryEntity!!)
                readHistoryBean.isCollected = false
        }

        // Reverse the order of the history entries
        val list: MutableList<ReadHistoryBean> = ArrayList()
        if (mAllReadHistoryEntity!!.size > 0) {
            // With 3 entries this walks indexes 2, 1, 0, so the adapter receives a new list and
            // the stored one keeps its order.
            for (i in mAllReadHistoryEntity!!.size - 1 downTo 0) {
                list.add(mAllReadHistoryEntity!![i])
            }
        }
        mReadHistoryAdapter.setData(list)
    }

    fun deleteAllReadHistory() {
        // An empty adapter means there is nothing to clear, so no popup is shown.
        if (mReadHistoryAdapter.dataList.size == 0) return
        // The popup is built once and reused; its lambda runs the delete and switches to the empty
        // view.
        if (mPopupWindow == null) {
            mPopupWindow = CommonPopupWindow(mContext!!, "清空历史", "确认要清除所有历史记录？", true) {
                mReadHistoryDao?.deleteAllReadHistoryEntity()
                mDataBinding?.clNoData?.setVisible(true)
                mDataBinding?.rvHistory?.setVisible(false)
            }
        }
        if (mPopupWindow != null)
            mPopupWindow!!.showAsDropDown(mDataBinding.rvHistory.rootView)
    }

    fun toReadActivity(item: ReadHistoryBean) {
        val collBookBean = CollBookBean()
        collBookBean._id = item.book_id
        collBookBean.title = item.book_name
        collBookBean.author = item.author_name
        collBookBean.shortIntro = item.book_brief
        collBookBean.cover = item.book_cover
        // These two values are constants rather than data taken from the history item.
        collBookBean.latelyFollower = 5000
        collBookBean.retentionRatio = 22.87
        collBookBean.updated = item.update_time
        collBookBean.setChaptersCount(item.chapter_count.toInt())
        collBookBean.lastChapter = item.chapter_new_name
        collBookBean.payStatus = item.pay_type.toInt()
        ReadActivity.startActivity(mContext!!, collBookBean, 0)
    }

    override fun onCleared() {
        super.onCleared()
        // Balances the eventBusRegister call in initView, so this instance stops receiving events
        // once it is cleared.
        eventBusUnRegister(this)
    }

    /**
     * Delivered on the main thread, so setCollectList can update the adapter directly when a book
     * joins the bookcase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadJoinBookEvent(readJoinBookEvent: ReadJoinBookEvent) {
        setCollectList()
    }
}
