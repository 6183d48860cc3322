package com.mivabex.xsyread.tools

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * Title bar of the payment page: a back button on the left and the page title centred.
 */
class TVi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val ivLeft = ImageView(context)
    private val tvTitle = TextView(context)

    init {
        setBackgroundColor(Color.WHITE)
        val size = dp(48)
        val padding = dp(12)
        ivLeft.setPadding(padding, padding, padding, padding)
        ivLeft.setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material))
        ivLeft.setColorFilter(Color.BLACK)
        addView(ivLeft, LayoutParams(size, size).apply {
            addRule(ALIGN_PARENT_LEFT)
            addRule(CENTER_VERTICAL)
        })

        tvTitle.setTextColor(Color.BLACK)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        tvTitle.gravity = Gravity.CENTER
        tvTitle.maxLines = 1
        tvTitle.ellipsize = TextUtils.TruncateAt.END
        addView(tvTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
            // Keeps the title clear of the back button on both sides, so it stays centred.
            leftMargin = size
            rightMargin = size
        })
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setOnClickLeftListener(listener: View.OnClickListener) {
        ivLeft.setOnClickListener(listener)
    }

    private fun dp(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
    }
}
