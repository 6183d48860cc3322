/*
 * Shows a centered dialog where the reader ticks one or more reasons a chapter is faulty and sends
 * their ids for the current book and chapter. onCreateDialog inflates the layout, builds the
 * AlertDialog through createDialog and then wires the grid and buttons in initView, so initView
 * relies on dialogView and mContext being set first. Item taps flip isSelect on the adapter's
 * beans. The confirm button collects the selected ids, posts them through chapterFeedback, clears
 * the flags and dismisses. The book and chapter ids survive re-creation through the saved-state
 * bundle.
 */
package com.melnelix.zhuoyuenovel.bookcase.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.bookcase.adapter.FeedbackAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.ChapterFeedbackRequest
import com.melnelix.zhuoyuenovel.bookcase.bean.FeedbackBean
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The defaults give the no-argument constructor that Android uses to re-create the dialog; the ids
 * come back from the saved state.
 */
class FeedbackDialog(var mBookId: Int = 0, var mChapterId: Int = 0) : DialogFragment(), View.OnClickListener {

    /**
     * Six fixed reasons whose first argument, 1 to 6, is the id sent to the server; the last
     * argument is the starting selection state.
     */
    private var mFeedbackList: MutableList<FeedbackBean> = mutableListOf(
        FeedbackBean(1, "内容加载失败", false),
        FeedbackBean(2, "乱码错字", false),
        FeedbackBean(3, "内容缺失或空白", false),
        FeedbackBean(4, "排版混乱", false),
        FeedbackBean(5, "内容与标题不符", false),
        FeedbackBean(6, "章节重复", false),
    )
    private lateinit var mFeedbackAdapter: FeedbackAdapter
    private lateinit var dialog: AlertDialog
    private var mContext: Context? = null
    private lateinit var dialogView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a re-created fragment gets a bundle here; the keys must match onSaveInstanceState,
        // and a missing key reads as 0.
        savedInstanceState?.let {
            mBookId = it.getInt("mBookId")
            mChapterId = it.getInt("mChapterId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so the no-argument re-creation can restore the ids in onCreate.
        outState.putInt("mBookId", mBookId)
        outState.putInt("mChapterId", mChapterId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity is the context; initView and createDialog force it non-null with !!,
        // so this must run while the fragment is attached.
        mContext = activity
        // Inflated without a parent because setView in createDialog gives the view its container.
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.bookcase_window_feedback, null)
        dialog = createDialog(mContext, dialogView)
        initView()

        return dialog
    }

    private fun initView() {
        val rvFeedbackView       = dialogView.findViewById<RecyclerView>(com.tool.quweitxtxs.R.id.rvFeedback)
        val tvDialogCancel       = dialogView.findViewById<TextView>(R.id.tvDialogCancel)
        val tvDialogSure         = dialogView.findViewById<TextView>(R.id.tvDialogSure)

        tvDialogCancel.setOnClickListener(this)
        tvDialogSure.setOnClickListener(this)

        mFeedbackAdapter = FeedbackAdapter(mContext!!)
        // Lays the reasons out in a grid two columns wide.
        rvFeedbackView.setGridRecyclerView(mContext!!, mFeedbackAdapter, 2)
        mFeedbackAdapter.setData(mFeedbackList)
        mFeedbackAdapter.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<FeedbackBean>{
            override fun onItemClick(item: FeedbackBean, position: Int) {
                // A tap only toggles the flag and redraws that row; nothing is sent until the
                // confirm button.
                item.isSelect = !item.isSelect
                mFeedbackAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvDialogCancel -> {
                dismiss()
            }

            R.id.tvDialogSure -> {
                // Collects the opinionId of every selected reason, e.g. ticking the second and
                // fifth rows gives [2, 5].
                val list = mutableListOf<Int>()
                mFeedbackAdapter.dataList.forEach {
                    if (it.isSelect){
                        list.add(it. opinionId)
                    }
                }
                // With nothing ticked, a hint toast shows and the dialog stays open.
                if (list.isNullOrEmpty()){
                    ToastUtil.showShort("请选择反馈的内容")
                    return
                }
                list?.let { chapterFeedback(mBookId, mChapterId, it) }
                ToastUtil.showShort("反馈成功")
                // Clears every flag so the same instance opens blank next time, then redraws all
                // rows.
                mFeedbackAdapter.dataList.forEach {
                    if (it.isSelect){
                        it.isSelect = false
                    }
                }
                mFeedbackAdapter.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    /**
     * Builds the request from both ids and the reason id list, runs the call on the IO scheduler
     * and receives the result on the main thread; an error is only printed and a success changes
     * nothing on screen.
     */
    fun chapterFeedback(book_id:Int, chapter_id: Int, report_type:MutableList<Int>) {
        val request = ChapterFeedbackRequest()
        request.book_id = book_id
        request.chapter_id = chapter_id
        request.report_type = report_type
        RetrofitApi.BOOKCASE_API.chapterFeedback(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(response: BaseResponse) {

                }
            })
    }

    /**
     * create dialog
     */
    private fun createDialog(mContext: Context?, dialogView: View): AlertDialog {
        // Builds the AlertDialog around the inflated view and sets its window to be centered, with
        // the dialog background and no decor padding.
        val builder = AlertDialog.Builder(mContext!!)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.apply {
            if (dialog.window != null) {
                dialog.window!!.setGravity(Gravity.CENTER)
                // A touch outside the dialog does not cancel it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                dialog.window!!.decorView.setPadding(0, 0, 0, 0) //设置边距
            }
        }
        return dialog
    }


    open fun showDialogByDefaultTag(manager: FragmentManager) {
        show(manager, "CommentDialogFragment")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns at once if this instance is already added, visible or being removed, so repeated
        // taps do not add it twice.
        if (isAdded || isVisible || isRemoving) return
        try {
            // Removes any earlier attachment of this instance first; if that throws, the error is
            // printed and the add still goes ahead.
            manager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Commits even if the activity has already saved its state, where a plain commit would
        // throw.
        transaction.commitAllowingStateLoss()
    }


    override fun onStart() {
        super.onStart()
        if (isNeedWidthFullScreen()) {
            getDialog()!!.run {
                window?.run {
                    setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                    val attributes = attributes
                    attributes?.gravity = Gravity.BOTTOM
                    attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    // Assigning the attributes back makes the window apply the new gravity and
                    // size.
                    this.attributes = attributes
                }
            }
        }
    }

    protected fun isNeedWidthFullScreen(): Boolean {
        return false;
    }

}
