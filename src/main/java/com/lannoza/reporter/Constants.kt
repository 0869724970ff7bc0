/*
 * Shared string and number constants naming event types and other keys used across the reporter.
 */
package com.lannoza.reporter

internal object Constants {
  
    
    const val LIBRARY_NAME = "Reporter"
    
    const val unKnow = "UnKnow"
    
    
    const val Android = "Android"
    
    
    /**
     * These event type values are the filter choices the log window offers and compares against
     * EventLogEntry.eventType.
     */
    const val EVENT_TYPE_PAGE_START = "page_enter"
    
    const val EVENT_TYPE_PAGE_STOP = "page_leave"
    
    
    const val EVENT_TYPE_CLICK = "click"
    
    
    const val EVENT_TYPE_APP_BEGIN = "app_begin"

    
    const val EVENT_TYPE_APP_END = "app_end"
    
    
    const val EVENT_TYPE_BAIDU_EVENT = "baidu_event"
    
    
    const val EVENT_TYPE_BAIDU_PV = "baidu_pv"
    
    
    const val sp_name = "Chan_Reporter"
    
    const val device_id = "device_id"
    
    const val channel_name = "Chan_Channel"
    
    const val app_id = 0
}
