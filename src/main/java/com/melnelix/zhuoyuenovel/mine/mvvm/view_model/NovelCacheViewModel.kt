/*
 * Drives the novel cache screen. initView fills a vertical list from every cache row in the book
 * database, in the reverse of the order the DAO returns them, or shows the empty view when there
 * are none. deleteAllNovelCacheEntity relies on initView having run first, because it reads the
 * adapter's list. After the user confirms in a popup, it removes each listed book's cache
 * directory and all database rows, then shows the empty view. The adapter's dataEmpty callback
 * makes the same switch to the empty view when the adapter reports that its list has emptied.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.page.util.Constant
import com.melnelix.zhuoyuenovel.databinding.MineActivityNovelCacheBinding
import com.melnelix.zhuoyuenovel.mine.adapter.NovelCacheAdapter
import com.melnelix.zhuoyuenovel.mine.mvvm.model.NovelCacheModel
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.NovelCacheBean
import com.melnelix.zhuoyuenovel.room.NovelCacheDao
import com.melnelix.zhuoyuenovel.utils.deleteDirectory
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow

class NovelCacheViewModel : BaseViewModel<MineActivityNovelCacheBinding>() {

    /**
     * Set only in initView, so calling deleteAllNovelCacheEntity before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNovelCacheAdapter: NovelCacheAdapter

    private val mModel = NovelCacheModel(this)
    /**
     * Null when getBookDatabase returns null; initView then shows the empty view, and the clear
     * step deletes files but no rows.
     */
    private var mNovelCacheDao: NovelCacheDao? = null
    /**
     * Built on the first delete and reused afterwards; its confirm callback reads the adapter's
     * list when it runs, not when the popup is built.
     */
    private var mPopupWindow: CommonPopupWindow? = null

    fun initView() {
        //设置小说缓存列表
        mNovelCacheAdapter = NovelCacheAdapter(mContext)
        mNovelCacheAdapter.iNovelCacheAdapter = object : NovelCacheAdapter.INovelCacheAdapter {
            override fun dataEmpty() {
                setVisible(mDataBinding.rvNovelCache, false)
                setVisible(mDataBinding.clNoData, true)
            }
        }
        setVerticalLinearRecyclerView(
            mDataBinding.rvNovelCache,
            mContext,
            mNovelCacheAdapter
        )
        //获取小说缓存数据
        mNovelCacheDao = BookDatabase.getBookDatabase()?.novelCacheDao()
        val novelCacheList = mNovelCacheDao?.getAllNovelCacheEntity()
        //有无缓存小说
        if (novelCacheList == null || novelCacheList.isEmpty()) {
            setVisible(mDataBinding.rvNovelCache, false)
            setVisible(mDataBinding.clNoData, true)
        } else {
            // Reverses the DAO order; for example, rows [A, B, C] are listed as C, B, A.
            val tempList = ArrayList<NovelCacheBean>()
            //反转
            if (novelCacheList.size > 0) {
                for (i in novelCacheList.size - 1 downTo 0){
                    tempList.add(novelCacheList[i])
                }
            }
            mNovelCacheAdapter.setData(tempList)
        }
    }

    /**
     * 清空所有小说缓存数据
     */
    fun deleteAllNovelCacheEntity() {
        // Nothing is listed, so no popup is shown and nothing is deleted.
        if (mNovelCacheAdapter.getDataList().size == 0){
            return
        }
        //弹窗
        if (mPopupWindow == null){
            mPopupWindow = CommonPopupWindow(mContext, "清空缓存", "确认要清空所有书籍缓存？", true, {
                //删除本地文件
                for (data in mNovelCacheAdapter.getDataList()) {
                    // The directory path is BOOK_CACHE_PATH with book_id appended directly, with
                    // no separator added here.
                    deleteDirectory(Constant.BOOK_CACHE_PATH + data.book_id)
                }
                //清空本地数据缓存
                mNovelCacheDao?.deleteAllNovelCacheEntity()
                //显示无数据页面
                setVisible(mDataBinding.clNoData, true)
                //隐藏列表
                setVisible(mDataBinding.rvNovelCache, false)
            })
        }
        mPopupWindow?.showAsDropDown(mDataBinding.rvNovelCache.rootView)
    }
}
