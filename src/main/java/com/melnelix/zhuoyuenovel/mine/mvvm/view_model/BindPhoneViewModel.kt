/*
 * Drives the phone-binding screen by reading the phone and code fields from the data binding and
 * validating them. It then passes requests to BindPhoneModel, which reports back through this view
 * model as its network callback. Sending a code starts a one-minute countdown on the resend
 * button. A successful bind saves the number, announces it on EventBus and closes the Activity.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

import android.app.Activity

import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.MineActivityPhoneBindBinding
import com.melnelix.zhuoyuenovel.mine.event.BindPhoneEvent
import com.melnelix.zhuoyuenovel.mine.mvvm.model.BindPhoneModel
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BindPhoneViewModel : BaseViewModel<MineActivityPhoneBindBinding>() {

    private val mModel = BindPhoneModel(this)

    private var mPhoneNumber = ""
    private var mCode = ""

    fun clearPhone(){
        mDataBinding.etPhoneNumber.setText("")
    }

    fun getVerificationCode(){
        val s = mDataBinding.etPhoneNumber.text.toString()
        // Empty input and anything shorter than 11 characters are rejected; longer input is
        // accepted as is.
        if (s.isEmpty()) {
            ToastUtil.showShort("请输入手机号")
            return
        } else if (s.length < 11) {
            ToastUtil.showShort("输入的手机号有误")
            return
        }
        // The button stays disabled until the countdown ends, which blocks repeat code requests.
        mDataBinding.tvGetCode.isEnabled = false
        mModel.getVerificationCode(s)
        var second = 60
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            // After a first one-second wait, each pass decrements second and shows it, so the
            // label goes from 59S down to 0S. The last pass skips the delay, so the button
            // re-enables right after 0S, about 60 seconds in.
            for (i in 1..60){
                second--
                mDataBinding.tvGetCode.text = "${second}S 重新获取"
                if (i < 60){
                    delay(1000)
                }
            }
            mDataBinding.tvGetCode.isEnabled = true
            mDataBinding.tvGetCode.text = "获取验证码"
        }
    }

    fun bind(){
        // Kept in fields so success can save and broadcast the number that was submitted with the
        // request.
        mPhoneNumber = mDataBinding.etPhoneNumber.text.toString()
        mCode = mDataBinding.etCode.text.toString()
        if (mPhoneNumber.isEmpty()){
            ToastUtil.showShort("请输入手机号")
            return
        }
        if (mCode.isEmpty()){
            ToastUtil.showShort("请输入验证码")
            return
        }
        mModel.bind(mCode,mPhoneNumber)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Only a response tagged bind triggers the save, broadcast and finish; other names get
        // only the base handling.
        when(json.responseName){
            "bind" -> {
                SharedPreferencesTool.putSharedPreferences("USER_PHONE",mPhoneNumber)
                EventBus.getDefault().post(BindPhoneEvent(mPhoneNumber))
                (mContext as Activity).finish()
            }
        }
    }

}
