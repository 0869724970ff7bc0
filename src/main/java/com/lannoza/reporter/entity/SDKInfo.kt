/*
 * Holds the SDK version and OS strings and writes them as a nested "sdk_info" object into a
 * JSONObject the caller supplies. toString gives a readable form for logs.
 */
package com.lannoza.reporter.entity

import org.json.JSONException
import org.json.JSONObject

data class SDKInfo(//SDK信息
    val sdk_version: String,  // SDK版本
    val apk_os: String // 操作系统
) {
    @Throws(JSONException::class)
    fun fillJson(obj: JSONObject) {
        val json = JSONObject()
        json.put("sdk_version", sdk_version)
        json.put("apk_os", apk_os)
        obj.put("sdk_info", json)
    }

    override fun toString(): String {
        return "SDKInfo(sdk_version=$sdk_version, apk_os=$apk_os)"
    }
}
