package com.lannoza.reporter.task

import com.lannoza.reporter.LogUtils
import com.lannoza.reporter.Reporter
import com.lannoza.reporter.entity.Event

/**
 * Records page_leave with a stay time measured from the matching page start.
 */
class PageStopEventTask(val eventName: String) : Runnable {

    override fun run() {
        // With no cached page_enter of this page (page starts are sent straight to the server), the
        // start comes from currentPageName and currentPageStartTime; a start time of zero means no
        // open page and nothing is recorded.
        try {
            // 查找本页面事件列表
            if (Reporter.eventList.none { it.event_name == eventName && it.event_type == "page_enter" }) {
                // 查找是否有当前的页面事件信息
                if (eventName == Reporter.currentPageName && Reporter.currentPageStartTime > 0) {
                    reportPageLeave(Reporter.currentPageStartTime)
                    // 重置
                    Reporter.currentPageName = ""
                    Reporter.currentPageStartTime = 0
                }
            } else {
                // 获取最后一个这个页面的页面事件信息
                val iter = Reporter.eventList.listIterator(Reporter.eventList.size)
                // Searches backwards so the latest page_enter for this page wins when the page was
                // opened several times.
                var pageEnterEvent: Event? = null
                while (iter.hasPrevious()) {
                    val e = iter.previous()
                    if (e.event_name == eventName && e.event_type == "page_enter") {
                        pageEnterEvent = e
                        break
                    }
                }
                if (pageEnterEvent != null) {
                    // 上报
                    reportPageLeave(pageEnterEvent.event_time)
                }
            }
            // 判断是否需要上报
            if (Reporter.eventList.size >= Reporter.maxEventCacheCount) {
                // Checked even when no page_leave was added.
                Reporter.upload()
            }
        } catch (e: Exception) {
            LogUtils.e("Page stop event task failed.", e)
        }
    }

    private fun reportPageLeave(startTime: Long) {
        val event = Event(0, eventName, "page_leave")
        // For example, a start of 1000 and an event_time of 4500 give a stay_time of 3500, in
        // event_time's units.
        event.stay_time = event.event_time - startTime
        // 保存页面事件本地事件列表，并插入数据库
        event.id = Reporter.db.eventDao().insert(event)
        Reporter.eventList.add(event)
        LogUtils.d("New event:$event")
    }

}
