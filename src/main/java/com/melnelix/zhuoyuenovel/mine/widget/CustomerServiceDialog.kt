/*
 * Centered dialog fragment with a customer-service layout, a close icon and a contact text.
 * onCreateDialog inflates the layout, wraps it in the AlertDialog from createDialog and wires the
 * views in initView. Tapping the contact text checks that a specific messaging app package is
 * installed. If it is, a chat view intent is opened, built from the number shown in tvCustomerQq;
 * otherwise a toast is shown. show is overridden to skip duplicate display.
 */
package com.melnelix.zhuoyuenovel.mine.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.utils.ToastUtil

class CustomerServiceDialog : DialogFragment(), View.OnClickListener {
    private lateinit var dialog: AlertDialog
    private lateinit var dialogView: View
    private var mContext: Context? = null
    private var tvCustomerQq: TextView? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hosting activity serves as the context for inflation, createDialog and
        // checkApkExist; the !! uses throw if the fragment has no activity.
        mContext = activity
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.mine_window_customer_service, null)
        dialog = createDialog(mContext!!, dialogView)
        initView()
        return dialog
    }

    private fun initView() {
        tvCustomerQq = dialogView.findViewById(R.id.tvCustomerQq)
        val tvCustomer = dialogView.findViewById<TextView>(R.id.tvCustomer)
        val ivCustomerClose = dialogView.findViewById<ImageView>(R.id.ivCustomerClose)
        ivCustomerClose.setOnClickListener(this)
        tvCustomer.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivCustomerClose -> dismiss()
            R.id.tvCustomer -> // 判断是否有mqq应用
                if (checkApkExist(mContext!!, "com.tencent.mobileqq")) {
                    val url = "mqqwpa://im/chat?chat_type=wpa&uin=" + tvCustomerQq!!.text + "&version=1"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    ToastUtil.showShort("本机未安装QQ应用")
                }
            else -> {
            }
        }
    }

    //判断是否有mqq这个包
    private fun checkApkExist(context: Context, packageName: String?): Boolean {
        // Null or empty names short-circuit to false before the package manager is queried.
        if (packageName == null || "" == packageName) {
            return false
        }
        return try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // maps to false; any other exception propagates.
            context.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun createDialog(mContext: Context, dialogView: View): AlertDialog {
        val builder = AlertDialog.Builder(mContext).setView(dialogView)
        val dialog = builder.create()
        if (dialog.window != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            // Taps outside the window do not cancel it, so the close icon or back navigation
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
            dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    fun showDialogByDefaultTag(manager: FragmentManager) {
        show(manager, "CommentDialogFragment")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early while the fragment is already added, showing or being removed, so repeated
        // taps do not stack copies.
        if (isAdded || isVisible || isRemoving) {
            return
        }
        try {
            // The remove is committed as its own transaction first; a failure is only logged, and
            // the add still follows.
            manager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss avoids the exception a plain commit raises after the host's
        // state is saved, at the cost of losing this transaction on restore.
        ft.commitAllowingStateLoss()
    }

    protected val isNeedWidthFullScreen: Boolean
        protected get() = false

    override fun onStart() {
        super.onStart()
        // isNeedWidthFullScreen returns false here, so this block resizes the window to
        // MATCH_PARENT in both dimensions only when that getter yields true.
        if (isNeedWidthFullScreen) {
            val window = getDialog()!!.window
            if (window != null) { // 设置窗口大小
                window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                val attrs = window.attributes
                attrs.gravity = Gravity.CENTER
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
                attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = attrs
            }
        }
    }
}
