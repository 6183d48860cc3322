/*
 * Shows a modal consent dialog whose text lists what the app collects, with the two bracketed
 * agreement titles tinted and made tappable. initView wires the two buttons to the caller's
 * OnDialogDismissListener and builds the text through refreshUI. Each tappable title reads its URL
 * from SharedPreferencesTool and opens it in WebViewActivity. onStart makes the dialog ignore
 * outside taps and swallow the back key, so the buttons are the only way out. The listener must be
 * set with setOnDialogDismissListener before a tap, or agree does nothing and exit only closes the
 * dialog.
 */
package com.melnelix.zhuoyuenovel.start.widget

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool

class AppPrivateDialog : BaseDialogFragment() {

    /**
     * Receives the agree and exit callbacks; while null, the button taps skip them.
     */
    private var onDialogDismissListener: OnDialogDismissListener? = null
    private var tv_app_private_desc: TextView? = null

    override fun getDialogViewId(): Int {
        return R.layout.dialog_app_private
    }

    override fun getDialogDefaultTag(): String {
        return "AppPrivateDialog"
    }

    override fun initData(dialogView: View) {

    }

    override fun initEvent(dialogView: View) {
    }

    override fun initView(dialogView: View) {
        // Agree does not close the dialog here; it only calls onDismiss, so closing and continuing
        // are left to the listener.
        dialogView.findViewById<View>(R.id.btn_app_private_agree).setOnClickListener {
            onDialogDismissListener?.onDismiss()
        }
        // Exit runs closeDialog first, so onExitApp is called after the dialog has been asked to
        // close.
        dialogView.findViewById<View>(R.id.btn_app_private_exit).setOnClickListener {
            closeDialog()
            onDialogDismissListener?.onExitApp()
        }
        tv_app_private_desc = dialogView.findViewById<TextView>(R.id.tv_app_private_desc)
        refreshUI()
    }

    /**
     * The colour and click spans use fixed character offsets into this text, with an exclusive
     * end: 10..16 covers 《用户协议》 and 17..23 covers 《隐私政策》. Any edit before or inside those titles
     * must update all four ranges.
     */
    private fun refreshUI() {
        tv_app_private_desc?.run {
            val spannableString = SpannableString(
                    "1、您可以查看完整版《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n" +
                            "2、在浏览使用时，我们会收集、使用设备标识信息用于推荐。\n" +
                            "3、我们可能会申请位置权限，用于丰富信息推荐维度。我们可能会基于 IP地址对应的城市向您展示、推荐您所在地区的本地相关信息或内容、城市位置无需使用位置权限，仅通过IP地址确定城市及相关信息，不会收集精确位置信息\n" +
                            "4、我们可能会申请相册(存储)权限，以实现设置、更换头像、完成应用升级、实现相关图片和小说的下载功能。\n" +
                            "5、我们可能会申请电话权限，以保障软件服务的安全运营及效率、完成广告和信息的推送和统计、并实现在 App内直接拨打电话的功能。请您放心，我们不会通过该权限获取您的电话号码、通话内容，也不会在您不知情的情况下拨打电话。\n" +
                            "\n" +
                            "如果您同意请点击下面的按钮以接受我们的服务"
            )

            spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#5296FD")),
                    10,
                    16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#5296FD")),
                    17,
                    23,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Opens the stored USER_AGREEMENT_URL in WebViewActivity; when nothing is stored, the
            // tap is ignored.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    var url: String? = SharedPreferencesTool.getSharedPreferencesString("USER_AGREEMENT_URL")
                    if (url.isNullOrEmpty()) {
                        return
                    }
                    var intent: Intent = Intent(mContext, WebViewActivity::class.java)
                    intent.putExtra("AGREEMENT", "用户协议")
                    intent.putExtra("AGREEMENT_URL", url)
                    mContext.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false// 设置是否有下滑线
                }
            }, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Same flow for 《隐私政策》, reading PRIVACY_AGREEMENT_URL and titling the page 隐私协议.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    var url: String? =
                        SharedPreferencesTool.getSharedPreferencesString("PRIVACY_AGREEMENT_URL")
                    if (url.isNullOrEmpty()) {
                        return
                    }
                    var intent: Intent = Intent(mContext, WebViewActivity::class.java)
                    intent.putExtra("AGREEMENT", "隐私协议")
                    intent.putExtra("AGREEMENT_URL", url)
                    mContext.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false// 设置是否有下滑线
                }
            }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // cancels the dialog; other keys return false and are handled normally.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        })
    }


    companion object {
        fun newInstance(): AppPrivateDialog {
            // Attaches an empty argument Bundle.
            val appUpdateDialog = AppPrivateDialog()
            val bundle = Bundle()
            appUpdateDialog.arguments = bundle
            return appUpdateDialog
        }
    }

    fun setOnDialogDismissListener(onDialogDismissListener: OnDialogDismissListener?) {
        this.onDialogDismissListener = onDialogDismissListener
    }

    /**
     * onDismiss is fired by the agree button, and onExitApp by the exit button after closeDialog.
     */
    interface  OnDialogDismissListener {
        fun onDismiss()
        fun onExitApp()
    }
}
