/*
 * Writes the app id as platform and the device id as client_id directly onto the given object,
 * with no nested block.
 */
package com.lannoza.reporter.entity

import org.json.JSONObject

data class BaseInfo(val app_id: Int, val device_id: String) {
    fun fillJson(obj: JSONObject) {
        obj.put("platform", app_id)
        obj.put("client_id", device_id)
    }

    override fun toString(): String {
        return "BaseInfo(app_id=$app_id, device_id=$device_id)"
    }
}
