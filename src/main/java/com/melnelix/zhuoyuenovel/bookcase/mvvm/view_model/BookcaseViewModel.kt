/*
 * Drives the bookcase screen by filling a linear list and a three-column grid from the shared
 * sAllBookcaseEntity list. That list comes from the Room bookcase table or, when the table is
 * empty, from the server through BookcaseModel. Server replies come back through success, keyed by
 * responseName. A shelf reply fans out one detail request per book id, and the detail replies are
 * counted until the last one saves the shelf and redraws it. EventBus handlers for join, delete,
 * reorder, read progress, login and host reset edit sAllBookcaseEntity and both adapters' lists
 * directly, so initView must run first to create the adapters and DAOs and to register. A
 * main-thread loop rotates the recommendation banner every six seconds until onCleared stops it.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model

import android.content.Intent
import android.view.ViewTreeObserver

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.adapter.BookAdapter
import com.melnelix.zhuoyuenovel.bookcase.adapter.BookGridAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.BookcaseResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.RecommendBookResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.bookcase.event.AddBookEvent
import com.melnelix.zhuoyuenovel.bookcase.event.DeleteBookEvent
import com.melnelix.zhuoyuenovel.bookcase.event.EditBookEvent
import com.melnelix.zhuoyuenovel.bookcase.event.ReadRecordEvent
import com.melnelix.zhuoyuenovel.bookcase.event.ReadingOrderEvent
import com.melnelix.zhuoyuenovel.bookcase.mvvm.model.BookcaseModel
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment.Companion.sAllBookcaseEntity
import com.melnelix.zhuoyuenovel.bookcase.ui.EditBookcaseActivity
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.bookcase.widget.ContinueReadPopupWindow
import com.melnelix.zhuoyuenovel.bookcase.widget.RecommendBookPopupWindow
import com.melnelix.zhuoyuenovel.databinding.BookcaseFragmentBookcaseBinding
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.library.api.bean.BookcaseRecommendResponse
import com.melnelix.zhuoyuenovel.library.event.JoinBookEvent
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.room.BookDao
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.start.event.HostResetEvent
import com.melnelix.zhuoyuenovel.start.event.LoginEvent
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.isClick
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookcaseViewModel : BaseViewModel<BookcaseFragmentBookcaseBinding>() {

    /**
     * BookcaseModel is built with this view model, and the replies it produces are handled in
     * success, error and failure below.
     */
    private val mModel = BookcaseModel(this)
    /**
     * Both adapters are lateinit and created in initView; listChange, setData,
     * toEditBookcaseActivity and every event handler read them, so none of these may run before
     * initView.
     */
    private lateinit var mBookAdapter: BookAdapter
    private lateinit var mBookGridAdapter: BookGridAdapter
    /**
     * True while rvBook (the list with the trailing add entry) is visible, false while rvBookGrid
     * is visible; only listChange flips it.
     */
    private var isList = true
    private var mContinueReadPopupWindow: ContinueReadPopupWindow? = null
    private var mRecommendBookPopupWindow: RecommendBookPopupWindow? = null
    /**
     * Nullable because getBookDatabase may return null; every use goes through ?., so without a
     * database the shelf reads as empty and no rows are written.
     */
    private var mBookcaseDao: BookcaseDao? = null
    private var mBookDao: BookDao? = null

    /**
     * Latest recommendation list; it stays null until a non-empty reply arrives, and until then
     * changeBookcaseRecommend and recommendSearchContent return at once.
     */
    private var mList: MutableList<BookcaseRecommendResponse>? = null
    /**
     * Position of the banner item in mList; it survives refreshes and falls back to 0 when a new
     * list is too short for it.
     */
    private var mRecommendIndex = 0
    /**
     * Empty until a banner item is shown; toBookDetailsActivity does nothing while it is empty.
     */
    private var mRecommendBookId = ""

    /**
     * mRequestNum counts detail replies from 0, and mRequestTotal holds the last count. With 5
     * ids, the shelf is finished when the reply counted as 4 arrives.
     */
    private var mRequestNum: Int = 0 //已经请求的数量
    private var mRequestTotal: Int = 0//需要请求总数
    /**
     * Holds the previous shelf's book ids as Ints in stored order, captured before a server
     * refresh so the rebuilt shelf can keep that order.
     */
    private val mSortList = ArrayList<Int>()//用来书架排序

    /**
     * Condition of the banner loop started in initView; onCleared sets it false.
     */
    private var isChangeBookcaseRecommend = true

    /**
     * Creates the adapters and DAOs, then shows the stored shelf or requests it from the server.
     * It also wires clicks and pull-to-refresh, registers for EventBus and starts the banner
     * rotation; it must be called once per view model.
     */
    fun initView() {
        mBookAdapter = BookAdapter(mContext)
        mBookGridAdapter = BookGridAdapter(mContext)

        val bookDatabase = BookDatabase.getBookDatabase()
        mBookcaseDao = bookDatabase?.bookcaseDao()
        mBookDao = bookDatabase?.bookDao()

        // The local table wins; the network shelf is fetched only when the table returns nothing.
        val bookcaseData = mBookcaseDao?.getAllBookcaseEntity() ?: arrayListOf()
        if (bookcaseData.isNotEmpty()) {
            sAllBookcaseEntity.clear()
            sAllBookcaseEntity.addAll(bookcaseData)
            setData()

            // A stored 0 under APP_IS_DESTROY shows the continue-reading popup for the last entry
            // of sAllBookcaseEntity, which setData places at the top. Any other value is reset to
            // 0, and no popup is shown this time.
            val isDestroy = SharedPreferencesTool.getSharedPreferencesInt("APP_IS_DESTROY", 0)
            if (isDestroy == 0) {
                mDataBinding.rvBook.run {
                    // Waits for a layout pass so rvBook is laid out before the popup is anchored
                    // to it.
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (null == mContinueReadPopupWindow) {
                                LogTool.logD("APP_IS_DESTROY", "mContinueReadPopupWindow")
                                mContinueReadPopupWindow = ContinueReadPopupWindow()
                                mContinueReadPopupWindow?.showContinueReadDialog(
                                    mContext,
                                    mDataBinding.rvBook,
                                    sAllBookcaseEntity[sAllBookcaseEntity.size - 1]
                                )
                            }
                            // Removing the listener after its first call keeps the popup check to
                            // one run.
                            mDataBinding.rvBook.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            } else {
                SharedPreferencesTool.putSharedPreferences("APP_IS_DESTROY", 0)
            }
        } else {
            mModel.getBookcase()
        }
        // Recommendations are requested in both branches, whatever the shelf source.
        mModel.getBookcaseRecommend()//获取推荐数据

        mDataBinding.rvBook.setVerticalLinearRecyclerView(mContext, mBookAdapter)
        mBookAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<BookcaseBean> {
            override fun onItemClick(item: BookcaseBean, index: Int) {
                // isClick filters out taps that come too fast, so one tap opens at most one
                // screen.
                if (!isClick()) return
                // Only the list carries the isAdd placeholder; tapping it posts AddBookEvent
                // instead of opening the reader.
                if (item.isAdd) {
                    EventBus.getDefault().post(AddBookEvent())
                } else {
                    toReadActivity(item)
                }

            }
        })

        // The grid has no placeholder entry, so every tap opens the reader.
        mDataBinding.rvBookGrid.setGridRecyclerView(mContext, mBookGridAdapter, 3)
        mBookGridAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<BookcaseBean> {
            override fun onItemClick(item: BookcaseBean, index: Int) {
                if (!isClick()) return
                toReadActivity(item)
            }
        })

        // Pull-to-refresh always goes to the server; the spinner is stopped in success, error or
        // failure.
        mDataBinding.refreshLayout.setOnRefreshListener {
            mModel.getBookcase()
            mModel.getBookcaseRecommend()
        }

        eventBusRegister(this)

        // Runs on the main dispatcher because changeBookcaseRecommend touches views. The flag is
        // checked after each 6000 ms wait, so one more rotation can run after onCleared.
        CoroutineScope(Dispatchers.Main).launch {
            while (isChangeBookcaseRecommend) {
                delay(1000 * 6)
                changeBookcaseRecommend()
            }
        }
    }

    /**
     * Converts a shelf entry into the CollBookBean the reader takes and opens ReadActivity at the
     * chapter index saved on that book's shelf entry.
     */
    fun toReadActivity(item: BookcaseBean) {
        //转成书籍对象
        val recommendBook = CollBookBean().apply {
            _id = item.book_id
            title = item.book_name
            author = item.author_name
            shortIntro = item.book_brief
            cover = item.book_cover
            // Fixed values; the shelf entry carries no data for these two fields.
            latelyFollower = 5000
            retentionRatio = 22.87
            updated = item.update_time
            chaptersCount = item.chapter_count.toInt()
            lastChapter = item.chapter_new_name
        }
        var index = 0
        // Looks the book up by id in the shared list; a null or empty chapter_id starts at 0, and
        // with duplicate ids the last match decides.
        sAllBookcaseEntity.forEach { bookEntity ->
            if (bookEntity.book_id == item.book_id) {
                bookEntity.chapter_id.run {
                    index = if (this.isNullOrEmpty()) 0 else toInt()
                }
            }
        }
        ReadActivity.startActivity(mContext, recommendBook, index)
    }

    fun listChange() {
        // An empty grid means the shelf holds no books, so the toggle is ignored and the list with
        // only the add entry stays shown.
        if (mBookGridAdapter.dataList.isEmpty()) return
        isList = !isList
        if (isList) {
            // The icon swaps along with the visible layout so it tracks the current state.
            mDataBinding.ivCover.setImageResource(R.mipmap.bookcase_cover_icon)
            mDataBinding.rvBook.setVisible(true)
            mDataBinding.rvBookGrid.setVisible(false)
        } else {
            mDataBinding.ivCover.setImageResource(R.mipmap.bookcase_list_icon)
            mDataBinding.rvBook.setVisible(false)
            mDataBinding.rvBookGrid.setVisible(true)
        }

    }

    /**
     * The popup object is created once and reused for later shelf replies that come back empty.
     */
    private fun showRecommendBookPopupWindow(bookList: List<RecommendBookResponse>) {
        if (null == mRecommendBookPopupWindow) {
            mRecommendBookPopupWindow = RecommendBookPopupWindow()
        }
        mRecommendBookPopupWindow?.showRecommendBookDialog(
            mContext,
            mDataBinding.rvBook,
            bookList
        )
    }

    fun toEditBookcaseActivity() {
        // A list of size 1 holds only the add placeholder, so the shelf is empty and the user is
        // sent to add a book instead.
        if (mBookAdapter.dataList.size == 1) {
            ToastUtil.showShort("请添加您喜欢的小说")
            EventBus.getDefault().post(AddBookEvent())
            return
        }

        val intent = Intent(mContext, EditBookcaseActivity::class.java)
        mContext.startActivity(intent)

        // The shelf list is posted as a sticky event, so the edit screen receives it even when it
        // registers after the wait.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            // The posted list is the list adapter's own, trailing add entry included.
            EventBus.getDefault().postSticky(EditBookEvent(mBookAdapter.dataList))
        }
    }

    fun toBookDetailsActivity() {
        if (mRecommendBookId.isEmpty()) return
        val intent = Intent(mContext, BookDetailsActivity::class.java)
        intent.putExtra("BOOK_ID", mRecommendBookId)
        mContext.startActivity(intent)
    }

    /**
     * Advances the banner and wraps around. With 3 items, index 2 becomes 3 and then 0, so the
     * first item shows again.
     */
    fun changeBookcaseRecommend() {
        if (mList.isNullOrEmpty()) return
        ++mRecommendIndex
        if (mRecommendIndex >= mList?.size ?: 0) {
            mRecommendIndex = 0
        }
        val item = mList?.get(mRecommendIndex)
        val url = item?.book_cover
        // A null cover becomes an empty string, so Glide still gets a non-null String.
        GlideUtil.loadImageNoCache(url.orEmpty(), mDataBinding.ivBookCover)
        // Line breaks written as \r\n are removed so the blurb runs as one line.
        val detail = item?.book_brief?.replace("\r\n", "")
        mDataBinding.tvFire.text = detail
        mDataBinding.tvBookTitle.text = "《${item?.book_name}》"
        mRecommendBookId = item?.book_id.orEmpty()
        recommendSearchContent()
    }

    /**
     * Puts the title after the banner's current item into the search box and saves it under
     * SEARCH_CONTENT. With 3 items and index 2, item 0 is used.
     */
    private fun recommendSearchContent() {
        if (mList.isNullOrEmpty()) return
        var index = mRecommendIndex
        ++index
        if (index >= mList?.size ?: 0) {
            index = 0
        }
        val item = mList?.get(index)
        mDataBinding.tvSearch.text = item?.book_name
        SharedPreferencesTool.putSharedPreferences("SEARCH_CONTENT", item?.book_name)
    }

    /**
     * Rebuilds both adapters from sAllBookcaseEntity in reverse order, so the entry added last
     * shows first. The list alone gets the add placeholder at its end.
     */
    private fun setData() {
        mBookAdapter.dataList.clear()
        mBookGridAdapter.dataList.clear()

        sAllBookcaseEntity.forEach { bookcaseBean ->
            val record = mBookDao?.getBookRecord(bookcaseBean.book_id)
            if (null != record) {
                val chapterName = record.chapterName
                if (!chapterName.isNullOrEmpty()) {
                    bookcaseBean.read_chapter_name = chapterName
                    bookcaseBean.chapter_id = record.chapter.toString()
                }
            }
        }

        //翻转数组
        val newBookcaseLit = ArrayList<BookcaseBean>()
        // With shelf [A, B, C] the grid gets [C, B, A] and the list gets [C, B, A, add].
        if (sAllBookcaseEntity.size > 0) {
            for (i in sAllBookcaseEntity.size - 1 downTo 0) {
                newBookcaseLit.add(sAllBookcaseEntity[i])
            }
        }
        //网格
        mBookGridAdapter.dataList.addAll(newBookcaseLit)
        mBookGridAdapter.notifyDataSetChanged()
        //列表
        val bookcaseBean = BookcaseBean().apply { isAdd = true }
        newBookcaseLit.add(bookcaseBean)
        mBookAdapter.dataList.addAll(newBookcaseLit)
        mBookAdapter.notifyDataSetChanged()
    }

    /**
     * Appends the joined book to the end of the shared list so it shows first. Unlike setData, it
     * copies the record's chapter even when the chapter name is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinBookEvent(joinBookEvent: JoinBookEvent) {
        val bookcaseBean = joinBookEvent.bookcaseBean

        val record = mBookDao?.getBookRecord(bookcaseBean.book_id)
        if (null != record) {
            val chapterName = record.chapterName
            bookcaseBean.read_chapter_name = chapterName
            bookcaseBean.chapter_id = record.chapter.toString()
        }

        sAllBookcaseEntity.add(bookcaseBean)
        val newBookcaseLit = ArrayList<BookcaseBean>()
        for (i in sAllBookcaseEntity.size - 1 downTo 0) {
            newBookcaseLit.add(sAllBookcaseEntity[i])
        }
        //网格
        mBookGridAdapter.dataList.clear()
        mBookGridAdapter.dataList.addAll(newBookcaseLit)
        mBookGridAdapter.notifyDataSetChanged()
        //列表
        val addBook = BookcaseBean().apply { isAdd = true }
        newBookcaseLit.add(addBook)
        mBookAdapter.dataList.clear()
        mBookAdapter.dataList.addAll(newBookcaseLit)
        mBookAdapter.notifyDataSetChanged()
    }

    /**
     * Reloads the whole shelf from the table instead of removing one entry, so the screen matches
     * whatever the table holds when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteBookEvent(deleteBookEvent: DeleteBookEvent) {
        sAllBookcaseEntity.clear()
        val bookcaseData = mBookcaseDao?.getAllBookcaseEntity() ?: arrayListOf()
        if (bookcaseData.isNotEmpty()) {
            sAllBookcaseEntity.addAll(bookcaseData)
        }
        setData()
    }

    /**
     * Moves the book to the end of the shared list and to the front of both adapters, matching
     * setData's reversed order. If the list adapter lacks the book, the shared list stays
     * unchanged, though the grid is still searched on its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadingOrderEvent(readingOrderEvent: ReadingOrderEvent) {
        val bookId = readingOrderEvent.book_id
        val bookcaseBean = mBookAdapter.dataList.firstOrNull {
            it.book_id == bookId
        }
        if (bookcaseBean != null) {
            mBookAdapter.dataList.remove(bookcaseBean)
            sAllBookcaseEntity.remove(bookcaseBean)
        }

        bookcaseBean?.run {
            sAllBookcaseEntity.add(this)

            mBookAdapter.dataList.add(0, bookcaseBean)
            mBookAdapter.notifyDataSetChanged()
        }

        mBookGridAdapter.dataList.firstOrNull {
            it.book_id == bookId
        }?.run {
            mBookGridAdapter.dataList.remove(this)
            mBookGridAdapter.dataList.add(0, this)
            mBookGridAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Drops every shelf entry on screen and refetches shelf and recommendations from the server;
     * the local table is not read here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        sAllBookcaseEntity.clear()

        mBookGridAdapter.dataList.clear()
        mBookGridAdapter.notifyDataSetChanged()
        mBookAdapter.dataList.clear()
        mBookAdapter.notifyDataSetChanged()

        mModel.getBookcase()
        mModel.getBookcaseRecommend()
    }

    /**
     * Repeats initView's load choice (table first, server only when it is empty) without the
     * continue-reading popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostResetEvent(event: HostResetEvent) {
        val bookcaseData = mBookcaseDao?.getAllBookcaseEntity() ?: arrayListOf()
        if (bookcaseData.isNotEmpty()) {
            sAllBookcaseEntity.clear()
            sAllBookcaseEntity.addAll(bookcaseData)
            setData()
        } else {
            mModel.getBookcase()
        }
        mModel.getBookcaseRecommend()
    }

    /**
     * Saves the new chapter on the shared entry, then redraws only the matching list row; the grid
     * is not notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadRecordEvent(event: ReadRecordEvent) {
        val bookId = event.bookId

        for (bookcaseBean in sAllBookcaseEntity) {
            if (bookcaseBean.book_id == bookId) {
                bookcaseBean.read_chapter_name = event.title
                // The stored chapter_id is one less than the event's value, so chapterId "12" is
                // stored as "11", which toReadActivity later uses as the start index.
                bookcaseBean.chapter_id = (event.chapterId.toInt() - 1).toString()
                break
            }
        }
        var changePosition = 0
        // The run label lets return@run end the forEach at the first match, leaving changePosition
        // at that row's index.
        run {
            mBookAdapter.dataList.forEach {
                if (it.book_id == bookId) {
                    it.read_chapter_name = event.title
                    mBookAdapter.notifyItemChanged(changePosition)
                    return@run
                }
                changePosition++
            }
        }

    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // The spinner is stopped for every reply name before any parsing.
        mDataBinding.refreshLayout.finishRefresh()
        when (json.responseName) {
            "getBookcaseRecommend" -> {
                // The payload is decoded with Des3Util and parsed by Gson into a typed list; an
                // empty result leaves the current banner as it was.
                val data = (json as Des3Bean).data
                val decodeData = Des3Util.decode(data)
                val type = object : TypeToken<MutableList<BookcaseRecommendResponse>>() {}.type
                val list: MutableList<BookcaseRecommendResponse>? =
                    Gson().fromJson(decodeData, type)
                if (list.isNullOrEmpty()) return
                mList = list.toMutableList()
                // A saved index still inside the new list is kept, so a refresh does not jump the
                // banner back to the start.
                if (mRecommendIndex >= list.size) {
                    mRecommendIndex = 0
                }
                val item = list[mRecommendIndex]
                val url = item.book_cover
                GlideUtil.loadImageNoCache(url, mDataBinding.ivBookCover)
                val detail = item.book_brief.replace("\r\n", "")
                mDataBinding.tvFire.text = detail
                mDataBinding.tvBookTitle.text = "《${item.book_name}》"
                mRecommendBookId = item.book_id
                recommendSearchContent()
            }
            "getBookcase" -> {
                val data = (json as BookcaseResponse).data
                if (data.isNullOrEmpty()) {
                    // An empty server shelf shows just the add entry and asks for books to
                    // suggest, which arrive as getRecommendBook.
                    val bookcaseBean = BookcaseBean().apply { isAdd = true }
                    val bookcaseList = ArrayList<BookcaseBean>().apply { add(bookcaseBean) }
                    mBookAdapter.setData(bookcaseList)
                    mModel.getRecommendBook() //获取首页推荐
                } else {
                    // Counters reset before any detail request is sent.
                    mRequestNum = 0
                    mSortList.clear()
                    // The old order is captured as Int ids before the shared list is cleared.
                    if (sAllBookcaseEntity.isNotEmpty()) {
                        sAllBookcaseEntity.forEach {
                            mSortList.add(it.book_id.toInt())
                        }
                        sAllBookcaseEntity.clear()
                    }
                    // The whole table is emptied here; rows are written back only when the last
                    // detail reply is counted.
                    mBookcaseDao?.deleteAllBookcaseEntity()

                    data.forEach {
                        // The detail path uses the id divided by 1000 as a folder. Book 12345
                        // gives category 12 and …api/book/detail/12/12345.json.
                        val bookId = it.toInt()
                        val category = bookId / 1000
                        val url = BASE_NOVEL_URL + "api/book/detail/$category/$bookId.json"
                        mModel.getBookDetail(url)
                    }
                    // Set after the requests are sent; for 4 ids it is 3, the count of the last
                    // reply.
                    mRequestTotal = data.size - 1
                }
            }
            "getBookDetail" -> {
                val data = (json as Des3Bean).data
                // A detail that is empty, or failed (the model passes that on as empty), adds no
                // book but is counted like the others.
                val bookDetailResponse = if (data.isNullOrEmpty()) null
                    else Gson().fromJson(Des3Util.decode(data), BookDetailsResponse::class.java).result
                if (bookDetailResponse != null) {
                    // Copies the detail fields onto a new shelf entry; chapter progress is filled
                    // in later by setData from the reading records.
                    val bookcaseBean = BookcaseBean().apply {
                        book_id = bookDetailResponse.book_id
                        book_name = bookDetailResponse.book_name
                        author_name = bookDetailResponse.author_name
                        book_brief = bookDetailResponse.book_brief
                        book_cover = bookDetailResponse.book_cover
                        update_time = bookDetailResponse.update_time
                        chapter_count = bookDetailResponse.chapter_count
                        chapter_new_name = bookDetailResponse.chapter_new_name
                        pay_type = bookDetailResponse.pay_type
                        book_is_action = bookDetailResponse.book_is_action
                    }

                    sAllBookcaseEntity.add(bookcaseBean)
                }
                // The last detail response (count reaches data.size - 1) triggers a single save of
                // the whole shelf and a redraw. Responses are counted in arrival order.
                if (mRequestNum == mRequestTotal) { //请求结束
                    // A different book count saves entries in arrival order. The same count
                    // rebuilds them in the old mSortList order: old ids [7, 3, 9] and three
                    // replies give total 2, which equals 3 - 1, so the shelf is sorted 7, 3, 9.
                    if (mRequestTotal != mSortList.size - 1) { //数量与原书架不一致
                        sAllBookcaseEntity.forEach {
                            mBookcaseDao?.insertBookcase(it)
                        }
                    } else {
                        //重新排序
                        val tempList = ArrayList<BookcaseBean>()
                        mSortList.forEach {
                            for (bean in sAllBookcaseEntity) {
                                if (it == bean.book_id.toInt()) {
                                    tempList.add(bean)
                                    //存入数据库//请求结束时才重新存表
                                    mBookcaseDao?.insertBookcase(bean)
                                    break
                                }
                            }
                        }
                        // The shared companion reference now points at the reordered list.
                        sAllBookcaseEntity = tempList
                    }
                    setData()
                }
                // Incremented after the check, so the first reply is compared as 0.
                ++mRequestNum
            }
            "getRecommendBook" -> {
                // Books to suggest for an empty shelf are decoded, parsed and shown in the popup;
                // an empty list shows nothing.
                val data = (json as Des3Bean).data
                val decodeData = Des3Util.decode(data)
                val type = object : TypeToken<MutableList<RecommendBookResponse>>() {}.type
                val bookList: List<RecommendBookResponse>? =
                    Gson().fromJson(decodeData, type)
                if (bookList.isNullOrEmpty()) return
                showRecommendBookPopupWindow(bookList)
            }
        }
    }

    override fun error(json: BaseResponse) {
        super.error(json)
        // The spinner also stops when a request returns an error reply or fails outright.
        mDataBinding.refreshLayout.finishRefresh()
    }

    override fun failure(throwable: Throwable) {
        super.failure(throwable)
        mDataBinding.refreshLayout.finishRefresh()
    }

    /**
     * Unregisters from EventBus and ends the banner loop after its current wait.
     */
    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
        isChangeBookcaseRecommend = false
    }
}
