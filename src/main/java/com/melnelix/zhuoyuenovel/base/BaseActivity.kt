/*
 * Base activity that builds a ViewModel and a data-binding layout together and applies
 * NotificationStatusBar to its window. It registers itself with ActivityCollector in onCreate and
 * removes itself in onDestroy. Subclasses call initDataBindingViewModel with their ViewModel class
 * and layout id before they touch mViewModel or mDataBinding, since both are lateinit. Clicks pass
 * a 600 ms throttle before going to iOnClick.
 */
package com.melnelix.zhuoyuenovel.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.melnelix.zhuoyuenovel.utils.ActivityCollector
import com.melnelix.zhuoyuenovel.utils.NotificationStatusBar

open class BaseActivity<T:ViewDataBinding, V:BaseViewModel<T>>: AppCompatActivity(),View.OnClickListener {
    protected lateinit var mViewModel:V
    protected lateinit var mDataBinding:T
    private var useThemeStatusBarColor=false
    protected var isStatusBarHeight=false
    private var useStatusBarColor=true//是否使用状态栏颜色
    var iOnClick:IBaseOnClick?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //状态栏适配
        NotificationStatusBar.setStatusBar(this.window)
        ActivityCollector.addActivity(this,this::class.java)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    protected open fun showConfirmDialog(title:String,msg:String){

    }

    /**
     * setDataBinding has to run first, because the ViewModel is handed mDataBinding; in the other
     * order the uninitialized lateinit would throw.
     */
    fun initDataBindingViewModel(modelClass: Class<V>,layoutID:Int){
        mViewModel= ViewModelProvider(this).get(modelClass)
        setDataBinding(layoutID)
        mViewModel.setContext(this)
        mViewModel.setDataBinding(mDataBinding)
    }
    private fun setDataBinding(layoutID:Int){
        mDataBinding= DataBindingUtil.setContentView(this,layoutID)
        mDataBinding.lifecycleOwner=this
    }
    private var EXIT_TIME=600L//设置防连点事件的时间差
    /**
     * exitTime starts at 0, so the first click passes. A click 400 ms later fails 400 > 600 and is
     * dropped, and one at 700 ms passes and resets the stamp.
     */
    private fun isClick():Boolean{
        var enable=false
        //获取当前的时间戳，如果时间戳-记录的时间戳大于事件差则允许点击
        if (System.currentTimeMillis()-exitTime>EXIT_TIME){
            exitTime=System.currentTimeMillis()
            enable=true
        }
        return enable
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }
    private var exitTime=0L
    /**
     * A click that passes the throttle still does nothing when iOnClick is null.
     */
    override fun onClick(v: View) {
        if (!isClick()) {
            return
        }
        iOnClick?.clickView(v)
    }
}
