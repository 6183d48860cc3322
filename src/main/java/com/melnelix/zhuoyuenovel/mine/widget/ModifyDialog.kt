/*
 * Shows a centered dialog with one text field, prefilled from name, and passes non-empty confirmed
 * text to IModifyDialog. onCreateDialog inflates the layout, builds an AlertDialog around it in
 * createDialog and then runs initView, which finds the field and the buttons in that layout.
 * Confirming with an empty field shows a toast and keeps the dialog open; otherwise the text goes
 * to iModifyDialog and the dialog closes. show adds the fragment with a commit that tolerates
 * saved state, and skips the call while the fragment is already added, visible or being removed.
 */
package com.melnelix.zhuoyuenovel.mine.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.utils.ToastUtil

class ModifyDialog : DialogFragment(), View.OnClickListener {
    private var dialog: AlertDialog? = null
    private var mContext: Context? = null
    private lateinit var dialogView: View
    /**
     * Set by the host before the user confirms; if it is null, a valid confirm only dismisses.
     */
    var iModifyDialog: IModifyDialog? = null
    private var etDialogContent: EditText? = null

    /**
     * Initial text for the field. It is read only when the dialog is built, so set it before show;
     * confirming does not write back to it.
     */
    var name: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs the fragment to be attached: casting a null activity throws.
        mContext = activity as Context
        dialogView =
            LayoutInflater.from(mContext).inflate(R.layout.mine_window_modify_information, null)
        dialog = createDialog(mContext!!, dialogView)
        initView()
        return dialog!!
    }

    private fun initView() {
        val tv_dialog_sure: TextView = dialogView.findViewById<TextView>(R.id.tvDialogSure)
        val tv_dialog_cancel: TextView = dialogView.findViewById<TextView>(R.id.tvDialogCancel)
        etDialogContent = dialogView.findViewById(R.id.etDialogContent)
        etDialogContent?.setText(name)
        tv_dialog_cancel.setOnClickListener(this)
        tv_dialog_sure.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDialogCancel -> {
                dismiss()
            }
            R.id.tvDialogSure -> {
                // This local value shadows the name field, which keeps the text it had when the
                // dialog was built.
                val name = etDialogContent?.text.toString()
                // Only an exactly empty string is rejected. Text of two spaces has length 2 and is
                // passed on unchanged.
                if (name.isEmpty()) {
                    ToastUtil.showShort("请输入内容")
                    // Returns without dismiss, so the dialog stays open for another try.
                    return
                }

                iModifyDialog?.modifyName(name)
                dismiss()
            }
        }
    }

    private fun createDialog(
        mContext: Context,
        dialogView: View
    ): AlertDialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.create()
        // All window settings are skipped when the dialog has no window.
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    /**
     * 设置dialog显示，dialog大小设置需要在 onStart() 函数中设置
     */
    fun showDialogByDefaultTag(manager: FragmentManager) {
        show(manager, "CommentDialogFragment")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Repeated calls while the fragment is already shown fall through this check and do
        // nothing.
        if (!isAdded && !isVisible && !isRemoving) {
            try {
                // Clears any earlier attachment of this instance first; a failure here is printed
                // and ignored so that the add below still runs.
                manager.beginTransaction().remove(this).commit()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Commits even after the host has saved its state, where commit() would throw; the
            // transaction may then be lost when state is restored.
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * 使dialog置于底部且宽度撑满
     */
    protected fun isNeedWidthFullScreen(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // 是否需要宽度撑满屏幕
        if (isNeedWidthFullScreen()) {
            // Runs only when isNeedWidthFullScreen returns true. It docks the window at the
            // bottom, at full width and content height.
            val window: Window? = getDialog()!!.getWindow()
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                val attributes: WindowManager.LayoutParams = window.getAttributes()
                attributes.gravity = Gravity.BOTTOM
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setAttributes(attributes)
            }
        }
    }

    interface IModifyDialog {
        fun modifyName(name: String)
    }

}
