/*
 * Supplies a fixed list of six menu entries, shows an invitation-code dialog and runs two network
 * requests whose results go to the injected callback. getInfo routes replies by code, like the
 * other models. getBookDetail builds a detail URL from the book id and passes every reply to
 * success without checking the code. Both requests run on the io scheduler and report on the main
 * thread.
 */
package com.melnelix.zhuoyuenovel.mine.mvvm.model

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.IBaseNetworkCallback
import com.melnelix.zhuoyuenovel.mine.bean.MineContentBean
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi
import com.melnelix.zhuoyuenovel.utils.retrofit.BASE_NOVEL_URL

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MineModel(var networkCallback: IBaseNetworkCallback) {

    /**
     * Six entries, each a label and a mipmap icon, are added in this order when the model is
     * built. The list is mutable, so callers can change it afterwards.
     */
    var mMineContents = mutableListOf<MineContentBean>().also {
        it.add(MineContentBean("阅读偏好",R.mipmap.mine_icon_like))
        it.add(MineContentBean("阅读历史",R.mipmap.mine_icon_history))
        it.add(MineContentBean("意见反馈",R.mipmap.mine_icon_opinion))
        it.add(MineContentBean("书籍缓存",R.mipmap.mine_icon_cache))
        it.add(MineContentBean("分享",R.mipmap.mine_icon_share))
        it.add(MineContentBean("设置",R.mipmap.mine_icon_set))
    }

    /**
     * 显示输入邀请码的弹窗
     */
    fun showConfirmDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val contentView = View.inflate(context, R.layout.mine_window_invitation, null)
        val dialogCancelView = contentView.findViewById<TextView>(R.id.tvDialogCancel)
        val dialogSureView = contentView.findViewById<TextView>(R.id.tvDialogSure)
        val etInvitationContent = contentView.findViewById<TextView>(R.id.etInvitationContent)
        builder.setView(contentView)
        // The dialog is created and shown before the listeners are attached. Both buttons only
        // dismiss it.
        val dialog: AlertDialog = builder.create()
        dialog.show()
        dialogSureView.setOnClickListener {
            dialog.dismiss()
        }
        dialogCancelView.setOnClickListener {
            dialog.dismiss()
        }


    }

    fun getInfo(){
        RetrofitApi.MINE_API.getInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    // Tags the reply so a shared callback can tell it apart from getBookDetail's.
                    response.responseName = "getInfo"
                    if (response.code == 0){
                        networkCallback.success(response)
                    }else{
                        networkCallback.error(response)
                    }
                }

                override fun onError(e: Throwable) {
                    networkCallback.failure(e)
                }
            })

    }

    /**
     * 获取书籍单本信息
     */
    fun getBookDetail(book_id:String){
        // Integer division groups ids by thousands. For example, id "12345" gives dirNum 12 and
        // the path api/book/detail/12/12345.json after BASE_NOVEL_URL. A non-numeric id makes
        // toInt throw before any request is made.
        val dirNum=book_id.toInt()/1000
        val detailUrl=BASE_NOVEL_URL + "api/book/detail/" + dirNum + "/" + book_id + ".json"
        // Passes the full built URL to NOVEL_INFO_API, with the same threading as getInfo.
        RetrofitApi.NOVEL_INFO_API.getBookDetail(detailUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                    networkCallback.untie(d)
                }

                override fun onSuccess(response: BaseResponse) {
                    response.responseName = "getBookDetail"
                    // Unlike getInfo, there is no code check here, so a reply with a nonzero code
                    // still reaches success.
                    networkCallback.success(response)
                }

                override fun onError(e: Throwable) {
                    // Only thrown exceptions, including network errors, reach failure for this
                    // call.
                    networkCallback.failure(e)
                }
            })
    }

}
