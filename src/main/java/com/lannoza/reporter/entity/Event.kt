/*
 * Models one tracked event, gives a Chinese-language summary chosen by event type, and serializes
 * its reported fields to JSON for upload. event_time defaults to Utils.currentTimestamp() when the
 * object is built, so an event made without it records its construction time.
 */
package com.lannoza.reporter.entity

import com.lannoza.reporter.Utils
import org.json.JSONObject

data class Event(
    var id: Long,
    val event_name: String,
    val event_type: String,
    val event_time: Long = Utils.currentTimestamp(),
    val view_info: String = "",
    val refer: String = "",
    var stay_time: Long = 0,
    var ext: String = ""
) {
    /**
     * The label follows event_type; page_enter alone adds refer, page_leave adds stay_time and
     * click adds ext, so other fields are left out for those types.
     */
    fun toDetailString():String{
        val sb = StringBuilder()
        when (event_type) {
            "app_begin" -> {
                sb.append("app启动事件：").append(event_name).append("\n时间：").append(event_time)
            }
            "app_end" -> {
                sb.append("app退出事件：").append(event_name).append("\n时间：").append(event_time)
            }
            "page_enter" -> {
                sb.append("页面进入事件：").append(event_name).append("\n时间：").append(event_time)
                    .append("\n上个页面：").append(refer)
            }
            "page_leave" -> {
                sb.append("页面退出事件：").append(event_name).append("\n时间：").append(event_time)
                    .append("\n停留时长：").append(stay_time)
            }
            "click" -> {
                sb.append("点击事件：").append(event_name).append("\n时间：").append(event_time)
                    .append("\n附带参数：").append(ext)
            }

            else -> {
                // Any unlisted event_type, including an empty string, gets the unknown-event label
                // with only name and time.
                sb.append("未知事件：").append(event_name).append("\n时间：").append(event_time)
            }
        }
        return sb.toString()
    }

    /**
     * Writes seven keys; id is not among them, so the JSON never carries it.
     */
    fun toJsonObj(): JSONObject {
        val eventObj = JSONObject()
        eventObj.put("event_name", event_name)
        eventObj.put("event_type", event_type)
        eventObj.put("event_time", event_time)
        eventObj.put("view_info", view_info)
        eventObj.put("refer", refer)
        eventObj.put("stay_time", stay_time)
        eventObj.put("ext", ext)
        return eventObj
    }

    override fun toString(): String {
        // Uses a full-width colon, giving text such as click：{"event_name":...}.
        return "$event_type：${toJsonObj()}"
    }

}
