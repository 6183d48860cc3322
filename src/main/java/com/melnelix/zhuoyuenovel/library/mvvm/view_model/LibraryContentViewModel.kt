/*
 * Loads one library channel, identified by pid, and shows it as a banner above a vertical list of
 * book sections. initView sends the first request and makes pull-to-refresh repeat it with the
 * same pid. Each reply reaches success, which decodes it into ChannelListResponse and updates the
 * banner and the list.
 */
package com.melnelix.zhuoyuenovel.library.mvvm.view_model

import com.youth.banner.indicator.CircleIndicator
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.databinding.LibraryFragmentLibraryContentBinding
import com.melnelix.zhuoyuenovel.library.adapter.ImageAdapter
import com.melnelix.zhuoyuenovel.library.adapter.LibraryBookTypeAdapter
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse
import com.melnelix.zhuoyuenovel.library.mvvm.model.LibraryContentModel
import com.melnelix.zhuoyuenovel.utils.decodeResponse
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible

class LibraryContentViewModel : BaseViewModel<LibraryFragmentLibraryContentBinding>() {
    private val mModel = LibraryContentModel(this)
    private lateinit var mLibraryBookAdapter: LibraryBookTypeAdapter

    fun initView(pid : String) {
        mModel.getChannelList(pid)
        mLibraryBookAdapter = LibraryBookTypeAdapter(mContext)
        mDataBinding.rvLibraryBook.setVerticalLinearRecyclerView(mContext,mLibraryBookAdapter)

        mDataBinding.refreshLayout.setOnRefreshListener {
            mModel.getChannelList(pid)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // This runs before the name check, so the refresh spinner stops for every response,
        // matched or not.
        mDataBinding.refreshLayout.finishRefresh()
        when(json.responseName){
            "getChannelList" -> {
                (decodeResponse(json, ChannelListResponse::class.java) as ChannelListResponse).run {
                    val bannerList = banner
                    // With no banner entries the banner is hidden. Otherwise a new ImageAdapter
                    // and CircleIndicator are set on each reply.
                    if (!bannerList.isNullOrEmpty()){
                        mDataBinding.banner.setVisible(true)
                        mDataBinding.banner.setAdapter(ImageAdapter(bannerList))
                            .setIndicator(CircleIndicator(mContext))
                    }else{
                        mDataBinding.banner.setVisible(false)
                    }

                    val chanList = chan
                    // A null or empty chan leaves the previous sections shown, while a non-empty
                    // one replaces them wholesale.
                    if (!chanList.isNullOrEmpty()){
                        mLibraryBookAdapter.dataList.clear()
                        mLibraryBookAdapter.dataList.addAll(chanList)
                        mLibraryBookAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
