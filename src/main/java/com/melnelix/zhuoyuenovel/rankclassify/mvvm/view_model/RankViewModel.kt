/*
 * Drives the ranking screen, which has one tab strip and pager for boys' boards and another for
 * girls' boards. Requests go through RankModel, and their results come back in success or failure.
 * On success the payload is decoded, parsed with Gson and used to fill the adapter for whichever
 * gender the list reports. chooseGender switches which pager, indicator view and tab strip are
 * visible, and fetches only when that gender has no titles yet. mFragmentManager must be set
 * before initView, and initView must run before chooseGender or success touch the lateinit
 * adapters.
 */
package com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model

import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentRankBinding
import com.melnelix.zhuoyuenovel.rankclassify.adapter.RankPageAdapter
import com.melnelix.zhuoyuenovel.rankclassify.api.bean.RankClassifyResponse
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.model.RankModel
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankContentFragment
import com.melnelix.zhuoyuenovel.start.event.HostResetEvent
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.PostUtil
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.setVisible
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback

import java.lang.reflect.Type

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankViewModel : BaseViewModel<RankclassifyFragmentRankBinding>() {

    private val mModel = RankModel(this)
    /**
     * Gender code sent with each request; chooseGender acts only on 1 and 2.
     */
    private var mGender = 1 //1:男生 2:女生
    lateinit var mFragmentManager: FragmentManager
    private lateinit var mBoyAdapter: RankPageAdapter
    private lateinit var mGirlAdapter: RankPageAdapter
    /**
     * Optional load-state holder; while it is null, the safe calls skip every loading, error and
     * success state change.
     */
    var mLoadService: LoadService<Any>? = null

    /**
     * Fetches the current gender, builds both adapters over the shared fragment manager and
     * subscribes to EventBus, so this should run once per view model.
     */
    fun initView() {
        mModel.getRankClassify(mGender)
        mBoyAdapter = RankPageAdapter(mFragmentManager)
        mGirlAdapter = RankPageAdapter(mFragmentManager)
        eventBusRegister(this)
    }

    /**
     * Retry path that shows the loading state before repeating the request for the selected
     * gender.
     */
    fun getRankClassify(){
        mLoadService?.showCallback(LoadingCallback::class.java)
        mModel.getRankClassify(mGender)
    }

    override fun failure(e: Throwable) {
        super.failure(e)
        // Any failed request switches the page to the error state, whichever gender asked.
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    fun chooseGender(gender:Int) {
        mGender = gender
        when(gender){
            1 -> {
                mDataBinding.vpBoy.setVisible(true)
                mDataBinding.vpGirl.setVisible(false)
                mDataBinding.viewBoy.setVisible(true)
                mDataBinding.viewGirl.setVisible(false)
                mDataBinding.stBoy.setVisible(true)
                mDataBinding.stGirl.setVisible(false)
                // Fetches only while this gender has no titles, so switching back to 1 after the
                // boys' list has loaded just toggles visibility.
                if(mBoyAdapter.mTitles.isNullOrEmpty()){
                    mModel.getRankClassify(mGender)
                }
            }
            2 -> {
                mDataBinding.vpGirl.setVisible(true)
                mDataBinding.vpBoy.setVisible(false)
                mDataBinding.viewGirl.setVisible(true)
                mDataBinding.viewBoy.setVisible(false)
                mDataBinding.stGirl.setVisible(true)
                mDataBinding.stBoy.setVisible(false)
                if(mGirlAdapter.mTitles.isNullOrEmpty()){
                    mModel.getRankClassify(mGender)
                }
            }
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Only responses named getRankClassify are handled here, after the base class has seen
        // them.
        when(json.responseName){
            "getRankClassify" -> {
                // Success state is requested before parsing, so it is shown even when the list
                // turns out empty and the method returns.
                PostUtil.postCallbackDelayed(mLoadService, SuccessCallback::class.java)
                val body = (json as Des3Bean).data
                val data = Des3Util.decode(body)
                val type :Type = object : TypeToken<List<RankClassifyResponse>>() {}.type
                // The decoded body is parsed as a JSON array of RankClassifyResponse, and the
                // first element's gender string picks the target pager.
                val listData = Gson().fromJson<List<RankClassifyResponse>>( data, type)
                if(listData.isNullOrEmpty()){
                    return
                }
                // The parsed list goes to the adapter of the gender its boards belong to, whichever
                // gender is selected when the response arrives.
                when(listData[0].gender){
                    "1" -> {
                        val titles = arrayListOf<String>()
                        val fragments = arrayListOf<RankContentFragment>()
                        // Each board adds one tab title and one content fragment built from its id
                        // and name, which keeps titles and fragments index-aligned.
                        listData.forEach {
                            titles.add(it.name)
                            fragments.add(RankContentFragment(it.id, it.name))
                        }
                        // The adapter's existing lists are cleared before the new entries are
                        // added.
                        mBoyAdapter.mTitles.clear()
                        mBoyAdapter.mFragments.clear()
                        mBoyAdapter.mTitles.addAll(titles)
                        mBoyAdapter.mFragments.addAll(fragments)
                        // The page limit equals the page count, so with five boards the ViewPager
                        // keeps all five fragments alive instead of rebuilding them on swipes.
                        mDataBinding.vpBoy.offscreenPageLimit = mBoyAdapter.mFragments.size
                        mDataBinding.vpBoy.adapter = mBoyAdapter
                        // The tab strip is bound after the adapter is set, then reset to the first
                        // tab.
                        mDataBinding.stBoy.setViewPager(mDataBinding.vpBoy)
                        mDataBinding.stBoy.currentTab = 0
                    }
                    "2" -> {
                        val titles = arrayListOf<String>()
                        val fragments = arrayListOf<RankContentFragment>()
                        listData.forEach {
                            titles.add(it.name)
                            fragments.add(RankContentFragment(it.id, it.name))
                        }
                        mGirlAdapter.mTitles.clear()
                        mGirlAdapter.mFragments.clear()
                        mGirlAdapter.mTitles.addAll(titles)
                        mGirlAdapter.mFragments.addAll(fragments)
                        mDataBinding.vpGirl.offscreenPageLimit = mGirlAdapter.mFragments.size
                        mDataBinding.vpGirl.adapter = mGirlAdapter
                        mDataBinding.stGirl.setViewPager(mDataBinding.vpGirl)
                        mDataBinding.stGirl.currentTab = 0
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostResetEvent(event: HostResetEvent) {
        // On a host reset only the current gender's list is refetched; the other gender keeps what
        // it already loaded.
        mModel.getRankClassify(mGender)
    }

    override fun onCleared() {
        super.onCleared()
        // Balances the registration made in initView so the bus stops delivering events to a
        // cleared view model.
        eventBusUnRegister(this)
    }
}
