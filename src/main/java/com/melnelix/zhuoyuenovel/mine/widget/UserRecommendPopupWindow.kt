/*
 * Shows a full-screen popup that recommends one book from a BookcaseBean, with buttons to add it
 * to the bookshelf, open the reader or close. showUserRecommendDialog must run first, because it
 * stores the context, anchor view, chapter id and bookcase DAO that the click handlers and
 * backgroundAlpha read later. Adding a book calls the library API on an IO thread. On a zero
 * response code it saves the book locally and, after a short delay, shows a toast, posts a
 * JoinBookEvent and closes. Showing dims the host activity's window to half alpha, and dismissing
 * restores it.
 */
package com.melnelix.zhuoyuenovel.mine.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest
import com.melnelix.zhuoyuenovel.library.event.JoinBookEvent
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 用户推荐书籍弹窗
 */
class UserRecommendPopupWindow : PopupWindow(){
    private val TAG: String = "UserRecommendPopupWindow"

    /**
     * Must be an Activity, since backgroundAlpha casts it when the popup is shown or dismissed.
     */
    private lateinit var mContext: Context
    private lateinit var mRootView: View
    private var mBookcaseDao: BookcaseDao? = null
    private var mBookcaseList: List<BookcaseBean>? = null
    /**
     * Kept as text and parsed with toInt in toReadActivity, so a non-numeric value, including the
     * initial empty string, throws NumberFormatException there.
     */
    private var mChapterId="";

    /**
     * 显示推荐书籍弹窗
     */
    fun showUserRecommendDialog(context: Context, rootView: View, bookcaseBean: BookcaseBean,chapterId:String) {
        mChapterId=chapterId;
        mContext = context
        mRootView=rootView

        //获取书架数据库
        val bookDatabase = BookDatabase.getBookDatabase()
        // Stays null if no database is returned, and every later use goes through ?., so the local
        // insert is then skipped without notice.
        mBookcaseDao = bookDatabase?.bookcaseDao()
        mBookcaseList =mBookcaseDao?.getAllBookcaseEntity()


        //获取自定义布局文件
        val inflater = MyApp.sMyApplication.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the layout's root size parameters are dropped; the popup's
        // own width and height set below decide the size.
        val view: View = inflater.inflate(R.layout.bookcase_popupwindow_user_recommend,null)

        val tvBookName=view.findViewById<TextView>(R.id.tvBookName)
        val ivBookCover=view.findViewById<ImageView>(R.id.ivBookCover)
        val ivClose=view.findViewById<ImageView>(R.id.ivClose)
        val tvBookDescribe=view.findViewById<TextView>(R.id.tvBookDescribe)
        val tvJoinBook=view.findViewById<TextView>(R.id.tvJoinBook)
        val tvRead=view.findViewById<TextView>(R.id.tvRead)

        tvBookName.text = bookcaseBean.book_name
        tvBookDescribe.text = bookcaseBean.book_brief
        GlideUtil.loadImage(bookcaseBean.book_cover, ivBookCover)

        val bean=bookcaseBean
        tvJoinBook.setOnClickListener { joinBook(bookcaseBean.book_id,bean) }
        // The reader is started before dismissing, and the dismiss override puts the window alpha
        // back to 1.
        tvRead.setOnClickListener { toReadActivity(bean);dismiss() }
        ivClose.setOnClickListener { dismiss() }
        /** 设置PopupWindow的View */
        contentView=view


        // MATCH_PARENT in both directions makes the popup fill the space below the anchor.
        this.width =  ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT


        /** 设置外部可触摸*/
        setOutsideTouchable(false)

        /** 设置背景 */
        setBackgroundDrawable(BitmapDrawable())

        // Goes through the override below, which also dims the activity to 0.5 alpha.
        showAsDropDown(mRootView);
    }

    /**
     * 点击阅读跳转书籍阅读页面
     */
    private fun toReadActivity(item: BookcaseBean) {
        val collBookBean = CollBookBean()
        collBookBean._id = item.book_id
        collBookBean.title = item.book_name
        collBookBean.author = item.author_name
        collBookBean.shortIntro = item.book_brief
        collBookBean.cover = item.book_cover
        // These two values are fixed, not taken from the bean.
        collBookBean.latelyFollower = 5000
        collBookBean.retentionRatio = 22.87
        collBookBean.updated = item.update_time
        // chapter_count here and pay_type below are parsed with toInt and throw if the text is not
        // a whole number.
        collBookBean.chaptersCount = item.chapter_count.toInt()
        collBookBean.lastChapter = item.chapter_new_name
        collBookBean.payStatus = item.pay_type.toInt()

        // Turns the id into a zero-based index: "5" opens index 4, "0" stays 0, and a negative id
        // is passed on unchanged.
        var chapter_id=mChapterId.toInt()
        if(chapter_id>0){
            chapter_id--;
        }
        ReadActivity.startActivity(mContext, collBookBean,chapter_id)
    }

    /**
     * 加入书架
     */
    fun joinBook(book_id: String,bookcaseBean: BookcaseBean) {
        val joinBookRequest = JoinBookRequest()
        joinBookRequest.book_id = book_id
        RetrofitApi.LIBRARY_API.joinBook(joinBookRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(baseResponse: BaseResponse) {
                        // Only code 0 counts as success; any other code, like onError, leaves the
                        // popup open without a message.
                        if(baseResponse.code==0){
                            mBookcaseDao?.insertBookcase(bookcaseBean)
                            // The insert above runs at once, while the toast, the event and the
                            // dismiss wait 300 ms on the main thread. The scope is not tied to the
                            // popup, so these still run if the user has already closed it.
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(300)
                                ToastUtil.showShort("已加入书架")
                                EventBus.getDefault().post(JoinBookEvent(bookcaseBean))
                                dismiss()
                            }
                            //单开协程，发送消息告知已加入书架，既不阻碍主线程又延迟告知
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        backgroundAlpha(0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        backgroundAlpha(1f)
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        // Throws ClassCastException if the stored context is not an Activity.
        val activity = mContext as Activity
        val lp = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        // The changed attributes must be assigned back to the window for the new alpha to take
        // effect.
        activity.window.attributes = lp
    }


}
