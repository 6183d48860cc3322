package com.melnelix.zhuoyuenovel.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.melnelix.zhuoyuenovel.databinding.LoadMoreViewBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Footer of the paged lists (load_more_view): a spinner with "正在加载..." while the next page loads,
 * "没有更多了" once the last page has come. SmartRefreshLayout takes it as the footer when it is the
 * refresh layout's last child.
 */
class LoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private val mBinding: LoadMoreViewBinding

    init {
        // load_more_view is a merge layout laid out in a centred row
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        mBinding = LoadMoreViewBinding.inflate(LayoutInflater.from(context), row)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        mBinding.pbLoadMoreProgress.visibility = if (noMoreData) View.GONE else View.VISIBLE
        mBinding.tvLoadMoreTip.text = if (noMoreData) "没有更多了" else "正在加载..."
        return true
    }
}
