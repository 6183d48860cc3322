/*
 * Shows a full-screen popup that offers to resume one bookcase entry, filling in the book name,
 * the last-read chapter and the cover. Tapping the book card maps the entry into a CollBookBean,
 * looks up that book's saved chapter in BookcaseFragment.sAllBookcaseEntity, opens ReadActivity
 * and then dismisses. Tapping the outer container or the close icon only dismisses.
 * showContinueReadDialog must be called before toReadActivity, because toReadActivity starts the
 * activity with the context stored there. Unlike AdsGiftPopupWindow, showing and dismissing leave
 * the window alpha as it is.
 */
package com.melnelix.zhuoyuenovel.bookcase.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.utils.GlideUtil

class ContinueReadPopupWindow : PopupWindow() {
    private val TAG = ContinueReadPopupWindow::class.java.simpleName
    private lateinit var mContext: Context
    private lateinit var mRootView: View

    @SuppressLint("InflateParams")
    fun showContinueReadDialog(context: Context, rootView: View,bookcaseBean: BookcaseBean) {
        mContext = context
        mRootView = rootView
        val inflater = MyApp.sMyApplication.applicationContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.bookcase_popupwindow_continue_read, null)
        val tvBookChapter = view.findViewById<TextView>(com.tool.quweitxtxs.R.id.tvBookChapter)
        val tvBookName = view.findViewById<TextView>(com.tool.quweitxtxs.R.id.tvBookName)
        val ivBookCover = view.findViewById<ImageView>(com.tool.quweitxtxs.R.id.ivBookCover)
        val clContinueBookMain = view.findViewById<ConstraintLayout>(R.id.clContinueBookMain)
        val clContinueBook = view.findViewById<ConstraintLayout>(R.id.clContinueBook)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        tvBookName.text = bookcaseBean.book_name
        // The stored read_chapter_name follows a fixed text label; a Kotlin string template
        // renders a null name as the text "null".
        tvBookChapter.text = "上次阅读至${bookcaseBean.read_chapter_name}"
        GlideUtil.loadImage(bookcaseBean.book_cover, ivBookCover)
        clContinueBook.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                toReadActivity(bookcaseBean)
                dismiss()
            }

        })
        // The content fills the screen, so any tap on the outer container that the inner card does
        // not handle closes the popup, which works like a tap-outside area.
        clContinueBookMain.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        ivClose.setOnClickListener {
            dismiss()
        }
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        contentView = view
        //点击popupWindow其他区域也可以关闭popupWindow
        isOutsideTouchable = true
        setBackgroundDrawable(BitmapDrawable())
        showAsDropDown(mRootView)
    }

    /**
     * Copies the entry's fields into the reader's CollBookBean; latelyFollower and retentionRatio
     * get fixed values and are not taken from the entry.
     */
    fun toReadActivity(item: BookcaseBean) {
        val collBookBean = CollBookBean()
        collBookBean._id = item.book_id
        collBookBean.title = item.book_name
        collBookBean.author = item.author_name
        collBookBean.shortIntro = item.book_brief
        collBookBean.cover = item.book_cover
        collBookBean.latelyFollower = 5000
        collBookBean.retentionRatio = 22.87
        collBookBean.updated = item.update_time
        // Integer.parseInt throws NumberFormatException when chapter_count is null, empty or not a
        // decimal number, and then the reader is not started.
        collBookBean.chaptersCount = Integer.parseInt(item.chapter_count)
        collBookBean.lastChapter = item.chapter_new_name
        // Starts at 0, and each matching record with a non-empty chapter_id overwrites it, so with
        // duplicates the last one in the list wins. For example, records for this book with
        // chapter_id "12" and then "" give 12.
        var lastChapter = 0
        for (recordBean in BookcaseFragment.sAllBookcaseEntity) {
            if (recordBean.book_id == item.book_id) {
                if (!recordBean.chapter_id.isNullOrEmpty()) {
                    lastChapter = Integer.parseInt(recordBean.chapter_id)
                }
            }
        }
        // The chapter found above goes to ReadActivity.startActivity along with the book; it stays
        // 0 when no record matches.
        ReadActivity.startActivity(
            mContext,
            collBookBean,
            lastChapter
        )
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        val window: Window = (mContext as Activity).window
        val layoutParams: WindowManager.LayoutParams = (mContext as Activity).window.attributes
        layoutParams.alpha = bgAlpha
        //设置背景
        window.attributes = layoutParams
    }
}
