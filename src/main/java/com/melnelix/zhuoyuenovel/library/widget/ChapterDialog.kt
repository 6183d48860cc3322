/*
 * Shows a book's chapter list as a bottom-anchored dialog where the reader opens a chapter or
 * flips the list between ascending and descending order. onCreateDialog builds the view and
 * AlertDialog once, and initView appends two empty entries to the chapters list before giving it
 * to ChapterAdapter. Each order toggle removes those two entries, sorts the rest by numeric _id,
 * appends two new ones and resets the adapter data. Tapping a chapter starts ReadActivity with
 * mCollBookBean and a zero-based index, then dismisses the dialog. show removes any earlier copy
 * of this fragment before adding it again.
 */
package com.melnelix.zhuoyuenovel.library.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.ChapterResponse
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity
import com.melnelix.zhuoyuenovel.library.adapter.ChapterAdapter
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView

/**
 * The defaults give the no-argument constructor that Android uses to re-create the dialog. The
 * chapters are not kept in the saved state, so a re-created dialog closes itself.
 */
class ChapterDialog(
    var chapters: MutableList<ChapterResponse.ChapterDTO> = mutableListOf(),
    var title: String = "",
    var mCollBookBean: CollBookBean = CollBookBean(),
    var mShelf: String = ""
) :
    DialogFragment(), View.OnClickListener {

    private lateinit var mContext: Context
    /**
     * Guards the one-time build, so a later onCreateDialog call on the same instance returns the
     * existing dialog and does not append two more placeholders to chapters.
     */
    private var isFirst = true

    private lateinit var rvChapter: RecyclerView
    private lateinit var tvSequence: TextView

    /**
     * Starts false, so the first toggle sorts descending and sets the label to offer ascending
     * order.
     */
    private var isReverseOrder: Boolean = false

    private lateinit var mChapterAdapter: ChapterAdapter

    private lateinit var dialogView: View
    private lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a re-created instance receives saved state, and its constructor values are back at
        // their defaults.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFirst) {
            mContext = requireContext()
            dialogView = LayoutInflater.from(mContext).inflate(R.layout.library_window_chapter, null)
            dialog = createDialog(mContext, dialogView)
            initView()
            isFirst = false
        }
        return dialog
    }

    private fun initView() {
        val tvBookTitle: TextView = dialogView.findViewById(R.id.tvBookTitle)

        tvSequence = dialogView.findViewById(R.id.tvSequence)
        val ivSequence: ImageView = dialogView.findViewById(R.id.ivSequence)
        rvChapter = dialogView.findViewById(R.id.rvChapter)
        val clChapter: ConstraintLayout = dialogView.findViewById(R.id.clChapter)

        tvBookTitle.text = title
        //列表末尾追加两个空条目占位
        chapters.add(ChapterResponse.ChapterDTO())
        chapters.add(ChapterResponse.ChapterDTO())
        //进行适配器初始化
        mChapterAdapter = ChapterAdapter(mContext)
        //条目点击跳转页面
        mChapterAdapter.setOnItemClickListener(object:BaseRecyclerViewAdapter.OnItemClickListener<ChapterResponse.ChapterDTO>{
            override fun onItemClick(item : ChapterResponse.ChapterDTO, position: Int) {
                // Entries with an empty _id do nothing when tapped.
                if (item._id.isEmpty()) return
                // _id is parsed as a number and reduced by one. For example, chapter "1" opens
                // index 0. A non-numeric _id throws NumberFormatException.
                ReadActivity.startActivity(mContext, mCollBookBean, item._id.toInt() - 1)
                dismiss()
            }
        })

        rvChapter.setVerticalLinearRecyclerView(mContext,mChapterAdapter)
        mChapterAdapter.setData(chapters)

        tvSequence.setOnClickListener(this)
        ivSequence.setOnClickListener(this)
        clChapter.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            //点击退出目录
            R.id.clChapter -> dismiss()
            //章节目录正序倒序点击事件触发
            R.id.tvSequence, R.id.ivSequence -> {
                isReverseOrder = !isReverseOrder
                // Removes the two placeholders first, so they are not sorted in with the real
                // chapters. This holds because every toggle appends them again after sorting.
                chapters.removeAt(chapters.size - 1)
                chapters.removeAt(chapters.size - 1)
                if (isReverseOrder) {
                    tvSequence.text = "正序"
                    if (chapters.size > 1) {
                        // The sort compares _id as an Int, so "10" follows "9" rather than "1".
                        // Any non-numeric _id throws here.
                        chapters.sortByDescending { it._id.toInt() }
                    }
                    //排序后重新追加两个空条目占位
                    chapters.add(ChapterResponse.ChapterDTO())
                    chapters.add(ChapterResponse.ChapterDTO())
                    mChapterAdapter.setData(chapters)
                } else {
                    tvSequence.text = "倒序"
                    if (chapters.size > 1) {
                        chapters.sortBy { it._id.toInt() }
                    }
                    chapters.add(ChapterResponse.ChapterDTO())
                    chapters.add(ChapterResponse.ChapterDTO())
                    mChapterAdapter.setData(chapters)
                }
                // Returns to the top so the first entry in the new order is in view.
                rvChapter.scrollToPosition(0)
            }
            else -> {
            }
        }
    }

    private fun createDialog(context: Context, view: View): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        // Window settings are applied only when the dialog already has a window. Otherwise the
        // dialog keeps its defaults.
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.BOTTOM)
            //点击外部无法取消对话框
            dialog.setCanceledOnTouchOutside(false)
            //设置弹框背景及边距
            dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
            // Clears the decor view's padding so the layout reaches the window edges.
            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    fun showDialogByDefaultTag(manager: FragmentManager) {
        // Uses the same fixed tag for every call.
        this.show(manager, "CommentDialogFragment")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment only when it is not attached, visible or being removed, so repeated
        // calls while it is showing do nothing.
        if (!isAdded && !isVisible && !isRemoving) {
            //先移除，再重新添加
            try {
                // The removal is committed on its own, and an exception from it is only printed,
                // so the add below still runs.
                manager.beginTransaction().remove(this).commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss lets the add go ahead even after the host has saved its state.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()

        //判断是否需要重新设置宽高
        if (isNeedWidthFullScreen) {
            // The getter always returns false, so this full-screen branch is never taken.
            val dialog = getDialog()!!
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT
                window.attributes = lp
            }
        }
    }

    /**
     * 是否需要弹窗全屏
     */
    protected val isNeedWidthFullScreen: Boolean
        protected get() = false
}
