/*
 * Binds bookcase entries to grid items inflated from one layout. Each entry is either the "add"
 * tile, which shows only the add icon and label, or a book, which shows its name, latest chapter,
 * status or update date, read progress and cover. A long press on a book opens
 * EditBookcaseActivity. After a delay it posts the whole current list as a sticky EditBookEvent
 * for that screen.
 */
package com.melnelix.zhuoyuenovel.bookcase.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.event.EditBookEvent
import com.melnelix.zhuoyuenovel.bookcase.ui.EditBookcaseActivity
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.utils.setVisible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * dataList and mContext come from BaseRecyclerViewAdapter; this class only inflates and binds.
 */
class BookAdapter(context: Context) : BaseRecyclerViewAdapter<BookcaseBean, BookAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.bookcase_recycle_item_book, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // Each branch sets the visibility of both groupBook and tvAdd, so a recycled holder never
        // keeps the other kind's views visible.
        if (bean.isAdd) {
            holder.itemView.run {
                findViewById<Group>(R.id.groupBook).setVisible(false)
                findViewById<TextView>(R.id.tvAdd).setVisible(true)
                // 显示添加图标
                findViewById<ImageView>(R.id.ivBookCover).setImageResource(R.mipmap.bookcase_add)
            }
        } else {
            holder.itemView.run {
                // 有书籍加载数据
                findViewById<Group>(R.id.groupBook).setVisible(true)
                findViewById<TextView>(R.id.tvAdd).setVisible(false)
                // 加载书籍名称
                findViewById<TextView>(R.id.tvBookName).text=bean.book_name
                //"书籍最新章节"
                findViewById<TextView>(R.id.tvBookChapter).text = "最新: " + bean.chapter_new_name
                // 加载书籍状态  "1":完结  其他:更新
                if (bean.book_is_action =="1") {
                    findViewById<TextView>(R.id.tvBookUpdateTime).text = "完结"
                } else {
                    // 加载书籍更新时间
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    val timeStamp = bean.update_time
                    if (timeStamp.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tvBookUpdateTime).text = ""
                    } else {
                        // update_time holds epoch seconds as text and is multiplied by 1000 for
                        // milliseconds. Non-numeric text makes toLong throw NumberFormatException
                        // during binding.
                        val updateDate = sdf.format(Date(timeStamp.toLong() * 1000))
                        findViewById<TextView>(R.id.tvBookUpdateTime).text = "更新: $updateDate"
                    }
                }
                // 加载已读章节
                val bookRead = bean.read_chapter_name
                if (bookRead.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvBookRead).text = "未读"
                } else {
                    findViewById<TextView>(R.id.tvBookRead).text = "已读: $bookRead"
                }
                // 加载书籍封面
                Glide.with(MyApp.sMyApplication)
                    .load(bean.book_cover)
                    .into(findViewById<ImageView>(R.id.ivBookCover))
            }
            holder.itemView.findViewById<ConstraintLayout>(R.id.clBook)
                .setOnLongClickListener {
                    val intent = Intent(mContext, EditBookcaseActivity::class.java)
                    // The !! assertion throws if the adapter was given no context.
                    mContext!!.startActivity(intent)
                    // The event is posted 500 ms later on the main thread as a sticky event, so
                    // the edit screen still receives it if it subscribes later than that.
                    CoroutineScope(Dispatchers.Main).launch{
                        delay(500)
                        // 延时发送编辑事件
                        EventBus.getDefault().postSticky(EditBookEvent( dataList))
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }

        }
    }


    /**
     * The holder caches no views; every bind looks them up again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
}
