/*
 * Records an app_end event in the database and in the in-memory list, then clears the session
 * state so the next start creates a new app_begin. It then uploads the cached events whatever
 * their count.
 */
package com.lannoza.reporter.task

import com.lannoza.reporter.LogUtils
import com.lannoza.reporter.Reporter
import com.lannoza.reporter.entity.Event

class AppExitTask : Runnable {

    override fun run() {
        try {
            val appEndEvent = Event(0, "app", "app_end")
            Reporter.logReporterEvent(appEndEvent)
            // 保存到数据库
            val database = Reporter.db
            appEndEvent.id = database.eventDao().insert(appEndEvent)
            Reporter.eventList.add(appEndEvent)
            // 重置数据
            Reporter.appStartEvent = null
            Reporter.currentPageName = ""
            Reporter.currentPageStartTime = 0
            LogUtils.d("New event:$appEndEvent")

            // Unlike click events, which wait for maxEventCacheCount, an exit always uploads.
            Reporter.upload()
        } catch (e: Exception) {
            LogUtils.e("App exit task failed.", e)
        }
    }
}
