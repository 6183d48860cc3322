/*
 * Fragment base with the same ViewModel, data-binding and 600 ms click throttle as the activity
 * base, but throttled clicks go to the abstract clickView. setDataBinding must run before
 * initDataBindingViewModel, which hands mDataBinding to the ViewModel.
 */
package com.melnelix.zhuoyuenovel.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<T:ViewDataBinding, V:BaseViewModel<T>>: Fragment(),View.OnClickListener {
    protected lateinit var mViewModel:V
    protected lateinit var mDataBinding:T
    var isStatusBarHeight=false

    var isNavigationViewInit=false
    var iOnClick:IBaseOnClick?=null
    fun initDataBindingViewModel(modelClass: Class<V>){
        mViewModel= ViewModelProvider(this).get(modelClass) as V
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is attached.
        mViewModel.setContext(requireContext())
        mViewModel.setDataBinding(mDataBinding)
    }
    private var exitTime=0L
    private var EXIT_TIME=600L//设置防连点事件的时间差
    private fun isClick():Boolean{
        var enable=false
        //获取当前的时间戳，如果时间戳-记录的时间戳大于事件差则允许点击
        if (System.currentTimeMillis()-exitTime>EXIT_TIME){
            exitTime=System.currentTimeMillis()
            enable=true
        }
        return enable
    }
    fun setDataBinding(layoutID:Int,inflater: LayoutInflater,container: ViewGroup?){
        // attachToRoot is false, so the view is inflated with container's layout params but not
        // added to it here.
        mDataBinding= DataBindingUtil.inflate(inflater,layoutID,container,false)
        mDataBinding.lifecycleOwner=this
    }

    override fun onClick(v: View) {
        if (!isClick()) return
        clickView(v)
    }

    /*
* fragment点击事件
* */
    abstract fun clickView(v:View)
}
