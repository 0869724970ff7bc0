/*
 * Builds a click event and stores it in the database and in Reporter.eventList. Once the list
 * reaches Reporter.maxEventCacheCount, it triggers an upload.
 */
package com.lannoza.reporter.task

import com.lannoza.reporter.LogUtils
import com.lannoza.reporter.Reporter
import com.lannoza.reporter.entity.Event
import org.json.JSONObject

class ClickEventTask(
    val eventName: String,
    val ext: String,
    val params: Map<String, String>?
) : Runnable {

    override fun run() {
        try {
            val event = Event(0, eventName, "click", ext = ext)
            // When params is non-null, its JSON text replaces ext entirely; if building that text
            // throws, ext becomes an empty string. For example, params {a=1} gives ext {"a":"1"}.
            if (params != null) {
                val paramString = try {
                    val obj = JSONObject()
                    for ((key, value) in params) {
                        obj.put(key, value)
                    }
                    obj.toString()
                } catch (e: Exception) {
                    ""
                }
                event.ext = paramString
            }
            Reporter.logReporterEvent(event)
            // 保存到数据库
            val database = Reporter.db
            // The id returned by insert is stored on the event before the event joins the list.
            event.id  = database.eventDao().insert(event)
            Reporter.eventList.add(event)
            LogUtils.d("New event:$event")

            // 判断积压事件等
            if (Reporter.eventList.size >= Reporter.maxEventCacheCount) {
                Reporter.upload()
            }
        } catch (e: Exception) {
            LogUtils.e("Click event task failed.", e)
        }
    }
}
