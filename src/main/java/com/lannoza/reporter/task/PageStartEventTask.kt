/*
 * Sends a single page_enter event, with pageFrom as its refer, straight to the server. The event
 * is not stored in the database or the event list, and the response is only logged.
 */
package com.lannoza.reporter.task

import android.util.Log
import com.lannoza.reporter.LogUtils
import com.lannoza.reporter.Reporter
import com.lannoza.reporter.entity.Event

class PageStartEventTask(val eventName: String, val pageFrom: String) : Runnable {

    override fun run() {
        try {
            val event = Event(0, eventName, "page_enter", refer = pageFrom)
            val info = Reporter.info
            val content = info?.toJsonObjWithEvent(listOf(event))?.toString() ?: ""
            val result = Reporter.server.post(content)
            Log.d("PageStartEventTask", "结果:$result:内容:$content" )
        } catch (e: Exception) {
            LogUtils.e("Page start event task failed.", e)
        }
    }
}
