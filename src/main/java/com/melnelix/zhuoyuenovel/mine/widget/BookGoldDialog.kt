/*
 * Shows a bottom-anchored dialog where the user picks a payment type and a coin package, then pays
 * through XsyReader. On creation it inflates its view, shows the cached balance and loads the
 * payment types. Loading those also loads the package list, and picking another type reloads it.
 * The chosen package's id, price and name live in fields shared by the click handlers, the load
 * callbacks and the pay button. A successful payment refreshes the balance, broadcasts it over
 * EventBus, caches it, and reports both the balance and the order to the backend.
 */
package com.melnelix.zhuoyuenovel.mine.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.mivabex.xsyread.XsyReader
import com.mivabex.xsyread.listener.XsyReaderPayListener
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.mine.adapter.BookGoldPackageAdapter
import com.melnelix.zhuoyuenovel.mine.adapter.VipPayAdapter
import com.melnelix.zhuoyuenovel.mine.api.bean.ModifyUserBookInfoRequest
import com.melnelix.zhuoyuenovel.mine.api.bean.PayNotifyRequest
import com.melnelix.zhuoyuenovel.mine.bean.BookPayPackageBean
import com.melnelix.zhuoyuenovel.mine.bean.PayBean
import com.melnelix.zhuoyuenovel.mine.event.BookUserInfoEvent
import com.melnelix.zhuoyuenovel.mine.ui.BindPhoneActivity
import com.melnelix.zhuoyuenovel.utils.enterActivity
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself, so the close and pay views share one onClick.
 */
class BookGoldDialog : DialogFragment(), View.OnClickListener {

    private var mContext: Context? = null
    private lateinit var mVipPayAdapter: VipPayAdapter
    private var mBookGoldPackageAdapter: BookGoldPackageAdapter? = null
    private lateinit var dialogView: View

    private var tvBookGoldNum: TextView? = null
    private var dialog: AlertDialog? = null
    /**
     * Adapter position of the selected item in each list, or -1 when none. The click handlers use
     * it to clear the old highlight, and each reload resets or recomputes it.
     */
    private var mPayOldIndexItem = -1
    private var mPackageOldIndexItem = -1

