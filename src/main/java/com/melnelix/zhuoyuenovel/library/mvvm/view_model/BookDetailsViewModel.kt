/*
 * Drives a book details screen. initView reads the stored bookcase through the Room DAO, sets up
 * the recommendation grid and asks BookDetailsModel for details and chapters. Replies come back to
 * success or failure and are told apart by responseName. The details reply is decrypted, parsed
 * with Gson, shown in the binding and turned into a BookcaseBean and a CollBookBean, which
 * joinBook, showChapterDialog and startReadActivity need, so those return early until it has
 * arrived. Shelf membership is shown in tvJoin, which a ReadJoinBookEvent over EventBus also
 * updates; initView subscribes and onCleared unsubscribes.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.view_model

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.kingja.loadsir.core.LoadSir
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.api.bean.ChapterResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.bookcase.event.ReadJoinBookEvent
import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.databinding.LibraryActivityBookDetailsBinding
import com.melnelix.zhuoyuenovel.library.adapter.RecommendAdapter
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.library.api.bean.BookRecommendResponse
import com.melnelix.zhuoyuenovel.library.event.JoinBookEvent
import com.melnelix.zhuoyuenovel.library.mvvm.model.BookDetailsModel
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.library.widget.ChapterDialog
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.PostUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.loadCallback.PlaceholderCallback
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.isNetworkConnected
import com.melnelix.zhuoyuenovel.utils.setContentColor
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses mContext and mDataBinding from BaseViewModel for every screen update and navigation below.
 */
class BookDetailsViewModel : BaseViewModel<LibraryActivityBookDetailsBinding>() {

    /**
     * The model is handed this view model; the success and failure overrides below receive the
     * results of its requests.
     */
    private val mModel = BookDetailsModel(this)

    //当前bookId
    private var mBookId = ""

    //推荐
    private lateinit var mRecommendAdapter: RecommendAdapter

    //当前分类ID
    private var mCategoryId = ""

    //书架数据库
    private var mBookcaseDao: BookcaseDao? = null

    /**
     * Built from the details reply and null until then; it is passed to both ChapterDialog and
     * ReadActivity.
     */
    private var mCollBookBean: CollBookBean? = null

    //章节
    private var mChapters: MutableList<ChapterResponse.ChapterDTO>? = null

    /**
     * Built on the first showChapterDialog call and then reused, so it keeps the chapter list it
     * was built with.
     */
    private var mChapterDialog: ChapterDialog? = null

    //拿到的书架所有数据
    private var mBookcaseList: MutableList<BookcaseBean>? = null
    /**
     * Filled from the details reply; joinBook does nothing while it is null.
     */
    private var mBookcaseBean: BookcaseBean? = null

    //拿到的第一本
    private var mFirstBookcaseBean: BookcaseBean? = null

