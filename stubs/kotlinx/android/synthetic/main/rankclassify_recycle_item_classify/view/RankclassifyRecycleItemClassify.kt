// Stand-in for the accessors the removed Kotlin Android Extensions plugin generated for layout rankclassify_recycle_item_classify.
@file:Suppress("PackageDirectoryMismatch")

package kotlinx.android.synthetic.main.rankclassify_recycle_item_classify.view

import android.view.View
import android.widget.TextView
import com.melnelix.zhuoyuenovel.R

inline val View.tvClassify: TextView get() = findViewById(R.id.tvClassify)
