/*
 * Feedback chat screen: it loads past messages into a list, sends typed text, and sends a picked
 * image by uploading it first and then posting the returned image path as a message. Every network
 * call runs on the IO scheduler and reports back on the main thread, where it updates
 * FeedbackAdapter directly. An image goes from the picker through onActivityResult, selectResult
 * and uploadImg to sendFeedback, while text goes straight from sendFeedbackMsg to sendFeedback.
 * Errors are only printed.
 */
package com.melnelix.zhuoyuenovel.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.mine.adapter.FeedbackAdapter
import com.melnelix.zhuoyuenovel.mine.api.bean.FeedbackRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.FeedbackResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.SendFeedbackResponse
import com.melnelix.zhuoyuenovel.mine.api.bean.UploadImgResponse
import com.melnelix.zhuoyuenovel.mine.tool.GlideEngine
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.SoftKeyBoardListener
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import com.melnelix.zhuoyuenovel.utils.widget.LoadProgressPopupWindow

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Holds every message shown; the first load and each send both change its dataList.
     */
    private lateinit var mFeedbackAdapter: FeedbackAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_activity_feedback)

        // This is called before the adapter is assigned, which works because the result is
        // delivered on the main thread only after onCreate returns.
        getFeedback()
        //反馈列表
        mFeedbackAdapter = FeedbackAdapter(this)
        findViewById<RecyclerView>(R.id.rvFeedback).setVerticalLinearRecyclerView(this, mFeedbackAdapter)
        //返回
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        //发送按钮
        findViewById<TextView>(R.id.tvSend).setOnClickListener(this)
        //上传图片
        findViewById<ImageView>(R.id.ivUpload).setOnClickListener(this)
        //状态栏
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_blue_fa)
        // When the keyboard opens, the list jumps to its last item so the newest message stays in
        // view above it.
        SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            //软件盘打开
            override fun keyBoardShow(height: Int) {
                findViewById<RecyclerView>(R.id.rvFeedback).scrollToPosition(mFeedbackAdapter.dataList.size - 1)
            }

            //软件盘关闭
            override fun keyBoardHide(height: Int) {
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvSend -> sendFeedbackMsg()
            R.id.ivUpload -> pictureSelector()
        }
    }

    //回复文字消息
    private fun sendFeedbackMsg() {
        val msg = findViewById<EditText>(R.id.etProblem).text.toString()
        if (msg.isEmpty()) {
            ToastUtil.showShort("请输入您的问题")
        } else {
            // A text message goes out with an empty image field.
            sendFeedback(msg, "")
        }

    }

    //发送反馈
    private fun sendFeedback(msg: String, img: String) {
        // Each request carries either text or an image path, with the other left empty, as
        // sendFeedbackMsg and uploadImg call it.
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.msg = msg
        feedbackRequest.img = img
        RetrofitApi.MINE_API.feedback(feedbackRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSuccess(baseResponse: BaseResponse) {
                        // Tags the response with the name of this call before its code is checked.
                        baseResponse.responseName = "sendFeedback"
                        if (baseResponse.code == 0) {
                            // The cast is reached only on code 0, where this call's response is
                            // taken to be a SendFeedbackResponse.
                            baseResponse as SendFeedbackResponse
                            val sendFeedbackMsg = baseResponse.data
                            if (sendFeedbackMsg != null && sendFeedbackMsg.isNotEmpty()) {
                                // The server returns the newly added messages, which are appended
                                // to the end instead of replacing the list; the list then scrolls
                                // to the last one.
                                mFeedbackAdapter.dataList.addAll(sendFeedbackMsg.toMutableList())
                                mFeedbackAdapter.notifyDataSetChanged()
                                findViewById<RecyclerView>(R.id.rvFeedback).scrollToPosition(mFeedbackAdapter.dataList.size - 1)
                            }
                            // The input is cleared on any code 0 reply, even when nothing came
                            // back to append or the message was an image.
                            findViewById<EditText>(R.id.etProblem).setText("")
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    //获取意见反馈列表
    private fun getFeedback() {
        RetrofitApi.MINE_API.getFeedback()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSuccess(baseResponse: BaseResponse) {
                        baseResponse.responseName = "getFeedback"
                        if (baseResponse.code == 0) {
                            baseResponse as FeedbackResponse
                            // A null data or msg_list leaves the adapter unchanged.
                            val msgList = baseResponse.data?.msg_list
                            if (msgList != null && msgList.isNotEmpty()) {
                                // Replaces the adapter data with the full history, unlike
                                // sendFeedback, which appends.
                                mFeedbackAdapter.setData(msgList.toMutableList())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    //上传图片
    private fun uploadImg(file: File) {
        //展示popWindow遮盖
        LoadProgressPopupWindow.popupWindow.showAsDropDown(findViewById(R.id.ivUpload))

        //文件
        val requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file)
        // The image goes in a part named file, with the file's own name, next to a text part that
        // marks the upload type as feedback.
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        //类型
        val type = RequestBody.create(MediaType.parse("multipart/form-data"), "feedback")


        // The shared progress popup shown above is dismissed in both onSuccess and onError, so it
        // comes down whichever way the call ends.
        RetrofitApi.MINE_API.uploadImg(type, filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSuccess(baseResponse: BaseResponse) {
                        //关闭popWindow遮盖
                        LoadProgressPopupWindow.popupWindow.dismiss()
                        baseResponse.responseName = "uploadImg"
                        if (baseResponse.code == 0) {
                            baseResponse as UploadImgResponse
                            // Only a non-empty returned path is posted; it is sent as the image of
                            // a new feedback message with empty text.
                            if (!baseResponse.data?.`object`.isNullOrEmpty()) {
                                sendFeedback("", baseResponse.data?.`object`!!)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        //关闭popWindow遮盖
                        LoadProgressPopupWindow.popupWindow.dismiss()
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }


    /**
     * 图片选择器
     */
    private fun pictureSelector() {
        // Opens the gallery for one compressed image, loaded with Glide; the choice comes back
        // through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())     //图片
                .maxSelectNum(1)                      //最大选中数量
                .isCompress(true)                       //是否压缩
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    //选中返回
    private fun selectResult(intent: Intent?) {
        val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(intent)
        // Each picked item is uploaded from its compressed file; with maxSelectNum set to 1, this
        // is at most one upload per pick.
        for (i in selectList.indices) {
            uploadImg(File(selectList[i].compressPath))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through and do nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {     //选择本地图片
                    selectResult(data)
                }
            }
        }
    }
}
