/*
 * Carries the app version, package and channel strings and nests them under the app_info key of a
 * given JSON object.
 */
package com.lannoza.reporter.entity

import org.json.JSONObject

data class AppInfo(var app_version: String, var app_package: String, var channel: String) {
    fun fillJson(obj: JSONObject) {
        val json = JSONObject()
        json.put("app_version", app_version)
        json.put("app_package", app_package)
        json.put("channel", channel)
        // put replaces any existing app_info entry, so the latest call wins.
        obj.put("app_info", json)
    }

    override fun toString(): String {
        return "AppInfo(app_version=$app_version, app_package=$app_package, channel=$channel)"
    }
}
