/*
 * Checks each response body after the base class has read it, and passes the response on
 * unmodified. A JSON body with a nonzero "code" and a "msg" either posts a BindLoginEvent (code
 * 409) or shows the message as a short toast. A body that is not JSON and comes from either of two
 * backup-file URLs is saved in shared preferences as a fallback host, with a trailing slash added.
 */
package com.melnelix.zhuoyuenovel.utils.retrofit.interceptor

import com.melnelix.zhuoyuenovel.start.event.BindLoginEvent
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool
import com.melnelix.zhuoyuenovel.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HandleErrorInterceptor:ResponseBodyInterceptor() {
    override fun intercept(response: Response,url:String, body: String): Response {
        // A body that is not a JSON object leaves this null, which sends control to the
        // backup-host branches.
        var jsonObject :JSONObject?=null
        try {
            jsonObject= JSONObject(body)
        }catch (e :Exception){
            e.printStackTrace()
        }

        if(jsonObject!=null) {
            // A missing code reads as -1, so it counts as an error whenever "msg" is present.
            val status:Int=jsonObject.optInt("code",-1)
            if(status!=0&&jsonObject.has("msg")){
                val errorMsg=jsonObject.getString("msg")
                if(status==409){
                    EventBus.getDefault().post(BindLoginEvent())
                }else {
                    // Launching on the main dispatcher shows the toast on the UI thread, whichever
                    // thread runs the interceptor.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The "未登录" message is never toasted.
                        if (errorMsg != "未登录") {
                            ToastUtil.showShort(errorMsg)
                        }
                    }
                }
            }
        }else if(url=="https://hostbackup.example/files/recover.txt"){
            // Non-JSON body from the backup file holds a fallback host
            SharedPreferencesTool.putSharedPreferences("HOST_BACKUP1",body+"/")
        }else if(url=="https://hostbackup.example/files/recover_2.txt"){
            // Same handling as the first backup file, stored under the second key.
            SharedPreferencesTool.putSharedPreferences("HOST_BACKUP2",body+"/")
        }
        return response
    }
}
