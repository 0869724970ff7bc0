/*
 * Combines all the context blocks into one upload payload that wraps a batch of events.
 * toJsonObjWithEvent sets time, token, action and site_id at the top level and lets BaseInfo write
 * there too. The other five blocks nest under attributes.info, and events go under
 * attributes.event.event_list.
 */
package com.lannoza.reporter.entity

import com.lannoza.reporter.Reporter
import com.lannoza.reporter.Utils
import org.json.JSONArray
import org.json.JSONObject

data class Info(val base_info: BaseInfo, val system_info: SystemInfo, val device_info: DeviceInfo, val sdk_info: SDKInfo, val app_info: AppInfo, val ad_info:AdInfo) {
    override fun toString(): String {
        return "Info(base_info=$base_info, system_info=$system_info, device_info=$device_info, sdk_info=$sdk_info, app_info=$app_info, ad_info=$ad_info)"
    }

    fun isEmpty(): Boolean {
        // Counts the whole record as empty when the system language is empty, without checking any
        // other block.
        return system_info.language.isEmpty()
    }

    fun toJsonObjWithEvent(eventList: List<Event>): JSONObject {
        val obj = JSONObject()
        val attributesObj = JSONObject()
        val infoObj = JSONObject()
        // Children are attached before they are filled; JSONObject keeps the reference, so later
        // puts into infoObj still show up in obj.
        attributesObj.put("info", infoObj)
        obj.put("attributes", attributesObj)
        obj.put("time", Utils.currentTimestamp())
        obj.put("token", Reporter.user_id)
        obj.put("action", "app_action")
        obj.put("site_id", "chanjing")
        base_info.fillJson(obj)
        system_info.fillJson(infoObj)
        device_info.fillJson(infoObj)
        sdk_info.fillJson(infoObj)
        app_info.fillJson(infoObj)
        ad_info.fillJson(infoObj)
        val eventObjArray = JSONObject()
        val eventArray = JSONArray()
        attributesObj.put("event",eventObjArray)
        eventObjArray.put("event_list", eventArray)
        // An empty eventList still produces an event_list key holding an empty array.
        for (e in eventList) {
            eventArray.put(e.toJsonObj())
        }
        return obj
    }
}
