/*
 * Drives the edit-bookcase screen: books arrive in a sticky EditBookEvent, appear in a 3-column
 * grid and can be selected one by one or all at once. Selection is kept twice, as isSelect on each
 * bean and as the beans in mBookIdList, and the two must be changed together. deleteBook sends the
 * selected ids through EditBookModel. Only when that request succeeds does success remove the
 * beans from the Room table and the grid, post DeleteBookEvent and close the screen if nothing is
 * left. initView must run first so the event is received and the DAO exists.
 */
package com.melnelix.zhuoyuenovel.bookcase.mvvm.view_model

import android.app.Activity

import com.melnelix.zhuoyuenovel.base.BaseRecyclerViewAdapter
import com.melnelix.zhuoyuenovel.base.BaseResponse
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.adapter.EditBookAdapter
import com.melnelix.zhuoyuenovel.bookcase.event.DeleteBookEvent
import com.melnelix.zhuoyuenovel.bookcase.event.EditBookEvent
import com.melnelix.zhuoyuenovel.bookcase.mvvm.model.EditBookModel
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivityEditBookcaseBinding
import com.melnelix.zhuoyuenovel.room.BookDatabase
import com.melnelix.zhuoyuenovel.room.BookcaseBean
import com.melnelix.zhuoyuenovel.room.BookcaseDao
import com.melnelix.zhuoyuenovel.utils.eventBusRegister
import com.melnelix.zhuoyuenovel.utils.eventBusUnRegister
import com.melnelix.zhuoyuenovel.utils.setGridRecyclerView
import com.melnelix.zhuoyuenovel.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditBookViewModel : BaseViewModel<BookcaseActivityEditBookcaseBinding>() {
    /**
     * mModel reports back to this view model, so success below is the callback of its delete
     * request.
     */
    private val mModel = EditBookModel(this)
    private lateinit var mEditBookAdapter: EditBookAdapter
    /**
     * Holds the selected beans themselves, not ids; success later deletes exactly these from the
     * database and the grid.
     */
    private var mBookIdList = mutableListOf<BookcaseBean>()
    /**
     * Null until initView runs, and stays null if getBookDatabase returns null, in which case the
     * database deletes in success are skipped.
     */
    private var mBookcaseDao: BookcaseDao? = null

    fun initView(){
        // Registering a subscriber makes EventBus deliver any pending sticky EditBookEvent at
        // once; onCleared unregisters it.
        eventBusRegister(this)
        mBookcaseDao = BookDatabase.getBookDatabase()?.bookcaseDao()
    }

    fun deleteBook(){
        // With nothing selected only a toast is shown and no request is made.
        if(mBookIdList.isEmpty()){
            ToastUtil.showShort("请选择要删除的书")
        }else{
            val bookIdList = mutableListOf<Int>()
            mBookIdList.forEach {
                // book_id is converted to Int for the request, while mBookIdList is kept intact
                // for success to use.
                bookIdList.add(it.book_id.toInt())
            }
            mModel.deleteBook(bookIdList)
        }
    }

    fun allSelect(){
        // Both branches start from an empty selection: select-all refills it with every bean and
        // cancel leaves it empty.
        mBookIdList.clear()   //每次先清空一次，后移除
        //判断是 全选 还是 取消
        if(mDataBinding.tvAllSelect.text == "全选"){  //全选
            mEditBookAdapter.dataList.forEach {bean->
                bean.isSelect = true
                mBookIdList.add(bean)
                mEditBookAdapter.notifyDataSetChanged()
            }
            mDataBinding.tvAllSelect.text = "取消"
            // e.g. 5 books show 删除(5).
            mDataBinding.tvDelete.text = "删除("+ mEditBookAdapter.dataList.size +")"
        }else{  //取消
            mEditBookAdapter.dataList.forEach {bean->
                bean.isSelect = false
                mEditBookAdapter.notifyDataSetChanged()
            }
            mDataBinding.tvAllSelect.text = "全选"
            mDataBinding.tvDelete.text = "删除"
        }

    }

    /**
     * Sticky on the main thread, so an event posted before this view model registers is still
     * delivered once registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEditBookEvent(editBookEvent: EditBookEvent){
        // Removing the sticky event keeps it from being delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(editBookEvent)
        val bookBeanList = editBookEvent.dataList

        // The copy protects the event's list from the removal below, but the beans are shared, so
        // resetting isSelect changes them for every holder.
        val dataList = mutableListOf<BookcaseBean>()
        dataList.addAll(bookBeanList)
        dataList.forEach { it.isSelect = false }

        mEditBookAdapter = EditBookAdapter(mContext)
        // Each event builds a new adapter and puts it on the grid with 3 columns.
        mDataBinding.rvEditBook.setGridRecyclerView(mContext,mEditBookAdapter,3)
        mEditBookAdapter.onItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<BookcaseBean>{
            override fun onItemClick(item: BookcaseBean, position: Int) {
                // After the toggle the whole list is recounted, so the label counts every selected
                // bean; e.g. tapping the third of 3 books shows 删除(3) and switches the button to
                // 取消.
                item.isSelect = !item.isSelect
                var selectCount = 0
                if(item.isSelect){
                    mBookIdList.add(item)

                    mEditBookAdapter.dataList.forEach {
                        if(it.isSelect){
                            selectCount++
                        }
                    }
                    if(selectCount == mEditBookAdapter.dataList.size){
                        mDataBinding.tvAllSelect.text = "取消"
                    }
                    mDataBinding.tvDelete.text = "删除("+ selectCount +")"
                }else{
                    mEditBookAdapter.dataList.forEach {
                        if(it.isSelect){
                            selectCount++
                        }
                    }
                    if(selectCount == 0){
                        mDataBinding.tvDelete.text = "删除"
                    }else{
                        mDataBinding.tvDelete.text = "删除("+ selectCount +")"
                    }

                    // Any deselection means not all are selected, so the button always goes back
                    // to 全选.
                    mDataBinding.tvAllSelect.text = "全选"
                    mBookIdList.remove(item)
                }

                // Only the tapped cell is redrawn.
                mEditBookAdapter.notifyItemChanged(position)
            }
        }

        // The "添加书籍" placeholder, which only the list view's data holds, is dropped before
        // display; the grid's data has none.
        if(dataList.isEmpty()) return
        // Works on the copy, so the event's own list keeps its placeholder beans.
        dataList.removeAll { it.isAdd }
        mEditBookAdapter.setData(dataList)


    }

    override fun onCleared() {
        eventBusUnRegister(this)
        super.onCleared()
    }

    /**
     * Runs only after the delete request reports success, and the base handling runs before the
     * local cleanup.
     */
    override fun success(json: BaseResponse) {
        super.success(json)
        //删除数据库中的数据
        mBookIdList.forEach {bean->
            mBookcaseDao?.deleteBookcase(bean)
        }

        //删除分类中的数据
        val deleteList = mutableListOf<BookcaseBean>()

        // Matching uses ==, so BookcaseBean's equals decides which grid entries count as selected.
        mBookIdList.forEach { beanA ->
            //dataList是不能一边循环，一边删除的（要不报错ConcurrentModificationException），所以用一个deleteList收集要删除的数据
            //deleteList是要删除数据的依据
            mEditBookAdapter.dataList.forEach { beanB ->
                if(beanA == beanB){
                    deleteList.add(beanB)
                }
            }
        }
        // Removing after the loops gives, e.g., 5 books with 2 selected leaving 3 in a redrawn
        // grid.
        mEditBookAdapter.dataList.removeAll(deleteList)
        mEditBookAdapter.notifyDataSetChanged()

        // DeleteBookEvent carries no data, so its subscribers learn only that the shelf changed.
        EventBus.getDefault().post(DeleteBookEvent())

        // Cleared so the next delete starts from an empty selection.
        mBookIdList.clear()

        ToastUtil.showShort("删除成功")
        mDataBinding.tvDelete.text = "删除"
        // With no books left the screen closes, which requires mContext to be an Activity.
        if(mEditBookAdapter.dataList.size == 0) (mContext as Activity).finish()
    }
}
