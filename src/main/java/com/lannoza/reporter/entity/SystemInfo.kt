/*
 * Holds device system settings in mutable fields that are filled in after creation. fillJson
 * writes them as a nested "system_info" object into a JSONObject the caller supplies.
 */
package com.lannoza.reporter.entity

import org.json.JSONException
import org.json.JSONObject

data class SystemInfo(// 系统信息
    var language: String,  // 手机系统语言
    var region: String,  // 用户地区设置
    var screen: String,  // 屏幕分辨率
    var notification_status: Int,  // 通知状态，0-禁用，1-启用
    var os_version: String,  // 系统api级别
) {
    @Throws(JSONException::class)
    fun fillJson(obj: JSONObject) {
        val json = JSONObject()
        json.put("language", language)
        json.put("region", region)
        json.put("screen", screen)
        json.put("notification_status", notification_status)
        // The "os" key is a fixed literal with no backing field, so every serialized object
        // reports Android.
        json.put("os", "Android")  // 操作系统
        json.put("os_version", os_version)
        obj.put("system_info", json)
    }

    override fun toString(): String {
        return "SystemInfo(language=$language, region=$region, screen=$screen, notification_status=$notification_status, os_version=$os_version)"
    }
}
