/*
 * Drives a category screen split into a male channel (gender 1) and a female channel (gender 2).
 * Each channel has its own category list and book list, and picking a category loads its books
 * page by page through one pull-to-refresh layout. initView must run first: it builds the four
 * adapters, wires the click and refresh listeners, and asks for categories. ClassifyModel replies
 * come back through success or failure, told apart by responseName, and their Des3 payload is
 * decoded and parsed with Gson. mGender, mClassifyId and mPage are shared by both channels, so
 * chooseGender saves and restores them when the user switches.
 */
package com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model

import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentClassifyBinding
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.rankclassify.adapter.ClassifyAdapter
import com.melnelix.zhuoyuenovel.rankclassify.adapter.ClassifyBookAdapter
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankBookResponse
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankClassifyResponse
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.model.ClassifyModel
import com.melnelix.zhuoyuenovel.start.event.HostResetEvent
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.PostUtil
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.isClick
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClassifyViewModel : BaseViewModel<RankclassifyFragmentClassifyBinding>() {

    private val mModel = ClassifyModel(this)

    /**
     * This is set from outside and every use goes through ?., so while it is null the loading,
     * error and success states are just not shown.
     */
    var mLoadService: LoadService<Any>? = null

    /**
     * 当前性别
     */
    private var mGender = 1

    /**
     * 分类ID
     */
    private var mClassifyId = "0"

    /**
     * 页数
     */
    private var mPage = 1

    /**
     * This holds the page the male channel was on when the user last left it; chooseGender saves
     * mPage here and restores it on return.
     */
    private var mBoyPage = 1

    /**
     * This is the female counterpart of mBoyPage, saved and restored the same way.
     */
    private var mGirlPage = 1

    /**
     * This is set when a book page comes back empty and cleared by chooseGender after it forces a
     * refresh. It is not split by channel, matching the single refresh layout that both book lists
     * share.
     */
    private var isNoMore = false

    /**
     * The adapters are lateinit and only assigned here, so this must run before chooseGender,
     * success or the event handler touch them.
     */
    fun initView() {
        // 注册EventBus
        eventBusRegister(this)

        mBoyClassifyAdapter = ClassifyAdapter(mContext)
        mBoyClassifyAdapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<RankClassifyResponse> {
            override fun onItemClick(item: RankClassifyResponse, position: Int) {
                // Tapping the category that is already selected does nothing, so the same books
                // are not loaded twice.
                if (item.isSelect) {
                    return
                }
                // mBoyOldIndexItem starts at 0, the item that success preselects, so the first tap
                // clears that highlight.
                if (mBoyOldIndexItem != -1) {
                    mBoyClassifyAdapter.dataList[mBoyOldIndexItem].isSelect = false
                    mBoyClassifyAdapter.notifyItemChanged(mBoyOldIndexItem)
                }

                mBoyOldIndexItem = position
                item.isSelect = true
                mBoyClassifyAdapter.notifyItemChanged(position)

                // Resetting the page makes the getClassifyBook reply replace the book list.
                // autoRefresh runs onRefresh, which asks for page 1 of the new category.
                mPage = 1
                mClassifyId = item.id
                mDataBinding.refreshLayout.autoRefresh()
            }
        })

        mGirlClassifyAdapter = ClassifyAdapter(mContext)
        mGirlClassifyAdapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<RankClassifyResponse> {
            override fun onItemClick(item: RankClassifyResponse, position: Int) {
                if (item.isSelect) {
                    return
                }
                // These are the same steps as the male list, using the female adapter and its
                // saved index.
                if (mGirlOldIndexItem != -1) {
                    mGirlClassifyAdapter.dataList[mGirlOldIndexItem].isSelect = false
                    mGirlClassifyAdapter.notifyItemChanged(mGirlOldIndexItem)
                }

                mGirlOldIndexItem = position
                item.isSelect = true
                mGirlClassifyAdapter.notifyItemChanged(position)

                mPage = 1
                mClassifyId = item.id
                mDataBinding.refreshLayout.autoRefresh()
            }
        })

        mDataBinding.rvClassifyBoy.setVerticalLinearRecyclerView(mContext, mBoyClassifyAdapter)
        mDataBinding.rvClassifyGirl.setVerticalLinearRecyclerView(mContext, mGirlClassifyAdapter)

        mBoyClassifyBookAdapter = ClassifyBookAdapter(mContext)
        mBoyClassifyBookAdapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<RankBookResponse> {
            override fun onItemClick(item: RankBookResponse, position: Int) {
                // When isClick() returns false the tap is dropped and no screen opens.
                if (!isClick()) {
                    return
                }
                val intent = Intent(mContext, BookDetailsActivity::class.java)
                // The book is passed only as its book_id, under the "BOOK_ID" extra.
                intent.putExtra("BOOK_ID", item.book_id)
                mContext.startActivity(intent)
            }
        })

        mGirlClassifyBookAdapter = ClassifyBookAdapter(mContext)
        mGirlClassifyBookAdapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<RankBookResponse> {
            override fun onItemClick(item: RankBookResponse, position: Int) {
                if (!isClick()) {
                    return
                }
                val intent = Intent(mContext, BookDetailsActivity::class.java)
                intent.putExtra("BOOK_ID", item.book_id)
                mContext.startActivity(intent)
            }
        })
        mDataBinding.rvClassifyBookBoy.setVerticalLinearRecyclerView(mContext, mBoyClassifyBookAdapter)
        mDataBinding.rvClassifyBookGirl.setVerticalLinearRecyclerView(mContext, mGirlClassifyBookAdapter)

        mDataBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        mDataBinding.refreshLayout.setOnRefreshListener(object: OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1

                if (mGender == 1) {
                    // With no categories loaded there is no category id to ask for, so the spinner
                    // is just stopped.
                    if (!mBoyClassifyAdapter.dataList.isNullOrEmpty()) {
                        mModel.getClassifyBook(mClassifyId, mPage)
                    }
                    else {
                        mDataBinding.refreshLayout.finishRefresh()
                    }
                }
                else {
                    if (!mGirlClassifyAdapter.dataList.isNullOrEmpty()) {
                        mModel.getClassifyBook(mClassifyId, mPage)
                    }
                    else {
                        mDataBinding.refreshLayout.finishRefresh()
                    }
                }
            }
        })

        mDataBinding.refreshLayout.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page goes up before the request; if that page comes back empty the counter
                // keeps the larger value. For example, after page 2 loads, load more asks for page
                // 3.
                mPage++
                mModel.getClassifyBook(mClassifyId, mPage)
            }
        })

        // This is the first request; its reply selects the first category, which then brings in
        // the first book page.
        mModel.getClassify(mGender)
    }

    // 重新加载
    fun getClassify() {
        // This shows the loading view before retrying the current channel's categories.
        mLoadService?.showCallback(LoadingCallback::class.java)
        mModel.getClassify(mGender)
    }

    override fun failure(e: Throwable) {
        super.failure(e)
        // Any failed request, for categories or for books, switches the load service to its error
        // view.
        mLoadService?.showCallback(ErrorCallback::class.java)
    }
    
    // 男、女频切换
    fun chooseGender(gender: Int) {
        // For example, on the male channel at page 3, switching to female stores mBoyPage = 3 and
        // sets mPage to mGirlPage (1 at first). Switching back restores 3, so the next load more
        // asks for page 4.
        if (mGender == 1) mBoyPage = mPage else mGirlPage = mPage
        mGender = gender
        mPage = if (gender == 1) mBoyPage else mGirlPage
        when (gender) {
            // 男频
            1 -> {
                mDataBinding.rvClassifyBoy.setVisible(true)
                mDataBinding.rvClassifyGirl.setVisible(false)
                mDataBinding.viewBoy.setVisible(true)
                mDataBinding.viewGirl.setVisible(false)
                mDataBinding.rvClassifyBookBoy.setVisible(true)
                mDataBinding.rvClassifyBookGirl.setVisible(false)

                // Categories for this channel were never loaded or came back empty, so they are
                // requested. Otherwise the selected category's id is put back into the shared
                // mClassifyId.
                if (mBoyClassifyAdapter.dataList.isNullOrEmpty()) mModel.getClassify(mGender)
                else {
                    for (bean in mBoyClassifyAdapter.dataList) {
                        if (bean.isSelect) mClassifyId = bean.id
                    }
                    // A no-more state left by either channel forces a page-1 refresh of the
                    // category now shown, and the flag is cleared.
                    if (isNoMore) {
                        mDataBinding.refreshLayout.autoRefresh()
                        isNoMore = false
                    }
                }
            }

            // 女频
            2 -> {
                mDataBinding.rvClassifyBoy.setVisible(false)
                mDataBinding.rvClassifyGirl.setVisible(true)
                mDataBinding.viewBoy.setVisible(false)
                mDataBinding.viewGirl.setVisible(true)
                mDataBinding.rvClassifyBookBoy.setVisible(false)
                mDataBinding.rvClassifyBookGirl.setVisible(true)

                // This mirrors the male branch, using the female adapter.
                if (mGirlClassifyAdapter.dataList.isNullOrEmpty()) mModel.getClassify(mGender)
                else {
                    for (bean in mGirlClassifyAdapter.dataList) {
                        if (bean.isSelect) mClassifyId = bean.id
                    }
                    if (isNoMore) {
                        mDataBinding.refreshLayout.autoRefresh()
                        isNoMore = false
                    }
                }
            }
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // responseName tells which ClassifyModel request this reply answers.
        when (json.responseName) {

            "getClassify" -> {
                // PostUtil takes the load service out of its loading state after a delay, even
                // when the list turns out empty.
                PostUtil.postCallbackDelayed(mLoadService, SuccessCallback::class.java)

                // The payload is Des3-encoded, so it is decoded to JSON text and parsed into
                // categories.
                val newsList: List<RankClassifyResponse> =
                    Gson().fromJson(
                        Des3Util.decode((json as Des3Bean).data),
                        object : TypeToken<List<RankClassifyResponse>>() {}.type
                    )
                // Categories of a gender that is no longer shown are dropped; that gender asks for
                // them again when it is shown.
                if (!newsList.isNullOrEmpty() && newsList[0].gender != mGender.toString()) return
                // An empty list leaves the adapters, selection and page unchanged.
                if (!newsList.isNullOrEmpty()) {
                    // The page is reset so that the matching book reply clears the list instead of
                    // appending to it.
                    mPage = 1

                    // The first category is preselected and its first page requested, which
                    // matches the saved indexes starting at 0.
                    newsList[0].isSelect = true
                    mClassifyId = newsList[0].id
                    mModel.getClassifyBook(newsList[0].id, 1)

                    // mGender, the gender of these categories, decides which list receives them.
                    if (mGender == 1) {
                        mBoyClassifyAdapter.setData(newsList.toMutableList())
                    }
                    else {
                        mGirlClassifyAdapter.setData(newsList.toMutableList())
                    }
                }
            }

            "getClassifyBook" -> {
                // Both spinners are stopped, whichever one started the request.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()

                val newsList: List<RankBookResponse> =
                    Gson().fromJson(
                        Des3Util.decode((json as Des3Bean).data),
                        object : TypeToken<List<RankBookResponse>>() {}.type
                    )

                if (!newsList.isNullOrEmpty()) {

                    // The target list is picked by mGender at the moment the reply arrives.
                    if (mGender == 1) {
                        // Page 1 replaces the list and scrolls back to the top; later pages are
                        // appended.
                        if (mPage == 1) {
                            mDataBinding.rvClassifyBookBoy.scrollToPosition(0)
                            mBoyClassifyBookAdapter.dataList.clear()
                        }
                        mBoyClassifyBookAdapter.dataList.addAll(newsList)
                        mBoyClassifyBookAdapter.notifyDataSetChanged()
                    }
                    else {
                        if (mPage == 1) {
                            mDataBinding.rvClassifyBookGirl.scrollToPosition(0)
                            mGirlClassifyBookAdapter.dataList.clear()
                        }
                        mGirlClassifyBookAdapter.dataList.addAll(newsList)
                        mGirlClassifyBookAdapter.notifyDataSetChanged()
                    }
                }
                else {
                    // An empty page ends paging in the footer and sets isNoMore, so the next
                    // chooseGender reloads page 1.
                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isNoMore = true
                }
            }
        }
    }

    /**
     * A HostResetEvent, delivered on the main thread, fetches the current channel's categories
     * again, which reselects the first one and reloads its page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostResetEvent(event: HostResetEvent) = mModel.getClassify(mGender)

    /**
     * This pairs with the registration in initView; without it EventBus keeps a reference to this
     * instance and keeps delivering events to it.
     */
    override fun onCleared() {
        super.onCleared()
        // 要反注册EventBus
        eventBusUnRegister(this)
    }

    /**
     * Touching any of these adapters before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var mBoyClassifyAdapter : ClassifyAdapter

    private lateinit var mGirlClassifyAdapter : ClassifyAdapter

    private lateinit var mBoyClassifyBookAdapter : ClassifyBookAdapter

    private lateinit var mGirlClassifyBookAdapter : ClassifyBookAdapter

    /**
     * 记录上个分类集合下标
     */
    private var mBoyOldIndexItem = 0

    /**
     * This is the female counterpart of mBoyOldIndexItem; both start at 0, the index that success
     * preselects.
     */
    private var mGirlOldIndexItem = 0

}
