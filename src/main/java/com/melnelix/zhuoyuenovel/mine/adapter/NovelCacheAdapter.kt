/*
 * Lists cached novels in a RecyclerView and lets the user delete each book's cache. Each row shows
 * the book name, its newest chapter and its cover. The row's delete icon opens a confirmation
 * popup whose block removes the cache folder, the database row and the list entry. It then tells
 * the optional listener when the list has become empty.
 */
package com.melnelix.zhuoyuenovel.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.page.util.Constant
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.NovelCacheBean
import com.melnelix.zhuoyuenovel.utils.deleteDirectory
import com.melnelix.zhuoyuenovel.utils.widget.CommonPopupWindow

class NovelCacheAdapter(context: Context): BaseRecyclerViewAdapter<NovelCacheBean, NovelCacheAdapter.ViewHolder>(context) {

    /**
     * Optional listener. When it is null, the safe call below just skips the empty-list notice.
     */
    var iNovelCacheAdapter: INovelCacheAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_novel_cache, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The click handler below captures this bean, not the position, so it still removes the
        // right entry after earlier rows are deleted and positions shift.
        val bookcaseDTO = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvBookName).text = bookcaseDTO.book_name
        holder.itemView.findViewById<TextView>(R.id.tvBookChapter).text = "最新: ${bookcaseDTO.chapter_new_name}"
        Glide.with(MyApp.sMyApplication).load(bookcaseDTO.book_cover).into(holder.itemView.findViewById<ImageView>(R.id.ivBookCover))
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // The block given to the popup deletes in a fixed order: first the folder at
            // BOOK_CACHE_PATH plus the book id, then the Room record, then the in-memory item, and
            // only then a full refresh.
            CommonPopupWindow(mContext, "清除缓存", "确认要清除该书籍缓存？", true){
                deleteDirectory(Constant.BOOK_CACHE_PATH+bookcaseDTO.book_id)
                BookDatabase.getBookDatabase()?.novelCacheDao()?.deleteNovelCache(bookcaseDTO)
                dataList.remove(bookcaseDTO)
                notifyDataSetChanged()
                // This check comes after the removal, so dataEmpty fires once, when the last
                // cached book is cleared.
                if (dataList.size == 0){
                    iNovelCacheAdapter?.dataEmpty()
                }
            }.showAsDropDown(holder.itemView.findViewById<ImageView>(R.id.ivDelete).rootView)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The host implements this to react when no cached books remain.
     */
    interface INovelCacheAdapter{
        fun dataEmpty()
    }

}
