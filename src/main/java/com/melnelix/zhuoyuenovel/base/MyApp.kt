/*
 * Application entry point that stores itself in sMyApplication, prepares the toast utilities, and
 * caches the status bar height. It also registers the LoadSir callbacks and starts TalkingData
 * only once the user protocol has been agreed. A process-wide lifecycle observer posts
 * IsShowAdEvent when the app comes to the foreground and CalculateShowAdEvent when it goes to the
 * background.
 */
package com.melnelix.zhuoyuenovel.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.kingja.loadsir.core.LoadSir
import com.tendcloud.tenddata.TalkingDataSDK
import com.melnelix.zhuoyuenovel.bookcase.event.CalculateShowAdEvent
import com.melnelix.zhuoyuenovel.bookcase.event.IsShowAdEvent
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastAdUtil
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import com.melnelix.zhuoyuenovel.utils.getChannelName
import com.melnelix.zhuoyuenovel.utils.getStatusBarHeight
import com.melnelix.zhuoyuenovel.utils.loadCallback.EmptyCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.ErrorCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.LoadingCallback
import com.melnelix.zhuoyuenovel.utils.loadCallback.TimeoutCallback
import org.greenrobot.eventbus.EventBus

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // This has to be set before initProject runs, since the TalkingData init reads it; reading
        // the lateinit earlier throws.
        sMyApplication =this
        //初始化ToastUtil工具类
        ToastUtil.createToast()
        ToastAdUtil.createToast()

        sStatusBarHeight=getStatusBarHeight()
        // LoadingCallback is the default, so a view registered with LoadSir shows the loading
        // state until another callback is chosen.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()

        // A missing key reads as false, so a fresh install skips TalkingData here; initProject
        // sits in the companion object so it can be called later, once the user agrees.
        if (SharedPreferencesTool.getSharedPreferencesBoolean("USER_PROTOCOL_IS_AGREE",false)){
            initProject()
        }

        var owner = ProcessLifecycleOwner.get();
        owner.lifecycle.addObserver(ProcessLifecycleObserver())
    }
    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
     * after the last one stops, so these events fire once per foreground or background switch, not
     * once per activity.
     */
    class ProcessLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onProcessCreate() {
        }
        /**
         * 回到前台
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onEnterForeground() {
            EventBus.getDefault().post(IsShowAdEvent());
        }
        /**
         * 退到后台
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onEnterBackground() {
            EventBus.getDefault().post(CalculateShowAdEvent());
        }

    }
    companion object{
        lateinit var sMyApplication:MyApp
        //状态栏高度
        var sStatusBarHeight=0

        fun initProject(){
            //初始化talkingdata
            TalkingDataSDK.init(sMyApplication,"YOUR_TALKINGDATA_APP_ID", getChannelName(),"YOUR_TALKINGDATA_APP_ID")

        }
    }
}
