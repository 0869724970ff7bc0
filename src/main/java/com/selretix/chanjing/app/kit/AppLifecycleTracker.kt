/*
 * Times each foreground session of the app. onStart marks the start time once and reports a
 * foreground event. onStop closes the session, reports a background event and the session length
 * in whole seconds, and adds the length to running totals in shared preferences. The sessionActive
 * flag pairs each start with one stop, so a repeated onStart or onStop without the opposite call
 * in between does nothing. getCurrentSessionDuration reads the same two fields to give the live
 * length.
 */
package com.selretix.chanjing.app.kit

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.entity.report.DBAttributes
import unnamed.report

/**
 * 应用生命周期跟踪器
 * 监听应用的前后台切换，统计单次使用时长
 */
class AppLifecycleTracker : DefaultLifecycleObserver {

    private var sessionStartTime: Long = 0  // 当前会话开始时间（ms）
    private var sessionActive = false       // 当前会话是否活跃
    
    /**
     * App进入前台时调用
     * 记录进入前台的时间戳
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A second onStart while already active keeps the first start time, so the session is not
        // restarted.
        if (!sessionActive) {
            sessionActive = true
            sessionStartTime = System.currentTimeMillis()
            LogPrinter.logTagged(
                "AppLifecycle",
                "应用进入前台，开始计时: $sessionStartTime"
            )
            // 上报App进入前台事件
            App.report("app_foreground", "")
            Report.instance.reportEvent(DBAttributes("app","进入","app进入前台","",""))
        }
    }
    
    /**
     * 应用进入后台时调用
     * 计算并记录单次使用时长，上报数据，并累加总使用时长
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (sessionActive) {
            sessionActive = false
            val sessionDuration = System.currentTimeMillis() - sessionStartTime
            // Integer division truncates, so a 2,999 ms session reports as 2 seconds, while the
            // stored totals below keep the exact milliseconds.
            val durationSeconds = sessionDuration / 1000
            
            LogPrinter.logTagged("AppLifecycle",
                "应用进入后台，本次使用时长: ${durationSeconds}秒"
            )
            
            // 上报App进入后台事件
            App.report("app_background", "")

            // 上报退出事件
            Report.instance.reportEvent(DBAttributes("app","退出","app进入后台","",""))

            // 上报单次使用时长
            val data = HashMap<String, String>()
            data["duration"] = durationSeconds.toString()
            Report.instance.reportEvent(DBAttributes("应用使用","时长统计","单次使用时长",durationSeconds.toString(),""))

            // 累加总使用时长
            val sharedPreferences = App.instance!!.sharedPreferences
            val oldTotalTime = sharedPreferences.getLong("total_usage_time", 0)
            val newTotalTime = oldTotalTime + sessionDuration
            // This counts completed sessions; the value is read and incremented here, then written
            // back together with the other totals in one apply.
            val sessionCount = sharedPreferences.getInt("session_count", 0) + 1
            
            val editor = sharedPreferences.edit()
            editor.putLong("total_usage_time", newTotalTime)
            editor.putLong("last_session_time", sessionDuration)
            editor.putLong("last_session_end", System.currentTimeMillis())
            editor.putInt("session_count", sessionCount)
            editor.apply()
        }
    }
    
    /**
     * 获取当前会话的使用时长（毫秒）
     * App在前台时实时计算，在后台时返回0
     */
    fun getCurrentSessionDuration(): Long {
        return if (sessionActive) {
            (System.currentTimeMillis() - sessionStartTime)
        } else {
            0
        }
    }
}