    //目录页的标题
    private var mTitle = ""
    private var mShelf = ""
    /**
     * Call once after the binding and context exist; each call registers this object with EventBus
     * again, and onCleared removes it.
     */
    fun initView(book_id: String) {
        mBookId = book_id
        //数据库
        mBookcaseDao = BookDatabase.getBookDatabase()?.bookcaseDao()
        //推荐设置
        val isRecommend =
            SharedPreferencesTool.getSharedPreferencesString("DETAIL_RECOMMEND") == "on"
        // The like group is hidden unless the DETAIL_RECOMMEND preference is exactly "on";
        // recommendations are still requested after the details arrive.
        if (!isRecommend) {
            mDataBinding.groupLike.visibility = View.GONE
        }
        //查询该书已加入书架
        mBookcaseList = mBookcaseDao?.getAllBookcaseEntity()?.toMutableList()
        // A single pass marks tvJoin if this book id is already stored, and keeps entry 0 as the
        // one the joinBook reply deletes once the shelf passes 50 books.
        if (!mBookcaseList.isNullOrEmpty()) {
            mBookcaseList!!.forEachIndexed { i, mBookcaseBean ->
                if (mBookcaseBean.book_id == mBookId) {
                    mDataBinding.tvJoin.text = "已加书架"
                    setContentColor(mDataBinding.tvJoin, R.color.color_gray_99)
                }
                //拿到书架列表的第一本
                if (i == 0) {
                    mFirstBookcaseBean = mBookcaseBean
                }
            }
        }
        //推荐
        mRecommendAdapter = RecommendAdapter(mContext)
        // Shows recommendations in a three-column grid.
        mDataBinding.rvLike.setGridRecyclerView(mContext, mRecommendAdapter, 3)
        mRecommendAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<BookRecommendResponse.RecommendDTO> {
            override fun onItemClick(
                item: BookRecommendResponse.RecommendDTO,
                position: Int
            ) {
                // Tapping a recommendation opens another details screen for that book, passed
                // under the BOOK_ID extra.
                mContext.startActivity(
                    Intent(
                        mContext,
                        BookDetailsActivity::class.java
                    ).apply {
                        putExtra("BOOK_ID", item.book_id)
                    })
            }
        })
        //数据详情
        mModel.getBookDetail(mBookId)
        //目录
        mModel.getBookChapter(mBookId)
        //加载
        PostUtil.postSuccessDelayed(
            LoadSir.Builder()
                .addCallback(PlaceholderCallback())
                .setDefaultCallback(PlaceholderCallback::class.java)
                .build()
                .register(mContext) {
                    // LoadSir calls this on reload; a retry fetches only the details again, not
                    // the chapters.
                    mModel.getBookDetail(mBookId)
                }, 500
        )
        //注册事件
        eventBusRegister(this)
    }

    //加入书架
    fun joinBook() {
        // Until the details reply has built mBookcaseBean, a tap on join is ignored without a
        // message.
        if (mBookcaseBean == null) {
            return
        }
        mModel.joinBook(mBookId)
    }

    //获取推荐
    fun getRecommend() {
        // mCategoryId stays empty until the details reply sets it.
        mModel.getRecommend(mCategoryId)
    }

    //显示目录
    fun showChapterDialog() {
        // Both the chapter reply and the details reply must have arrived first.
        if (mChapters.isNullOrEmpty() || mCollBookBean == null) {
            return
        }
        if (mChapterDialog == null) {
            mChapterDialog =
                ChapterDialog(mChapters!!, mTitle, mCollBookBean!!, mShelf)
        }
        // The cast needs mContext to be an AppCompatActivity; any other context throws
        // ClassCastException.
        mChapterDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    //跳转阅读页
    fun startReadActivity() {
        if (mChapters.isNullOrEmpty()) {
            return
        }
        // Opens the reader at chapter index 0; it checks only chapters, so mCollBookBean can still
        // be null here if chapters came back first.
        ReadActivity.startActivity(mContext, mCollBookBean, 0)
    }

    /**
     * 阅读时自动加入书架的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadJoinBookEvent(readJoinBookEvent: ReadJoinBookEvent) {
        // Only the label changes; mBookcaseList is left as read in initView.
        mDataBinding.tvJoin.text = "已加书架"
        setContentColor(mDataBinding.tvJoin, R.color.color_gray_99)
    }

    override fun failure(t: Throwable) {
        super.failure(t)
        // Every failed request, including recommendations and joinBook, shows a toast and closes
        // the activity; connectivity decides which of the two messages is shown.
        if (isNetworkConnected(mContext)) {
            ToastUtil.showShort("域名错误")
        } else {
            ToastUtil.showShort("网络异常，请检查您的网络")
        }
        (mContext as Activity).finish()
    }

    override fun success(response: BaseResponse) {
        super.success(response)
        // responseName decides the branch; each name matches one model request.
        when (response.responseName) {
            "getBookDetail" -> {
                // Detail and chapter replies carry encrypted text in data; when it is null or
                // empty the branch ends with no change to the screen.
                val result = (response as Des3Bean).data
                if (!result.isNullOrEmpty()) {
                    val json = Des3Util.decode(result)
                    val dataDTO = Gson().fromJson(
                        json,
                        BookDetailsResponse::class.java
                    ).result
                    if (dataDTO != null) {
                        //书架数据
                        mBookcaseBean = BookcaseBean().apply {
                            book_id = dataDTO.book_id
                            book_name = dataDTO.book_name
                            author_name = dataDTO.author_name
                            book_brief = dataDTO.book_brief
                            book_cover = dataDTO.book_cover
                            update_time = dataDTO.update_time
                            chapter_count = dataDTO.chapter_count
                            chapter_new_name = dataDTO.chapter_new_name
                            pay_type = dataDTO.pay_type
                            book_is_action = dataDTO.book_is_action
                        }
                        //阅读数据
                        mCollBookBean = CollBookBean().apply {
                            _id = dataDTO.book_id
                            title = dataDTO.book_name
                            author = dataDTO.author_name
                            shortIntro = dataDTO.book_brief
                            cover = dataDTO.book_cover
                            // Fixed values, not taken from the reply.
                            latelyFollower = 5000
                            retentionRatio = 22.87
                            updated = dataDTO.update_time
                            lastRead = dataDTO.update_time
                            // A chapter_count of "120" becomes 120 and empty becomes 0; text that
                            // is not a number throws NumberFormatException.
                            chaptersCount = if (!dataDTO.chapter_count.isNullOrEmpty()) {
                                dataDTO.chapter_count.toInt()
                            } else {
                                0
                            }
                            lastChapter = dataDTO.chapter_new_name
                            payStatus = if (!dataDTO.pay_type.isNullOrEmpty()) {
                                dataDTO.pay_type.toInt()
                            } else {
                                0
                            }
                        }
                        val shelf: String
                        val bookWordNum = dataDTO.book_word_num
                        mDataBinding.tvBookName.text = dataDTO.book_name
                        mDataBinding.tvBookAuthor.text = dataDTO.author_name
                        // Drops the last four digits to show tens of thousands, truncating:
                        // "356789" shows "35" with 万, while "8000" is shown as is with 字.
                        if (bookWordNum.length > 4) {
                            mDataBinding.tvWordNum.text =
                                bookWordNum.substring(0, (bookWordNum.length - 4))
                            mDataBinding.tvWordUnit.text = "万"
                        } else {
                            mDataBinding.tvWordNum.text = bookWordNum
                            mDataBinding.tvWordUnit.text = "字"
                        }
                        mDataBinding.tvTypeName.text = dataDTO.category_name
                        val startStr = dataDTO.book_read_num
                        mDataBinding.tvReadNum.text = startStr
                        // Only "1" counts as finished; any other value is treated as ongoing and
                        // also shows the update date.
                        if (dataDTO.book_is_action == "1") {
                            mDataBinding.tvBookDescribe.text = "完结"
                            shelf = "完结"
                        } else {
                            mDataBinding.tvBookDescribe.text = "连载"
                            shelf = "连载"
                            // update_time is read as Unix seconds and multiplied by 1000 for Date;
                            // the pattern uses the device's default time zone, and an empty value
                            // throws on toLong.
                            val bookTime =
                                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
                                    Date(dataDTO.update_time.toLong() * 1000)
                                )
                            mDataBinding.tvBookTime.text = "更新时间: $bookTime"
                        }
                        mDataBinding.tvBookDirectory2.text = dataDTO.chapter_new_name
                        mDataBinding.tvBookIntroduce2.text = dataDTO.book_brief
                        // For an ongoing book with 120 chapters this gives "连载 本书共120章", used as
                        // the chapter dialog title.
                        mTitle = shelf + " 本书共" + dataDTO.chapter_count + "章"
                        mCategoryId = dataDTO.category_id
                        val categoryId = mCategoryId
                        // Recommendations are requested only from here, after the category id is
                        // known.
                        mModel.getRecommend(categoryId)
                        val coverUrl = dataDTO.book_cover
                        GlideUtil.loadImage(coverUrl, mDataBinding.ivCover)
                    }
                }
            }
            "getBookChapter" -> {
                val result = (response as Des3Bean).data
                if (!result.isNullOrEmpty()) {
                    val json = Des3Util.decode(result)
                    val dataDTO =
                        Gson().fromJson(
                            json,
                            ChapterResponse::class.java
                        ).result
                    if (!dataDTO.isNullOrEmpty()) {
                        // The raw chapter list is what showChapterDialog and startReadActivity
                        // check.
                        mChapters = dataDTO.toMutableList()
                        //阅读数据
                        val chapterList: MutableList<BookChapterBean> = ArrayList()
                        dataDTO.forEach {
                            val bookChapterBean = BookChapterBean()
                            bookChapterBean.bookId = it._id
                            bookChapterBean.title = it.chapter_name
                            // Only "1" marks a chapter free.
                            bookChapterBean.isFree = it.is_free == "1"
                            chapterList.add(bookChapterBean)
                        }
                    }
                }
            }
            "getRecommend" -> {
                // This reply is cast directly, without the Des3 decoding the other two use.
                val book = response as BookRecommendResponse
                val data = book.data
                if (!data.isNullOrEmpty()) {
                    mRecommendAdapter.setData(data.toMutableList())
                }
            }

            "joinBook" -> {
                // The in-memory list grows only when it is non-empty and lacks this book; for
                // example 50 stored books plus this one gives 51, so the first entry is deleted
                // from the database.
                if (!mBookcaseList.isNullOrEmpty() && mBookcaseList!!.none { it.book_id == mBookId }) {
                    //大于50删掉第一本
                    mBookcaseList!!.add(mBookcaseBean!!)
                    if (mBookcaseList!!.size > 50) {
                        mBookcaseDao?.deleteBookcase(mFirstBookcaseBean!!)
                    }
                }
                // The insert runs whether or not the list check above passed.
                mBookcaseDao?.insertBookcase(mBookcaseBean!!)
                ToastUtil.showShort("已加入书架")
                mDataBinding.tvJoin.text = "已加书架"
                setContentColor(mDataBinding.tvJoin, R.color.color_gray_99)

                //EventBus
                EventBus.getDefault().post(JoinBookEvent(mBookcaseBean!!))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with eventBusRegister in initView, so EventBus stops holding this view model.
        eventBusUnRegister(this)
    }

}
