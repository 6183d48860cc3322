/*
 * Backs the personal information screen. It loads the profile through the model, lets the user
 * change nickname, gender and avatar, and updates the bound views as responses arrive. Every
 * server result comes into success and is routed by responseName. mName and mGender keep the last
 * known values, so each modify request sends both fields. isModifyName records which dialog was
 * opened last, so the modifyUserInfo response updates only the matching view. The avatar URL is
 * saved to shared preferences and posted on EventBus. The view model subscribes to EventBus in
 * initView and unsubscribes in onCleared, which lets it receive phone binding events.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.view_model

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.MineActivityPersonalInformationBinding
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserInfoResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.UploadImgResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.UserInfoResponse
import com.melnelix.zhuoyuenovel.mine.event.BindPhoneEvent
import com.melnelix.zhuoyuenovel.mine.event.ModifyUserEvent
import com.melnelix.zhuoyuenovel.mine.event.UploadImgEvent
import com.melnelix.zhuoyuenovel.mine.mvvm.model.PersonalInformationModel
import com.melnelix.zhuoyuenovel.mine.tool.GlideEngine
import com.melnelix.zhuoyuenovel.mine.widget.GenderDialog
import com.melnelix.zhuoyuenovel.mine.widget.ModifyDialog
import com.melnelix.zhuoyuenovel.utils.GlideUtil
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInformationViewModel : BaseViewModel<MineActivityPersonalInformationBinding>() {

    private var mGenderDialog: GenderDialog? = null
    private var mModifyDialog: ModifyDialog? = null

    private val mModel = PersonalInformationModel(this)

    //判断点击的是姓名还是性别（true：姓名）
    private var isModifyName = false

    /**
     * Hold "" and 0 until the getInfo response arrives; a modify sent before then sends these
     * defaults for the field that was not edited.
     */
    private var mName = ""
    private var mGender : Int = 0

    /**
     * 初始化View
     */
    fun initView() {
        //请求数据
        mModel.getInfo()
        //获取头像，不为空则显示
        val userCover = SharedPreferencesTool.getSharedPreferencesString("USER_COVER")
        if (!userCover.isNullOrEmpty()) {
            GlideUtil.loadImage(userCover, mDataBinding.ivAvatar)
        }
        //注册
        eventBusRegister(this)
    }

    /**
     * 弹出选择性别的弹窗
     */
    fun showGenderDialog() {
        // Set before the dialog opens so the next modifyUserInfo response is shown as a gender
        // change.
        isModifyName = false
        // The dialog and its listener are created once and reused on later calls.
        if (mGenderDialog == null) {
            mGenderDialog = GenderDialog()
            mGenderDialog?.iGenderDialog = object : GenderDialog.IGenderDialog {
                override fun modifyGender(gender: Int) {
                    // Stored before the request is sent, so mGender keeps the chosen value even if
                    // the server call does not succeed.
                    mGender = gender
                    //修改用户信息
                    mModel.modifyUserInfo(mName, mGender)
                }
            }
        }
        mGenderDialog?.apply {
            showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * 弹出修改姓名的弹窗
     */
    fun showModifyDialog() {
        // Set so the next modifyUserInfo response updates the name view and posts ModifyUserEvent.
        isModifyName = true
        if (mModifyDialog == null) {
            mModifyDialog = ModifyDialog()
            mModifyDialog?.iModifyDialog = object : ModifyDialog.IModifyDialog {
                override fun modifyName(name: String) {
                    mName = name
                    //修改用户信息
                    mModel.modifyUserInfo(mName, mGender)
                }
            }
        }
        mModifyDialog?.apply {
            //传递到dialog
            name = mName
            showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * 开启图片选择器
     */
    fun pictureSelector() {
        // Allows a single compressed image; the gallery result returns to the hosting Activity
        // under request code 188.
        PictureSelector.create(mContext as Activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    /**
     * Uploads each picked file from its compressPath, which the compression set in pictureSelector
     * provides; maxSelectNum(1) limits this to at most one upload per pick.
     */
    fun selectResult(data: Intent?) {
        val selectList = PictureSelector.obtainMultipleResult(data)
        for (media in selectList) {
            Log.i(TAG, "是否压缩:" + media.isCompressed)
            Log.i(TAG, "压缩:" + media.compressPath)
            Log.i(TAG, "原图:" + media.path)
            Log.i(TAG, "绝对路径:" + media.realPath)
            Log.i(TAG, "是否裁剪:" + media.isCut)
            Log.i(TAG, "裁剪:" + media.cutPath)
            Log.i(TAG, "是否开启原图:" + media.isOriginal)
            Log.i(TAG, "原图路径:" + media.originalPath)
            Log.i(TAG, "Android Q 特有Path:" + media.androidQToPath)
            Log.i(TAG, "宽高: " + media.width + "x" + media.height)
            Log.i(TAG, "Size: " + media.size)
            //上传文件
            val file = File(media.compressPath)
            mModel.uploadImg(file)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Each branch casts json to the response type that matches its responseName; a mismatched
        // pair would throw ClassCastException.
        when (json.responseName) {
            "uploadImg" -> {
                val uploadImgResponse = json as UploadImgResponse
                val url = uploadImgResponse.data?.url
                // A null or empty URL is ignored, so nothing is stored, shown or posted.
                if (!url.isNullOrEmpty()) {
                    //存放在本地
                    SharedPreferencesTool.putSharedPreferences("USER_COVER", url)
                    //显示
                    GlideUtil.loadImage(url, mDataBinding.ivAvatar)
                    //发布头像更新的广播
                    EventBus.getDefault().post(UploadImgEvent(url))
                }
            }
            "modifyUserInfo" -> {
                val modifyUserInfoResponse = json as ModifyUserInfoResponse
                val modifyDataBean = modifyUserInfoResponse.data
                if (modifyDataBean != null) {
                    // Depends on which dialog was opened most recently, not on which field
                    // actually changed.
                    if (isModifyName) {
                        //修改姓名
                        mDataBinding.tvInfoContent1.text = modifyDataBean.nick_name
                        //发布修改用户名称的广播
                        EventBus.getDefault().post(ModifyUserEvent(modifyDataBean.nick_name))
                    } else {
                        //修改性别
                        if (modifyDataBean.gender == "1") {
                            mDataBinding.tvInfoContent2.text = "男"
                        } else {
                            mDataBinding.tvInfoContent2.text = "女"
                        }
                    }
                }
            }
            "getInfo" -> {
                val userInfoResponse = json as UserInfoResponse
                val data = userInfoResponse.data
                // The gender codes map "0" to 未设置, "1" to 男 and "2" to 女; any other code leaves
                // the text unchanged.
                if (data != null) {
                    //姓名
                    mDataBinding.tvInfoContent1.text = data.nick_name
                    //设置性别
                    when (data.gender) {
                        "0" -> mDataBinding.tvInfoContent2.text = "未设置"
                        "1" -> mDataBinding.tvInfoContent2.text = "男"
                        "2" -> mDataBinding.tvInfoContent2.text = "女"
                    }
                    //记录姓名和性别
                    mName = data.nick_name
                    // toInt throws NumberFormatException if gender is not numeric.
                    mGender = data.gender.toInt()
                    //显示电话，为空则显示未绑定
                    if (data.phone.isNullOrEmpty()) {
                        mDataBinding.tvInfoContent3.text = "未绑定"
                    } else {
                        mDataBinding.tvInfoContent3.text = data.phone
                    }
                }
            }
        }
    }

    /**
     * Unregistering here stops EventBus from delivering to this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        //取消注册
        eventBusUnRegister(this)
    }

    /**
     * 绑定手机号成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneEvent(bindPhoneEvent: BindPhoneEvent) {
        val phoneNumber = bindPhoneEvent.phoneNumber
        mDataBinding.tvInfoContent3.text = phoneNumber
        // The nickname view shows 书友 plus the last four characters; for example, 13800001234 gives
        // 书友1234. A number shorter than four characters throws StringIndexOutOfBoundsException.
        // mName is not updated here.
        mDataBinding.tvInfoContent1.text =
            "书友" + phoneNumber.substring(phoneNumber.length - 4, phoneNumber.length)
    }

    /**
     * Log tag used by the selection details written in selectResult.
     */
    private val TAG: String = "PersonalInformationViewModel"
}
