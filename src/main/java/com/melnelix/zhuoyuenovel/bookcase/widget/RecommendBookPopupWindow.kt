/*
 * Shows a full-screen popup that lists recommended books three at a time, with two change controls
 * that page through the given list and a join button per book that adds it to the local bookcase.
 * showRecommendBookDialog must run first: it sets the context, DAO and adapter that joinBook,
 * backgroundAlpha and the click handlers use later, and it resets the shared page cursor position.
 * A join tap goes from the adapter callback into joinBook, which chains two RxJava requests,
 * stores the decoded book detail as a BookcaseBean and posts a JoinBookEvent. Showing the popup
 * dims the host activity window to half opacity, and dismissing it restores full opacity.
 */
package com.melnelix.zhuoyuenovel.bookcase.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.adapter.RecommendBookAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.RecommendBookResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest
import com.melnelix.zhuoyuenovel.library.event.JoinBookEvent
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class RecommendBookPopupWindow : PopupWindow() {
    private val TAG = "RecommendBookPopupWindow"
    private lateinit var mContext: Context
    private lateinit var mRootView: View

    /**
     * Rebuilt on every show. joinBook reads its dataList to mark joined items, so joinBook must
     * not run before showRecommendBookDialog.
     */
    internal lateinit var mRecommendBookAdapter: RecommendBookAdapter

    /**
     * Index in data where the next page starts. Both change controls read and advance this one
     * cursor, so a tap on either one moves the same paging.
     */
    private var position = 3

    private var mBookcaseList: List<BookcaseBean>? = null
    /**
     * Stays null when BookDatabase.getBookDatabase() returns null, and then the safe-call insert
     * in joinBook is skipped.
     */
    internal var mBookcaseDao: BookcaseDao? = null

    fun showRecommendBookDialog(
        context: Context,
        rootView: View,
        data: List<RecommendBookResponse>
    ) {
        // The context must be an Activity, because backgroundAlpha casts it to reach the window.
        mContext = context
        mRootView = rootView

        mBookcaseDao = BookDatabase.getBookDatabase()?.bookcaseDao()
        mBookcaseList = mBookcaseDao?.getAllBookcaseEntity()

        // The first page below loads items 0 to 2 at once, so paging resumes at index 3 after each
        // new show.
        position = 3

        mRecommendBookAdapter = RecommendBookAdapter(mContext)
        mRecommendBookAdapter.iRecommendBookAdapter = object :
            RecommendBookAdapter.IRecommendBookAdapter {
            override fun joinBook(textView: TextView, bookId: String) {
                // The adapter passes the TextView first and the id second, and this call swaps
                // them to fit joinBook's parameter order.
                this@RecommendBookPopupWindow.joinBook(bookId, textView)
            }
        }
        mRecommendBookAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<RecommendBookResponse> {
            override fun onItemClick(item: RecommendBookResponse, position: Int) {
                // Opens the detail screen with the book id under "BOOK_ID" and leaves the popup
                // shown.
                val intent = Intent(mContext, BookDetailsActivity::class.java)
                intent.putExtra("BOOK_ID", item.book_id)
                mContext.startActivity(intent)
            }
        })

        mRecommendBookAdapter.dataList.clear()
        // Loads the first page, data[0] to data[2].
        for (i in 0 until position) {
            mRecommendBookAdapter.dataList.add(data[i])
        }

        // With a null parent the inflated view is not attached to any hierarchy. The popup hosts
        // it through contentView further down.
        val inflater =
            MyApp.sMyApplication.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.bookcase_popupwindow_recommend_book, null)

        val tvChange = view.findViewById<TextView>(R.id.tvChange)
        val ivChange = view.findViewById<ImageView>(R.id.ivChange)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val rvRecommendBook = view.findViewById<RecyclerView>(R.id.rvRecommendBook)
        rvRecommendBook.setVerticalLinearRecyclerView(mContext, mRecommendBookAdapter)
        // Runs after the adapter is attached, so the first page is drawn.
        mRecommendBookAdapter.notifyDataSetChanged()

        tvChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRecommendBookAdapter.dataList.clear()

                try {
                    // Each tap shows data[position] to data[position + 2], from the start again
                    // once position reaches the end. With 7 items: first tap shows 3..5 and sets
                    // position to 6; the next tap adds item 6, then throws on index 7, keeping that
                    // partial page and setting position to 0.
                    if (position >= data.size) position = 0
                    for (i in position until position + 3) {
                        mRecommendBookAdapter.dataList.add(data[i])
                    }

                    // This check runs only after three reads succeeded, so position is at most
                    // data.size - 3 here and the reset to 3 is never reached.
                    if (position >= data.size) {
                        position = 3
                    } else {
                        position += 3
                    }
                } catch (e: java.lang.IndexOutOfBoundsException) {
                    // Items added before the throw stay in the list, and the next tap starts again
                    // from index 0.
                    position = 0
                }

                mRecommendBookAdapter.notifyDataSetChanged()
            }
        })

        // Same paging as tvChange, working on the same position and data, so taps on either
        // control advance one shared sequence.
        ivChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRecommendBookAdapter.dataList.clear()

                try {
                    if (position >= data.size) position = 0
                    for (i in position until position + 3) {
                        mRecommendBookAdapter.dataList.add(data[i])
                    }

                    if (position >= data.size) {
                        position = 3
                    } else {
                        position += 3
                    }
                } catch (e: java.lang.IndexOutOfBoundsException) {
                    position = 0
                }

                mRecommendBookAdapter.notifyDataSetChanged()
            }
        })

        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        // Fills the screen and ignores touches outside the popup, so it closes through ivClose or
        // code that calls dismiss.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        this.contentView = view
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(BitmapDrawable())
        // Calls the override below, which also dims the activity window.
        this.showAsDropDown(mRootView)
    }

    /**
     * The detail request is sent only when the join response has code 0. Errors from the join
     * request are printed, and errors from the detail request are dropped.
     */
    fun joinBook(book_id: String, textView: TextView) {
        val request = JoinBookRequest()
        request.book_id = book_id
        RetrofitApi.LIBRARY_API.joinBook(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: BaseResponse) {
                    if (t.code == 0) {
                        // Detail files are grouped in folders by book_id / 1000. For example,
                        // book_id "12345" gives dirNum 12 and the path BASE_NOVEL_URL +
                        // "api/book/detail/12/12345.json".
                        val dirNum = book_id.toInt() / 1000
                        val path =
                            BASE_NOVEL_URL + "api/book/detail/" + dirNum + "/" + book_id + ".json"

                        RetrofitApi.NOVEL_INFO_API.getBookDetail(path)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<BaseResponse> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onSuccess(t: BaseResponse) {
                                    // The body is cast to Des3Bean, and its data string is decoded
                                    // by Des3Util into JSON for BookDetailsResponse. Empty data or
                                    // a null result leaves everything unchanged.
                                    val data = (t as Des3Bean).data
                                    if (!data.isNullOrEmpty()) {
                                        val detail = Des3Util.decode(data)
                                        val umResult = Gson().fromJson(
                                            detail,
                                            BookDetailsResponse::class.java
                                        ).result
                                        if (umResult != null) {
                                            // Copies the fetched detail fields into a new bookcase
                                            // row.
                                            val entity = BookcaseBean()
                                            entity.book_id = umResult.book_id
                                            entity.book_name = umResult.book_name
                                            entity.author_name = umResult.author_name
                                            entity.book_brief = umResult.book_brief
                                            entity.book_cover = umResult.book_cover
                                            entity.update_time = umResult.update_time
                                            entity.chapter_count = umResult.chapter_count
                                            entity.chapter_new_name = umResult.chapter_new_name
                                            entity.pay_type = umResult.pay_type
                                            entity.book_is_action = umResult.book_is_action
                                            // dataList holds the same objects as data, so the
                                            // joined flag set here stays on those books when the
                                            // user pages away and comes back.
                                            for (recommendBook in mRecommendBookAdapter.dataList) {
                                                if (recommendBook.book_id == book_id) {
                                                    recommendBook.isJoin = true
                                                }
                                            }
                                            // Skipped if the DAO is null, but the toast, the
                                            // button change and the event below still run.
                                            mBookcaseDao?.insertBookcase(entity)
                                            ToastUtil.showShort("已加入书架")
                                            // Changes the tapped button's view directly, with no
                                            // adapter refresh.
                                            textView.setBackgroundResource(R.drawable.app_gray_bg_radius_20dp)
                                            textView.text = "已加书架"
                                            // Lets other EventBus subscribers react to the newly
                                            // stored entity.
                                            EventBus.getDefault().post(JoinBookEvent(entity))
                                        }
                                    }
                                }

                                override fun onError(e: Throwable) {
                                }
                            })
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun showAsDropDown(anchor: View?) {
        // Every show through this method dims the host window, including the call made by
        // showRecommendBookDialog.
        super.showAsDropDown(anchor)
        backgroundAlpha(0.5f)
    }

    override fun dismiss() {
        // Restores full opacity. ivClose reaches this method too.
        super.dismiss()
        backgroundAlpha(1f)
    }

    /* 设置屏幕透明度  */
    private fun backgroundAlpha(bgAlpha: Float) {
        // The attributes are written back to the window so the new alpha takes effect. A
        // non-Activity context throws ClassCastException, and calling this before
        // showRecommendBookDialog throws because mContext is still unset.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        (mContext as Activity).window.attributes = lp
    }
}
