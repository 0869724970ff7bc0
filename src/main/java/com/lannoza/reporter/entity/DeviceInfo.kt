/*
 * Holds device model, access type, ISP and timezone strings and nests them under the device_info
 * key of a caller's JSON object.
 */
package com.lannoza.reporter.entity

import org.json.JSONObject

data class DeviceInfo(
    var device_model: String,
    var access: String,
    var ISP: String,
    var timezone: String
) {
    fun fillJson(obj: JSONObject) {
        val json = JSONObject()
        json.put("device_model", device_model)
        json.put("access", access)
        json.put("ISP", ISP)
        json.put("timezone", timezone)
        // put overwrites any earlier device_info, so calling fillJson twice keeps only the later
        // values.
        obj.put("device_info", json)
    }

    override fun toString(): String {
        return "DeviceInfo(device_model=$device_model, access=$access, ISP=$ISP, timezone=$timezone)"
    }
}
