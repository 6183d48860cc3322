// Stand-in for the accessors the removed Kotlin Android Extensions plugin generated for layout rankclassify_recycle_item_rank_book.
@file:Suppress("PackageDirectoryMismatch")

package kotlinx.android.synthetic.main.rankclassify_recycle_item_rank_book.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnelix.zhuoyuenovel.R

inline val View.ivBookCover: ImageView get() = findViewById(R.id.ivBookCover)
inline val View.tvBookName: TextView get() = findViewById(R.id.tvBookName)
inline val View.tvRankNum: TextView get() = findViewById(R.id.tvRankNum)
inline val View.tvBookDescribe: TextView get() = findViewById(R.id.tvBookDescribe)
inline val View.tvBookAuthor: TextView get() = findViewById(R.id.tvBookAuthor)
inline val View.tvType: TextView get() = findViewById(R.id.tvType)
