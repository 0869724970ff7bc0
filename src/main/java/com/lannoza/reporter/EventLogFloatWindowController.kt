/*
 * Drives the event log float window by wiring the view's clear, close, event type and category
 * controls to Reporter's log. It re-filters a fresh log snapshot whenever a filter changes or
 * onLogStoreChanged is called. The category query applies only while the default event type is
 * selected; other types show every entry of that type. Call open to show the window and fill it.
 */
package com.lannoza.reporter

import android.annotation.SuppressLint
import android.content.Context
import com.lannoza.reporter.manager.ActivityLifecycleManager

@SuppressLint("StaticFieldLeak")
class EventLogFloatWindowController(context: Context) {

    /**
     * Built on the application context, not on the context passed in.
     */
    private val floatWindowView = EventLogFloatWindowView(context.applicationContext)
    private var selectedEventType = DEFAULT_EVENT_TYPE
    /**
     * The empty query matches every entry until the user types a filter.
     */
    private var categoryQuery = CategoryQuery.parse("")

    init {
        floatWindowView.setOnClearClickListener {
            Reporter.clearEventLog()
        }
        floatWindowView.setOnCloseClickListener {
            ActivityLifecycleManager.hideLogWindow()
            // Closing both hides the window and clears the controller registered with Reporter.
            Reporter.setFloatWindowController(null)
        }
        floatWindowView.setEventTypeOptions(EVENT_TYPES, selectedEventType) { eventType ->
            selectedEventType = eventType
            // The category input is usable only for the default type, since projection ignores the
            // query for every other type.
            floatWindowView.setCategoryFilterEnabled(eventType == DEFAULT_EVENT_TYPE)
            refreshEventList()
        }
        floatWindowView.setOnCategoryFilterChangedListener { query ->
            categoryQuery = CategoryQuery.parse(query)
            // For other types the new query is only stored, and it takes effect when the default
            // type is chosen again.
            if (selectedEventType == DEFAULT_EVENT_TYPE) refreshEventList()
        }
        floatWindowView.setCategoryFilterEnabled(true)
    }

    fun open() {
        ActivityLifecycleManager.showLogWindow(floatWindowView)
        refreshEventList()
    }

    internal fun onLogStoreChanged() {
        refreshEventList()
    }

    private fun refreshEventList() {
        floatWindowView.setEventList(
            projectEventLogEntries(Reporter.eventLogSnapshot(), selectedEventType, categoryQuery)
        )
    }

    private companion object {
        const val DEFAULT_EVENT_TYPE = Constants.EVENT_TYPE_BAIDU_EVENT // 百度事件

        // 支持的事件类型列表
        val EVENT_TYPES = listOf(
            Constants.EVENT_TYPE_BAIDU_EVENT,   // baidu_event 百度事件
            Constants.EVENT_TYPE_PAGE_START,    // page_enter 页面进入
            Constants.EVENT_TYPE_PAGE_STOP,     // page_leave 页面离开
            Constants.EVENT_TYPE_CLICK,         // click 事件
            Constants.EVENT_TYPE_APP_BEGIN,     // app_begin 应用启动
            Constants.EVENT_TYPE_APP_END,       // app_end 应用结束
            Constants.EVENT_TYPE_BAIDU_PV       // baidu_pv 百度 PV
        )
    }
}
