/*
 * Base class for dialogs built from one layout. Subclasses supply the layout id, a default tag and
 * three setup steps. The fragment keeps its Context in onAttach and requests a title-less style in
 * onCreate. It then inflates and sets up the view in onCreateView, and clears the window
 * background in onStart, once the dialog window exists.
 */
package com.melnelix.zhuoyuenovel.start.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog whose content is the layout getDialogViewId(): after inflating it, initView, initData and
 * initEvent run in that order. The layout draws its own background; the window around it is
 * transparent and has no title.
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Assigned in onAttach; like any unset lateinit, reading it before attach throws.
     */
    protected lateinit var mContext: Context

    protected abstract fun getDialogViewId(): Int

    /**
     * The tag showDialogByDefaultTag shows the dialog under, so the manager can find it by that
     * name.
     */
    protected abstract fun getDialogDefaultTag(): String

    protected abstract fun initView(dialogView: View)

    protected abstract fun initData(dialogView: View)

    protected abstract fun initEvent(dialogView: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, hence onCreate; theme 0 keeps the
        // default theme for the style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val dialogView = inflater.inflate(getDialogViewId(), container, false)
        initView(dialogView)
        initData(dialogView)
        initEvent(dialogView)
        return dialogView
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart; the ?. calls skip this when there is no
        // dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogByDefaultTag(manager: FragmentManager) {
        show(manager, getDialogDefaultTag())
    }

    fun closeDialog() {
        dismiss()
    }
}
