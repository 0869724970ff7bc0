/*
 * Runs at startup and creates one app_begin event per session. Once the user has agreed, it fills
 * the shared report info. Outside debug mode, it sends the stored events that come before this
 * session's app_begin in the list from getAll, and deletes them locally when the server answers
 * with code 0.
 */
package com.lannoza.reporter.task

import android.content.Context
import android.os.Build
import com.lannoza.reporter.LogUtils
import com.lannoza.reporter.Reporter
import com.lannoza.reporter.Utils
import com.lannoza.reporter.entity.Event
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

class InitTask(val context: Context, val userAgreed: Boolean) : Runnable {

    override fun run() {
        try {
            var event = Reporter.appStartEvent
            // Reusing Reporter.appStartEvent means a repeated run within a session adds no second
            // app_begin; AppExitTask sets it back to null.
            if (event == null) {
                event = Event(0, "app", "app_begin")
                event.id = Reporter.db.eventDao().insert(event)
                Reporter.eventList.add(event)
                Reporter.appStartEvent = event
                Reporter.logReporterEvent(event)
                LogUtils.d("New event:$event")
            }
            val info = Reporter.info
            // Device, system and app fields are collected only with user consent and only while
            // info.isEmpty() is true.
            if (userAgreed && info != null && info.isEmpty()) {
                Reporter.info?.run {
                    system_info.language = Locale.getDefault().language
                    system_info.region = Locale.getDefault().country
                    system_info.screen = Utils.getScreenResolution(context)
                    system_info.notification_status = if (Utils.isNotificationEnable(context)) 1 else 0
                    system_info.os_version = Build.VERSION.SDK_INT.toString()

                    device_info.device_model = Build.MODEL
                    device_info.access = Utils.getNetworkType(context)
                    device_info.ISP = Utils.getMobileOperator(context)
                    device_info.timezone = Calendar.getInstance().timeZone.id

                    // A non-empty Reporter.appVersion is kept as it is; otherwise the version is
                    // read from the context and cached there.
                    if (Reporter.appVersion.isEmpty())
                        Reporter.appVersion = Utils.getAppVersion(context)
                    app_info.app_version = Reporter.appVersion
                    app_info.app_package= context.packageName
                    app_info.channel = Utils.getChannel(context)
                    LogUtils.d("Update info:$this")
                }
            }
            // 判断是否有上次的应用启动信息
            // 调试模式与否
            if (!Reporter.debug) {
                // 查最旧的一条数据是不是本次启动事件，是则表示没有积压事件，不是则表示有积压事件
                val events = Reporter.db.eventDao().getAll()
                var index = -1
                for (i in 0 until events.size) {
                    val e = events[i]
                    if (e.id == event.id) {
                        index = i
                        break
                    }
                }
                // An index of 0 means app_begin is the oldest stored event, so nothing is pending.
                // An index of -1 means it was not found, and nothing is sent then either. For ids
                // [3, 4, 7] with app_begin id 7, the index is 2, so events 3 and 4 are sent.
                if (index > 0) {
                    // 取0到index的上一条数据上报
                    val lastEvent = events.subList(0, index)
                    val lastEvents = ArrayList(lastEvent)
                    LogUtils.d("Last events:\n$lastEvents")
                    // 如果最后一条不是app_end，补上app_end
                    val lastOne = lastEvents[lastEvents.size - 1]
                    // lastEvents has at least one element here, because index is above 0. A
                    // missing app_end is appended only to the upload list and is not inserted into
                    // the database.
                    if (lastOne.event_type != "app_end") {
                        val appEndEvent = Event(0, "app", "app_end")
                        lastEvents.add(appEndEvent)
                    }
                    // A null info posts an empty string. The response must parse as JSON;
                    // otherwise the JSONException ends the task in the catch below.
                    val post = Reporter.server.post(Reporter.info?.toJsonObjWithEvent(lastEvents)?.toString() ?: "")
                    val json = JSONObject(post)
                    if (0 == json.optInt("code", -1)) {
                        val count = Reporter.db.eventDao().delete(lastEvents)
                        LogUtils.d("Deleted event count:$count")
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("Init task failed.", e)
        }
    }

}
