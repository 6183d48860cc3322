// Stand-in for the accessors the removed Kotlin Android Extensions plugin generated for layout library_recycle_item_book.
@file:Suppress("PackageDirectoryMismatch")

package kotlinx.android.synthetic.main.library_recycle_item_book.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnelix.zhuoyuenovel.R

inline val View.ivBookCover: ImageView get() = findViewById(R.id.ivBookCover)
inline val View.tvBookName: TextView get() = findViewById(R.id.tvBookName)
inline val View.tvAuthor: TextView get() = findViewById(R.id.tvAuthor)
inline val View.tvBookRead: TextView get() = findViewById(R.id.tvBookRead)
inline val View.tvType: TextView get() = findViewById(R.id.tvType)
inline val View.tvType2: TextView get() = findViewById(R.id.tvType2)
