/*
 * Runs a phone-number login screen. It checks the number and code typed into the bound layout,
 * requests a code with a 60-second resend countdown, and opens agreement pages in a web view.
 * Login goes straight to the model unless an in-memory bookcase list exists; in that case the list
 * is synced first, and the "syncBookcase" reply clears the local tables before login runs. Replies
 * come back through success, keyed by responseName. A successful login stores user fields, starts
 * the reader SDK with the returned uuid, and finishes the activity once the SDK reports user info.
 * A nonzero login code, or a BindLoginEvent, triggers a bind with the remembered phone and code.
 */
package com.melnelix.zhuoyuenovel.start.mvvm.view_model

import android.app.Activity
import android.content.Intent
import com.mivabex.xsyread.XsyReader
import com.mivabex.xsyread.listener.XsyReaderInitListener
import com.mivabex.xsyread.tools.UserInfoResp
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.base.MyApp
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment
import com.melnelix.zhuoyuenovel.databinding.StartActivityLoginBinding
import com.melnelix.zhuoyuenovel.mine.event.BindPhoneEvent
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity
import com.melnelix.zhuoyuenovel.room.BookDao
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.start.api.bean.LoginResponse
import com.melnelix.zhuoyuenovel.start.bean.SyncBookBean
import com.melnelix.zhuoyuenovel.start.event.BindLoginEvent
import com.melnelix.zhuoyuenovel.start.event.LoginEvent
import com.melnelix.zhuoyuenovel.start.mvvm.model.LoginModel
import com.melnelix.zhuoyuenovel.utils.LogTool
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginViewModel : BaseViewModel<StartActivityLoginBinding>() {

    /**
     * Created in init with this ViewModel, so the model's replies come back through the success
     * override below.
     */
    private val mModel: LoginModel
    /**
     * Both DAOs stay null until initView runs; the null-safe calls in the "syncBookcase" branch
     * then skip the deletes but still log in.
     */
    private var mBookcaseDao: BookcaseDao? = null
    private var mBookDao: BookDao? = null
    /**
     * Phone and code are captured only in login and reused later by bind and by the post-sync
     * login. Until login runs they are empty, so a BindLoginEvent arriving before then binds with
     * empty strings.
     */
    private var mPhoneNumber = ""
    private var mCode = ""
    /**
     * An empty URL makes openAgreement return without starting anything for that agreement type.
     */
    private var mPrivacyAgreementUrl = ""
    private var mUserAgreementUrl = ""


    init {
        mModel = LoginModel(this)
    }

    /**
     * Must run before the other calls, since it supplies the DAOs, the agreement URLs and the
     * event-bus subscription. A missing preference becomes an empty string.
     */
    fun initView() {
        val instance = BookDatabase.getBookDatabase()
        mBookcaseDao = instance?.bookcaseDao()
        mBookDao = instance?.bookDao()
        val privacyAgreementUrl =
            SharedPreferencesTool.getSharedPreferencesString("PRIVACY_AGREEMENT_URL")
        mPrivacyAgreementUrl = privacyAgreementUrl ?: ""
        val userAgreementUrl = SharedPreferencesTool.getSharedPreferencesString("USER_AGREEMENT_URL")
        mUserAgreementUrl = userAgreementUrl ?: ""
        // Paired with eventBusUnRegister in onCleared. Without it, onBindLoginEvent never fires.
        eventBusRegister(this)
    }

    fun getVerificationCode() {
        val phoneNum = mDataBinding.etPhoneNumber.text.toString()
        if (phoneNum.isEmpty()) {
            ToastUtil.showShort("请输入手机号")
            return
        }
        // Only numbers shorter than 11 characters are rejected. Longer input passes and is sent as
        // typed.
        if (phoneNum.length < 11) {
            ToastUtil.showShort("输入的手机号有误")
            return
        }
        // Disabled before the request so repeated taps cannot send more requests during the
        // countdown. It is re-enabled only after the loop ends.
        mDataBinding.tvGetCode.isEnabled = false
        mModel.getVerificationCode(phoneNum)
        var second = 60
        // 60-second countdown before the code can be requested again
        CoroutineScope(Dispatchers.Main).launch {
            // Runs 60 times with a one-second delay each, and second is decremented before
            // display. The label therefore reads 59S down to 0S, and the original text returns
            // after about a minute.
            for (item in 1..60) {
                delay(1000)
                second--
                mDataBinding.tvGetCode.text = "${second}S 重新获取"
            }
            mDataBinding.tvGetCode.isEnabled = true
            mDataBinding.tvGetCode.text = "获取验证码"
        }
    }

    /**
     * Type 0 opens the privacy agreement and type 1 the user agreement. Any other value starts
     * WebViewActivity with neither extra set.
     */
    fun openAgreement(type: Int) {
        val intent = Intent(mContext, WebViewActivity::class.java)
        when (type) {
            0 -> {
                if (mPrivacyAgreementUrl.isEmpty()) return
                intent.putExtra("AGREEMENT", "隐私协议")
                intent.putExtra("AGREEMENT_URL", mPrivacyAgreementUrl)
            }

            1 -> {
                if (mUserAgreementUrl.isEmpty()) return
                intent.putExtra("AGREEMENT", "用户协议")
                intent.putExtra("AGREEMENT_URL", mUserAgreementUrl)
            }
        }
        mContext.startActivity(intent)
    }

    fun login() {
        // Checks run in order: agreement checkbox, then phone, then code. Only emptiness is tested
        // here, not the 11-digit length used by getVerificationCode.
        val isAgree = mDataBinding.cbAgree.isChecked
        if (!isAgree) {
            ToastUtil.showShort("请同意协议")
            return
        }
        mPhoneNumber = mDataBinding.etPhoneNumber.text.toString()
        mCode = mDataBinding.etCode.text.toString()

        if (mPhoneNumber.isEmpty()) {
            ToastUtil.showShort("请输入手机号")
            return
        }
        if (mCode.isEmpty()) {
            ToastUtil.showShort("请输入验证码")
            return
        }

        // With no in-memory bookcase entries, login is sent at once. Otherwise the bookcase is
        // synced first, and login waits for the "syncBookcase" reply.
        if (BookcaseFragment.sAllBookcaseEntity.isNullOrEmpty()) {
            mModel.login(mPhoneNumber, mCode)
        } else {
            val bookList = mutableListOf<SyncBookBean>()
            for (item in BookcaseFragment.sAllBookcaseEntity) {
                val syncBookBean = SyncBookBean()
                syncBookBean.book_id = item.book_id
                val chapterId = item.chapter_id
                // A missing chapter id becomes "0"; otherwise the stored id is advanced by one, so
                // "4" is sent as "5". A non-numeric id makes toInt throw NumberFormatException.
                syncBookBean.chapter_id = if (chapterId.isNullOrEmpty()) {
                    "0"
                } else {
                    (chapterId.toInt() + 1).toString()
                }
                bookList.add(syncBookBean)
            }
            mModel.syncBookcase(bookList)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Replies are routed by responseName. Names other than the three below are ignored apart
        // from the base class handling.
        when (json.responseName) {
            "login" -> {
                // The cast assumes every "login" reply is a LoginResponse. Any other type makes it
                // throw ClassCastException.
                val loginResponse = json as LoginResponse
                if (loginResponse.code == 0) {
                    val loginData = loginResponse.data
                    // A zero code with null data stores nothing and leaves the screen open.
                    if (loginData != null) {
                        SharedPreferencesTool.putSharedPreferences(
                            "USER_BOOK_GOLD",
                            loginData.book_balance
                        )
                        SharedPreferencesTool.putSharedPreferences("USER_PHONE", loginData.phone)
                        SharedPreferencesTool.putSharedPreferences("USER_TOKEN", loginData.token)
                        SharedPreferencesTool.putSharedPreferences("USER_COVER", loginData.cover)
                        SharedPreferencesTool.putSharedPreferences(
                            "USER_NICK_NAME",
                            loginData.nick_name
                        )
                        // The SDK is initialised with the uuid from the login data. The activity
                        // closes only inside its callback, so a failed or empty init keeps the
                        // user on this screen.
                        XsyReader.initSdk(
                            MyApp.sMyApplication,
                            "YOUR_APP_ID",
                            "YOUR_APP_ID",
                            loginData.uuid,
                            true,
                            object : XsyReaderInitListener {
                                override fun complet(model: UserInfoResp.UserInfo?) {
                                    // A null model does nothing. The !! on is_vip,
                                    // vip_expire_time, user_number and user_id throw if those
                                    // fields are null, before anything after them is stored and
                                    // before the activity finishes.
                                    if (model != null) {
                                        LogTool.logD("XsyReader-uuid", loginData.uuid)
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_UUID",
                                            loginData.uuid
                                        )

                                        LogTool.logD(
                                            "XsyReader-is_vip",
                                            model.is_vip!!.toString()
                                        )
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_IS_VIP",
                                            model.is_vip
                                        )

                                        LogTool.logD(
                                            "XsyReader-vip_expire_time",
                                            model.vip_expire_time!!
                                        )
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_VIP_EXPIRE_TIME",
                                            model.vip_expire_time
                                        )
                                        LogTool.logD(
                                            "XsyReader-vip_effective_time",
                                            model.vip_effective_time.toString()
                                        )
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_VIP_EFFECTIVE_TIME",
                                            model.vip_effective_time
                                        )
                                        LogTool.logD(
                                            "XsyReader-gmt_create",
                                            model.gmt_create.toString()
                                        )
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_GMT_CREATE",
                                            model.gmt_create
                                        )

                                        LogTool.logD("XsyReader-user_number", model.user_number!!)
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_NUMBER",
                                            model.user_number
                                        )
                                        LogTool.logD("XsyReader-user_id", model.user_id!!)
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_ID",
                                            model.user_id
                                        )
                                        LogTool.logD(
                                            "XsyReader-is_register",
                                            model.is_register.toString()
                                        )
                                        SharedPreferencesTool.putSharedPreferences(
                                            "USER_IS_REGISTER",
                                            model.is_register
                                        )

                                        (mContext as Activity).finish()
                                        // Finishing relies on mContext being an Activity.
                                        // LoginEvent is posted only after all SDK user fields have
                                        // been saved.
                                        EventBus.getDefault().post(LoginEvent())
                                    }
                                }

                            })
                    }
                } else {
                    // Any nonzero login code falls back to binding the phone. The arguments are
                    // passed code first, then phone.
                    mModel.bind(mCode, mPhoneNumber)
                }
            }

            "bind" -> {
                // The response code is not checked here. Any "bind" reply saves the phone, posts
                // BindPhoneEvent with it and closes the screen.
                SharedPreferencesTool.putSharedPreferences("USER_PHONE", mPhoneNumber)
                EventBus.getDefault().post(BindPhoneEvent(mPhoneNumber))
                (mContext as Activity).finish()
            }


            "syncBookcase" -> {
                // Local bookcase and record tables are cleared only after the server accepted the
                // sync. Login then reuses the phone and code captured when login was first called.
                mBookcaseDao?.deleteAllBookcaseEntity()
                mBookDao?.deleteAllRecordEntity()
                mModel.login(mPhoneNumber, mCode)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
    }

    /**
     * Delivered on the main thread. It starts the same bind call as a failed login, using whatever
     * phone and code were last captured.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindLoginEvent(event: BindLoginEvent) {
        mModel.bind(mCode, mPhoneNumber)
    }

}
