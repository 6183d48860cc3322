/*
 * Builds the library's tabbed pager from the top-level channel list. Each channel becomes a title
 * and a LibraryContentFragment keyed by its chan_id, shown in a ViewPager tied to the ctType tab
 * strip. A LoadService assigned from outside shows the loading, error and success states. EventBus
 * registration in initView pairs with unregistration in onCleared, and host-reset and login events
 * re-request the channel list. mFragmentManager must be set before initView, because the pager
 * adapter is built from it.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.view_model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.LibraryFragmentLibraryBinding
import com.melnelix.zhuoyuenovel.library.adapter.LibraryPageAdapter
import com.melnelix.zhuoyuenovel.library.api.bean.OneChannelResponse
import com.melnelix.zhuoyuenovel.library.mvvm.model.LibraryModel
import com.melnelix.zhuoyuenovel.library.ui.LibraryContentFragment
import com.melnelix.zhuoyuenovel.start.event.HostResetEvent
import com.melnelix.zhuoyuenovel.start.event.LoginEvent
import com.melnelix.zhuoyuenovel.utils.PostUtil
import com.melnelix.zhuoyuenovel.utils.decodeResponse
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LibraryViewModel : BaseViewModel<LibraryFragmentLibraryBinding>() {
    /**
     * Nullable, so every showCallback uses a safe call, and no state is shown while it is unset.
     */
    var mLoadService : LoadService<Any>? = null
    private val mModel = LibraryModel(this)
    lateinit var mFragmentManager: FragmentManager
    private lateinit var mLibraryPageAdapter: LibraryPageAdapter

    private var mLists: MutableList<String> = arrayListOf()
    private var mFragments: MutableList<Fragment> = arrayListOf()

    fun initView(){
        mModel.getOneChannel()
        mLibraryPageAdapter = LibraryPageAdapter(mFragmentManager)

        eventBusRegister(this)
    }

    /**
     * Unlike initView and the event handlers, this path switches to the loading state before
     * requesting.
     */
    fun getOneChannel(){
        mLoadService?.showCallback(LoadingCallback::class.java)
        mModel.getOneChannel()
    }

    override fun failure(e: Throwable) {
        super.failure(e)
        // Any request failure switches the LoadService to the error state.
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when(json.responseName){
            "getOneChannel" -> {
                // Switches to SuccessCallback through PostUtil.postCallbackDelayed before the
                // reply is parsed.
                PostUtil.postCallbackDelayed(mLoadService,SuccessCallback::class.java)

                val chan = (decodeResponse(json, OneChannelResponse::class.java) as OneChannelResponse).chan
                if (!chan.isNullOrEmpty()){
                    // Pages are built only once. After mLists has entries, later replies from
                    // refresh, host reset or login leave the tabs unchanged.
                    if (mLists.isEmpty()){
                        for (dto in chan) {
                            mLists.add(dto.chan_name)
                            mFragments.add(LibraryContentFragment(dto.chan_id))
                        }
                        mLibraryPageAdapter.mTitles.addAll(mLists)
                        mLibraryPageAdapter.mFragments.addAll(mFragments)
                        // Keeps every page alive off screen. For example, 5 channels give a limit
                        // of 4.
                        mDataBinding.viewPager.offscreenPageLimit = mFragments.size - 1
                        mDataBinding.viewPager.adapter = mLibraryPageAdapter
                        // Called after the adapter is set so the tab strip can read the titles
                        // from it.
                        mDataBinding.ctType.setViewPager(mDataBinding.viewPager)
                    }
                }
            }
        }
    }
    /**
     * Delivered on the main thread, like the login event below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHostResetEvent(event: HostResetEvent){
        mModel.getOneChannel()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent){
        mModel.getOneChannel()
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with eventBusRegister in initView.
        eventBusUnRegister(this)
    }
}
