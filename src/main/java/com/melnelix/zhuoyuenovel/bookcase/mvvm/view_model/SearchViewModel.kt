/*
 * Drives the book search screen: it fills the layout's views, forwards typed text and submitted
 * keywords to SearchModel, and renders the replies that arrive in success() according to their
 * responseName. initView must run first, because it creates both adapters that the other methods
 * and success() use. Typed text fetches keyword suggestions into rvSearch. A submitted keyword
 * fetches results into rvSearchResult and, if it is new, is added to the history labels and saved
 * to shared preferences. mHistoryStr holds the in-memory copy of that saved history; initView
 * reads it in and searchResult() extends it.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.adapter.SearchAdapter
import com.melnelix.zhuoyuenovel.bookcase.adapter.SearchResultAdapter
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchRecommendResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchResultKeyResponse
import com.melnelix.zhuoyuenovel.bookcase.api.bean.SearchResultResponse
import com.melnelix.zhuoyuenovel.bookcase.bean.Des3Bean
import com.melnelix.zhuoyuenovel.bookcase.mvvm.model.SearchModel
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivitySearchBinding
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity
import com.melnelix.zhuoyuenovel.utils.Des3Util
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.hideKeyboard
import com.melnelix.zhuoyuenovel.utils.setVerticalLinearRecyclerView
import com.melnelix.zhuoyuenovel.utils.setVisible

class SearchViewModel : BaseViewModel<BookcaseActivitySearchBinding>() {


    private val mModel: SearchModel = SearchModel(this)
    private lateinit var mSearchAdapter: SearchAdapter
    private lateinit var mSearchResultAdapter: SearchResultAdapter
    /**
     * Comma-joined history with a comma after every entry, oldest first; this string, minus its
     * last comma, is what gets saved, so it decides which entries survive in preferences.
     */
    private var mHistoryStr = ""
    /**
     * Keyword read from preferences, shown as the hint and searched when the user submits an empty
     * box.
     */
    private var mBookName = ""
    private var isHistory = false
    private var isHaveBook = false

    fun initView() {
        mBookName = SharedPreferencesTool.getSharedPreferencesString("SEARCH_CONTENT") ?: ""
        mDataBinding.etSearch.hint = mBookName
        mModel.getRecommend()
        //读取本地搜索历史
        SharedPreferencesTool.getSharedPreferencesString("USER_SEARCH_HISTORY")?.let {
            if (it.isNotEmpty()) {
                // Example: stored "a,b,c" is walked as c, b, a, so labels appear newest first
                // while mHistoryStr grows "c," then "b,c," then "a,b,c,".
                val split = it.split(",")
                // Counts labels added; once it reaches 8, return@forEach skips each remaining
                // older entry rather than ending the loop, so only the 8 newest are shown and kept
                // in mHistoryStr, and the next save drops the rest.
                var index = 0
                //历史记录取最近8条
                split.reversed().forEach { history ->
                    if (index == 8) {
                        return@forEach
                    }
                    // Each entry keeps a trailing comma, which searchResult() trims off before
                    // saving; entries are put in front, so the stored order (oldest first) is kept.
                    mHistoryStr = "$history,$mHistoryStr"
                    val textView = mModel.historyBuildLabel(history, mContext)
                    textView.setOnClickListener {
                        searchResult(textView.text.toString())
                    }
                    mDataBinding.flowSearchHistory.addView(textView)
                    index++
                }
            }
        }
        mSearchAdapter = SearchAdapter(mContext)
        mDataBinding.rvSearch.setVerticalLinearRecyclerView(mContext, mSearchAdapter)
        // Taps on suggestions and on results both open BookDetailsActivity with the item's book_id
        // as BOOK_ID.
        mSearchAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<SearchResultKeyResponse.DataDTO> {
            override fun onItemClick(item: SearchResultKeyResponse.DataDTO, position: Int) {
                mContext.startActivity(Intent(mContext, BookDetailsActivity::class.java).apply {
                    putExtra("BOOK_ID", item.book_id)
                })
            }
        })

        mSearchResultAdapter = SearchResultAdapter(mContext)
        mDataBinding.rvSearchResult.setVerticalLinearRecyclerView(mContext, mSearchResultAdapter)
        mSearchResultAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<SearchResultResponse.SearchResultDTO.BookDTO> {
            override fun onItemClick(item: SearchResultResponse.SearchResultDTO.BookDTO, position: Int) {
                mContext.startActivity(Intent(mContext, BookDetailsActivity::class.java).apply {
                    putExtra("BOOK_ID", item.book_id)
                })
            }
        })
    }

    /**
     * 文本变化
     */
    fun searchChanged(content: String, count: Int) {
        // The button goes back to "取消" only when the text is empty, as cancelOrSearch expects.
        if (content.isEmpty()) {
            mDataBinding.tvCancel.text = "取消"
            mDataBinding.ivClose.visibility = View.INVISIBLE
            return
        }
        mDataBinding.tvCancel.text = "搜索"
        mDataBinding.ivClose.visibility = View.VISIBLE
        // Fetches suggestions on every non-empty change; in success() the reply replaces the
        // rvSearch list.
        mModel.getSearchKeyList(content, 1)
    }

    /**
     * 清空搜索框
     */
    fun clearText() {
        hideKeyboard(mContext)
        mDataBinding.etSearch.setText("")
        // Empties the suggestion list and hides the results area, undoing what the two requests
        // displayed.
        mSearchAdapter.dataList.clear()
        mSearchAdapter.notifyDataSetChanged()
        mDataBinding.clMatching.setVisible(false)
    }

    /**
     * 取消或搜索
     */
    fun cancelOrSearch() {
        // Relies on searchChanged having set the label: "取消" means the box is empty, so the screen
        // closes; otherwise the typed text is searched.
        if (mDataBinding.tvCancel.text == "取消") {
            (mContext as Activity).finish()
        } else {
            searchResult()
        }
    }

    /**
     * 搜索结果
     */
    private fun searchResult(key: String) {
        // Used for history taps and the empty-box fallback; unlike searchResult(), it neither
        // checks nor saves history, and it puts the key in the box before requesting page 1.
        isHistory = true
        mDataBinding.etSearch.setText(key)
        hideKeyboard(mContext)
        mModel.getSearchList(key, 1)
    }

    /**
     * 搜索LIst
     */
    fun searchResult() {
        hideKeyboard(mContext)
        val key = mDataBinding.etSearch.text.toString()
        if (key.isEmpty()) {
            // An empty box falls back to mBookName through the private overload, so that default
            // keyword is never saved into history.
            mDataBinding.etSearch.setText(mBookName)
            searchResult(mBookName)
            return
        }
        mModel.getSearchList(key, 1)
        // Compares whole entries of the comma-joined history, so only a key already stored is
        // neither shown nor saved again.
        if (!mHistoryStr.split(",").contains(key)) {
            // Example: mHistoryStr "a,b," with key "c" becomes "a,b,c,", the new label goes first
            // in flowSearchHistory, and "a,b,c" is stored once the last comma is cut off.
            mHistoryStr += "${mDataBinding.etSearch.text.toString()},"
            val textView = mModel.historyBuildLabel(key, mContext)
            textView.setOnClickListener {
                searchResult(textView.text.toString())
            }
            mDataBinding.flowSearchHistory.addView(textView, 0)
            SharedPreferencesTool.putSharedPreferences(
                "USER_SEARCH_HISTORY",
                mHistoryStr.subSequence(0, mHistoryStr.length - 1)
            )
        }
    }

    /**
     * Dispatches replies by responseName; each branch casts json to the type that its request
     * returns.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            //获取搜索推荐书籍
            "getRecommend" -> {
                // Recommendations arrive as a Des3Bean whose data is decoded with Des3Util and
                // then parsed by Gson into a list; each book becomes a hot-search label carrying
                // its book_id.
                val decodeData = Des3Util.decode((json as Des3Bean).data)
                val type = object : TypeToken<List<SearchRecommendResponse>>() {}.type
                val list: List<SearchRecommendResponse> = Gson().fromJson(decodeData, type)
                if (!list.isNullOrEmpty()) {
                    list.forEach { book ->
                        val textView = mModel.buildLabel(book.book_name, mContext, book.book_id)
                        mDataBinding.flowHotSearch.addView(textView)
                    }
                }
            }
            //获取搜索关键词列表
            "getSearchKeyList" -> {
                json as SearchResultKeyResponse
                json.data?.let {
                    mSearchAdapter.dataList.clear()
                    mSearchAdapter.dataList.addAll(it)
                    mSearchAdapter.notifyDataSetChanged()
                }
            }
            //获取搜索结果
            "getSearchList" -> {
                json as SearchResultResponse
                json.data?.let {
                    // The results list holds matched books followed by recommended ones, and the
                    // suggestions are cleared.
                    isHaveBook = !it.book.isNullOrEmpty()
                    mSearchResultAdapter.dataList.clear()
                    mSearchResultAdapter.dataList.addAll(it.book)
                    mSearchResultAdapter.dataList.addAll(it.recommend)
                    mSearchResultAdapter.notifyDataSetChanged()
                    mSearchAdapter.dataList.clear()
                    mSearchAdapter.notifyDataSetChanged()
                    // The results area is shown either way; tvMatching is shown only when no book
                    // matched.
                    if (isHaveBook) {
                        //相似或搜索结果的布局
                        mDataBinding.clMatching.setVisible(true)
                        //无结果的布局
                        mDataBinding.tvMatching.setVisible(false)
                    } else {
                        //相似或搜索结果的布局
                        mDataBinding.clMatching.setVisible(true)
                        //无结果的布局
                        mDataBinding.tvMatching.setVisible(true)
                    }
                }
            }
        }
    }

}
