/*
 * Holds four device identifiers and writes them as one nested object under the ad_info key of a
 * caller's JSON payload.
 */
package com.lannoza.reporter.entity

import org.json.JSONObject

data class AdInfo(var androidId: String, var oaid: String, var mac: String, var imei: String) {
    fun fillJson(obj: JSONObject) {
        val json = JSONObject()
        json.put("android_id", androidId)
        json.put("oaid", oaid)
        json.put("mac", mac)
        json.put("imei", imei)
        obj.put("ad_info", json)
    }
}
