/*
 * Copies each source key into the target's style object, creating that object if absent, then
 * removes the font size and stroke settings.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import org.json.JSONObject

internal fun mergeStyle(source: JSONObject, target: JSONObject) {
    val styles = target.optJSONObject("style") ?: JSONObject().also { target.put("style", it) }
    source.keys().forEach { styles.put(it, source.get(it)) }
    listOf("fontSize", "strokeColor", "strokeWidth").forEach(styles::remove)
}
