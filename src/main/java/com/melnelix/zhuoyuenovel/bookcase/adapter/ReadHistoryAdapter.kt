/*
 * Shows reading-history rows in a RecyclerView and lets the user add a row's book to the bookcase
 * from its button. Binding fills in name, last-read chapter, newest chapter and cover, and sets
 * the button from the row's isCollected flag. A click on the blue "加入书架" button calls joinBook,
 * which chains two requests: the server join call, then a book-detail fetch. When both succeed, it
 * stores a BookcaseBean and the updated history row in Room, flips the button to gray "已入书架" and
 * posts a JoinBookEvent. Both requests run on the IO scheduler and deliver results on the main
 * thread, so view updates inside the callbacks are made on the UI thread.
 */
package com.melnelix.zhuoyuenovel.bookcase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.library.api.bean.BookDetailsResponse
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest
import com.melnelix.zhuoyuenovel.library.event.JoinBookEvent
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.ReadHistoryBean
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Rows come from the base class's dataList, one ReadHistoryBean per position.
 */
class ReadHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<ReadHistoryBean, ReadHistoryAdapter.ViewHolder>(context) {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.bookcase_recycle_item_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bookcaseDTO = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bookcaseDTO.book_name
        holder.itemView.findViewById<TextView>(R.id.tvBookRead).text = bookcaseDTO.read_chapter_name
        holder.itemView.findViewById<TextView>(R.id.tvBookChapter).text =
            "最新: ${bookcaseDTO.chapter_new_name}"
        // The Glide request is bound to the application object MyApp.sMyApplication, not to
        // mContext or the row view.
        Glide.with(MyApp.sMyApplication).load(bookcaseDTO.book_cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        val tvJoinBook = holder.itemView.findViewById<TextView>(R.id.tvJoinBook)
        // The label text matters beyond display: the click handler below checks it to decide
        // whether a join is still allowed.
        if (bookcaseDTO.isCollected) {
            tvJoinBook.setBackgroundResource(R.drawable.app_gray_bg_radius_20dp)
            tvJoinBook.text = "已入书架"
        } else {
            tvJoinBook.setBackgroundResource(R.drawable.app_blue_bg_radius_20dp)
            tvJoinBook.text = "加入书架"
        }
        // The listener is set again on every bind, so a recycled holder always acts on the bean
        // and button of its current position.
        tvJoinBook.setOnClickListener {
            // Only the unjoined label triggers a join; once a join succeeds and the label changes,
            // further clicks do nothing.
            if (tvJoinBook.text == "加入书架") {
                joinBook(bookcaseDTO.book_id, tvJoinBook, bookcaseDTO)
            }
        }
    }

    /**
     * Runs only the server join request; the detail fetch starts only from its success callback,
     * so a failed join never touches the database.
     */
    fun joinBook(book_id: String, textView: TextView, bookcaseDTO: ReadHistoryBean) {
        val joinBookRequest = JoinBookRequest()
        joinBookRequest.book_id = book_id
        RetrofitApi.LIBRARY_API.joinBook(joinBookRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // Any nonzero code ends the flow silently: no toast, no database write, and
                    // the button stays clickable.
                    if (response.code == 0) {
                        val url =
                            "${BASE_NOVEL_URL}api/book/detail/${book_id.toInt() / 1000}/$book_id.json"
                        RetrofitApi.NOVEL_INFO_API.getBookDetail(url)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<BaseResponse> {
                                override fun onSuccess(response: BaseResponse) {
                                    // The response is cast to Des3Bean, and its data field holds
                                    // an encoded payload that Des3Util.decode turns into JSON for
                                    // Gson; an empty or null payload ends the flow without
                                    // feedback.
                                    val data = (response as Des3Bean).data
                                    if (!data.isNullOrEmpty()) {
                                        val decode = Des3Util.decode(data)
                                        val response = Gson().fromJson(
                                            decode,
                                            BookDetailsResponse::class.java
                                        )
                                        // A null result also ends the flow silently, with the
                                        // button left unchanged.
                                        response.result?.let {
                                            val bookcaseBean = BookcaseBean()
                                            bookcaseBean.book_id = it.book_id
                                            bookcaseBean.book_name = it.book_name
                                            bookcaseBean.author_name = it.author_name
                                            bookcaseBean.book_brief = it.book_brief
                                            bookcaseBean.book_cover = it.book_cover
                                            bookcaseBean.update_time = it.update_time
                                            bookcaseBean.chapter_count = it.chapter_count
                                            bookcaseBean.chapter_new_name = it.chapter_new_name
                                            bookcaseBean.pay_type = it.pay_type
                                            bookcaseBean.book_is_action = it.book_is_action
                                            // Every database call uses safe calls, so if
                                            // getBookDatabase returns null the inserts are
                                            // skipped, but the toast, button change and event
                                            // below still happen.
                                            val bookDatabase = BookDatabase.getBookDatabase()
                                            //加入书架
                                            bookDatabase?.bookcaseDao()
                                                ?.insertBookcase(bookcaseBean)
                                            //已入书架的书籍，更新阅读记录isCollected
                                            val readHistoryDao = bookDatabase?.readHistoryDao()
                                            // The flag is set on the same object held in dataList,
                                            // so later rebinds of this row show it as collected
                                            // even without reloading the list.
                                            bookcaseDTO.isCollected = true
                                            readHistoryDao?.insertReadHistory(bookcaseDTO)
                                            ToastUtil.showShort("已加入书架")
                                            textView.setBackgroundResource(R.drawable.app_gray_bg_radius_20dp)
                                            textView.text = "已入书架"
                                            // Other EventBus subscribers get the new BookcaseBean
                                            // and can refresh their own bookcase views.
                                            EventBus.getDefault()
                                                .post(JoinBookEvent(bookcaseBean))
                                        }
                                    }
                                }

                                // Detail-fetch errors are reported to the user. The button stays
                                // blue, so the join can be tried again.
                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                    ToastUtil.showShort("加入书架失败")
                                }

                                override fun onSubscribe(d: Disposable) {
                                }
                            })
                    }
                }

                // A failed join request is only logged, with no message to the user, and the
                // button stays blue.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

}