    //1微信，11支付宝
    private var mPayType = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity is null when the fragment is not attached, and the !! calls below would then
        // throw. initView reads dialogView, so the view must be inflated before it runs.
        mContext = activity
        dialogView =
            LayoutInflater.from(mContext!!).inflate(R.layout.mine_window_book_gold, null)
        dialog = createDialog(mContext!!, dialogView)
        initView()
        return dialog!!
    }


    private fun initView() {
        val sharedPreferencesInt = SharedPreferencesTool.getSharedPreferencesInt("USER_BOOK_GOLD", 0)
        tvBookGoldNum = dialogView.findViewById(R.id.tvBookGoldNum)
        val tvHintContent = dialogView.findViewById<TextView>(R.id.tvHintContent)
        val tvPay = dialogView.findViewById<TextView>(R.id.tvPay)
        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        val rvPayWay = dialogView.findViewById<RecyclerView>(R.id.rvPayWay)
        val rvGold = dialogView.findViewById<RecyclerView>(R.id.rvGold)

        tvBookGoldNum?.text = sharedPreferencesInt.toString()
        mVipPayAdapter = VipPayAdapter(mContext!!)
        mVipPayAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<PayBean> {
            override fun onItemClick(item: PayBean, position: Int) {
                // Tapping the type that is already selected returns early, so the package list is
                // not reloaded.
                if (item.isSelect) return
                if (mPayOldIndexItem != -1) {
                    // Clears the old highlight by stored index, which assumes the index still
                    // matches the current data list.
                    mVipPayAdapter.getDataList()[mPayOldIndexItem].isSelect = false
                    mVipPayAdapter.notifyItemChanged(mPayOldIndexItem)
                }
                mPayOldIndexItem = position
                item.isSelect = true
                mVipPayAdapter.notifyItemChanged(position)
                val payTypeResp = item.payTypeResp
                if (payTypeResp != null) {
                    // Only types 1 and 11 change mPayType. Any other type keeps the previous value
                    // but still reloads packages for its own recharge_type.
                    when (payTypeResp.recharge_type) {
                        1 -> {
                            mPayType = 1
                        }
                        11 -> {
                            mPayType = 11
                        }
                    }
                    getBuyItems(payTypeResp.recharge_type)
                }
            }
        })
        rvPayWay.setVerticalLinearRecyclerView(mContext!!, mVipPayAdapter)
        mBookGoldPackageAdapter = BookGoldPackageAdapter(mContext!!)
        mBookGoldPackageAdapter?.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<BookPayPackageBean> {
            override fun onItemClick(item: BookPayPackageBean, position: Int) {
                // Mirrors the payment-type handler; a second tap on the selected package changes
                // nothing.
                if (item.isSelect) return
                if (mPackageOldIndexItem != -1) {
                    mBookGoldPackageAdapter!!.getDataList()[mPackageOldIndexItem].isSelect = false
                    mBookGoldPackageAdapter?.notifyItemChanged(mPackageOldIndexItem)
                }
                mPackageOldIndexItem = position
                item.isSelect = true
                val resp = item.resp
                if (resp != null) {
                    // The tapped package replaces the purchase fields. A null product_id becomes
                    // 0, which the pay button rejects. An amount of 100 with a gift of 20 gives
                    // the name "100书币\n再送20".
                    productId = resp.product_id ?: 0
                    money = resp.orig_price
                    productName = "${resp.amount}书币\n再送${resp.gift_amount}"
                }
                mBookGoldPackageAdapter?.notifyItemChanged(position)
            }
        })
        // Packages are laid out in a three-column grid.
        rvGold.setGridRecyclerView(mContext!!, mBookGoldPackageAdapter!!, 3)
        // This single call fills both lists, because the payment-type callback also requests the
        // packages.
        getPayTypeList()
        tvPay.setOnClickListener(this)
        ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDialogCancel,
            R.id.ivClose -> {
                dismiss()
            }
            R.id.tvPay -> {
                // 0 means no package with an id is selected, either before the list loads or after
                // a reload where the server preselected none.
                if (productId == 0) return
                val sharedPreferencesString = SharedPreferencesTool.getSharedPreferencesString("USER_PHONE")
                // Paying needs a stored, non-empty phone number; otherwise the user is sent to
                // bind one and nothing is charged.
                if (sharedPreferencesString != null && sharedPreferencesString.isNotEmpty()) {
                    payOrder(productId, mPayType)
                } else {
                    enterActivity(mContext!!, BindPhoneActivity::class.java)
                    ToastUtil.showLong("请您先绑定手机号")
                }
            }
        }
    }

    //获取支付类型列表
    private fun getPayTypeList() {
        XsyReader.getPayTypeList { payTypeResp ->
            if (payTypeResp != null) {
                val result = payTypeResp.result
                // An empty or null result leaves both lists empty; productId stays 0, so the pay
                // button does nothing.
                if (result.isNullOrEmpty()) return@getPayTypeList
                val payBeans = ArrayList<PayBean>()
                var payBean: PayBean
                for (payTypeBean in result) {
                    payBean = PayBean()
                    when (payTypeBean.recharge_type) {
                        1 -> {
                            // Type 1 is preselected, which matches the default mPayType of 1.
                            payBean.isSelect = true
                            payBean.img = R.mipmap.app_wechat
                        }
                        11 -> {
                            payBean.img = R.mipmap.app_alipay
                        }
                    }
                    payBean.payTypeResp = payTypeBean
                    payBeans.add(payBean)
                }
                // Packages are requested for type 1 whatever types came back, and this happens
                // before the type list is shown.
                getBuyItems(1)
                var index = 0
                // For types [11, 1], mPayOldIndexItem becomes 1. If several entries are type 1,
                // the last one wins.
                for (payList in payBeans) {
                    if (payList.isSelect) {
                        mPayOldIndexItem = index
                    }
                    index++
                }
                mVipPayAdapter.setData(payBeans)
            }
        }
    }

    private fun payOrder(productId: Int, type: Int) {
        // Casts the context to Activity. The 3 is the same value getBuyItems passes.
        XsyReader.payBuyItem(mContext as Activity, productId, type, 3, false,
            object : XsyReaderPayListener {
                override fun onError(message: String) {
                    ToastUtil.showShort(message)
                }

                override fun onSuccess(orderid: String) {
                    // money and productName are read when the callback fires, while productId is
                    // the value passed in when the order started.
                    getUserInfo()
                    payNotify(money.toString(), orderid, productId.toString(), productName)
                }
            })
    }

    var money: Float = 0.0F
    var productName = ""
    var productId = 0

    fun getUserInfo() {
        XsyReader.getUserInfo {
            if (it != null) {
                val result = it.result
                if (result != null) {
                    // Subscribers get the new balance first; then the cache and label are updated,
                    // and the balance is sent to the backend.
                    EventBus.getDefault().post(BookUserInfoEvent(result.book_balance))
                    SharedPreferencesTool.putSharedPreferences("USER_BOOK_GOLD", result.book_balance)
                    tvBookGoldNum?.text = result.book_balance.toString()
                    modifyUserBookInfo(
                        result.book_balance.toString(),
                        result.total_book_balance.toString()
                    )
                }
            }
        }
    }

    //获取书币购买列表
    private fun getBuyItems(rechargeType: Int) {
        XsyReader.getBuyItems(rechargeType, 3) {
            if (it != null) {
                val result = it.result
                if (result.isNullOrEmpty()) return@getBuyItems
                // Clears the old selection and id before recomputing, so a list with no
                // preselected package leaves pay disabled.
                mPackageOldIndexItem = -1
                productId = 0
                val payList = ArrayList<BookPayPackageBean>()
                var bookPayPackageBean: BookPayPackageBean
                for (payTypeBean in result) {
                    bookPayPackageBean = BookPayPackageBean()
                    bookPayPackageBean.resp = payTypeBean
                    // A package is preselected only when is_select equals 1.
                    bookPayPackageBean.isSelect = payTypeBean.is_select == 1
                    payList.add(bookPayPackageBean)
                }

                var index = 0
                // If the second of three packages is preselected, mPackageOldIndexItem becomes 1
                // and the purchase fields take its values. With several flagged packages, the last
                // one wins.
                for (list in payList) {
                    if (list.isSelect) {
                        val resp = list.resp
                        if (resp != null) {
                            productId = resp.product_id ?: 0
                            money = resp.orig_price
                            productName = "${resp.amount}书币\n再送${resp.gift_amount}"
                        }
                        mPackageOldIndexItem = index
                    }
                    index++
                }
                mBookGoldPackageAdapter?.setData(payList)
            }
        }
    }

    //上报当前充值信息
    fun payNotify(amount: String, order_id: String, product_id: String, product_name: String) {
        val request = PayNotifyRequest()
        // Falls back to "0" when no user id is stored.
        request.user_id = SharedPreferencesTool.getSharedPreferencesString("USER_ID") ?: "0"
        request.amount = amount
        request.order_id = order_id
        request.product_id = product_id
        request.product_name = product_name
        RetrofitApi.MINE_API.payNotify(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(response: BaseResponse) {
                    // Code 0 ends the report. Any other code or error sends the same report again,
                    // with no delay or retry count.
                    if (response.code == 0) return
                    payNotify(amount, order_id, product_id, product_name)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    payNotify(amount, order_id, product_id, product_name)
                }
            })
    }

    /**
     * 修改用户的余额和总余额
     */
    private fun modifyUserBookInfo(
        book_balance: String,
        total_book_balance: String
    ) {
        val request = ModifyUserBookInfoRequest()
        request.book_balance = book_balance
        request.total_book_balance = total_book_balance
        // The response is ignored either way; the balance shown locally is already updated.
        RetrofitApi.MINE_API.modifyUserBookInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(response: BaseResponse) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }


    private fun createDialog(mContext: Context, dialogView: View): AlertDialog {
        val builder = AlertDialog.Builder(mContext)
        builder.setView(dialogView)
        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            // Tapping outside cannot dismiss the dialog; it closes through ivClose.
            dialog.setCanceledOnTouchOutside(false)
            window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
            // Zero decor padding lets the custom background reach the window edges.
            window.decorView.setPadding(0, 0, 0, 0)
        }
        return dialog
    }

    /**
     * 显示 DialogFragment
     *
     * @param manager FragmentManager
     */
    fun showDialogByDefaultTag(manager: FragmentManager) {
        show(manager, "CommentDialogFragment")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment only when it is not already added, visible or being removed, so
        // repeated calls do not stack copies.
        if (!this.isAdded && !this.isVisible && !this.isRemoving) {
            try {
                // A stale removal is committed first; any exception it throws is printed and
                // ignored.
                manager.beginTransaction().remove(this).commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss means showing after the activity saved its state does not throw,
            // but the transaction may be dropped when state is restored.
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * 是否为全屏样式
     */
    protected fun isNeedWidthFullScreen(): Boolean {
        // With false, onStart keeps the window layout that createDialog set.
        return false
    }

    /**
     * 全屏样式时调整窗口属性
     */
    override fun onStart() {
        super.onStart()
        if (isNeedWidthFullScreen()) {
            // getDialog() is non-null here because onCreateDialog has already returned the dialog.
            getDialog()!!.apply {
                this.window?.let {
                    it.setBackgroundDrawableResource(R.drawable.dialog_norma_bg)
                    val mLayoutParams = it.attributes
                    mLayoutParams.gravity = Gravity.BOTTOM
                    mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    it.attributes = mLayoutParams
                }
            }
        }
    }
}
