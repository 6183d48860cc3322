/*
 * Shows a centered gender picker as a DialogFragment and reports the choice back through
 * IGenderDialog. onCreateDialog inflates the layout, wraps it in an AlertDialog via createDialog
 * and only then runs initView, so the views exist before they are looked up. The radio group
 * updates mGender as the user picks, but only the confirm button passes that code to
 * iGenderDialog; both buttons dismiss. show adds the fragment with a commit that tolerates saved
 * state, and does nothing while the fragment is already added, visible or being removed.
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
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnelix.zhuoyuenovel.R

class GenderDialog : DialogFragment(), View.OnClickListener {
    private var dialog: AlertDialog? = null
    private lateinit var dialogView: View
    /**
     * Set by the host before the user confirms; if it is null, confirming only dismisses.
     */
    var iGenderDialog: IGenderDialog? = null

    private var mContext: Context? = null
    /**
     * Gender code: 1 when rbMan is checked, 2 for any other checked button; kept while the dialog
     * is reused, and the buttons are checked from it each time the dialog is built.
     */
    private var mGender: Int = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs the fragment to be attached: casting a null activity throws.
        mContext = activity as Context
        dialogView =
            LayoutInflater.from(mContext).inflate(R.layout.mine_window_gender_select, null)
        dialog = createDialog(mContext!!, dialogView)
        initView()
        return dialog!!
    }

    private fun initView() {
        val tvDialogSure: TextView = dialogView.findViewById(R.id.tvDialogSure)
        val tvDialogCancel: TextView = dialogView.findViewById(R.id.tvDialogCancel)
        val rgGender: RadioGroup = dialogView.findViewById(R.id.rgGender)
        tvDialogCancel.setOnClickListener(this)
        tvDialogSure.setOnClickListener(this)
        // Runs before the listener is attached, so this initial check does not call it. For
        // example, when mGender is 2, rbLady starts checked.
        rgGender.check(if (mGender == 1) R.id.rbMan else R.id.rbLady)
        // Any checked id other than rbMan maps to 2. Cancel does not restore the earlier value, so
        // a choice that was picked and then cancelled is what the next build checks.
        rgGender.setOnCheckedChangeListener { group, checkedId -> mGender = if (checkedId == R.id.rbMan) 1 else 2 }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDialogCancel -> {
                dismiss()
            }
            R.id.tvDialogSure -> {
                // Passes the current code, for example 2 after rbLady was picked, before closing.
                iGenderDialog?.modifyGender(mGender)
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
            // Zero decor padding lets the inflated layout reach the edges of the background
            // drawable.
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

    interface IGenderDialog {
        fun modifyGender(gender: Int)
    }

}
