/*
 * Moshi model of a subtitle box: position, size, font size, HTML, visibility and type. The prop
 * field is kept as a raw JSON string, which parseProp decodes into EditorPropModel when it is
 * needed.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class EditorSubtitleConfigModel(

    @Json(name = "x")
    var x: Int = 98,

    @Json(name = "y")
    var y: Int = 1382,

    @Json(name = "key")
    var key: String = "",

    @Json(name = "html")
    var html: String = "",

    @Json(name = "prop")
    var prop: String? = null,

    @Json(name = "show")
    var show: Boolean = false,

    @Json(name = "width")
    var width: Int = 885,

    @Json(name = "height")
    var height: Int = 151,

    @Json(name = "fontSize")
    var fontSize: Int = 75,

    @Json(name = "type")
    var type: String = "subtitle",
) {
    /**
     * Returns null when prop is null. A new Moshi instance with the reflective Kotlin adapter
     * factory is built on every call.
     */
    fun parseProp(): EditorPropModel? = prop?.let {
        try {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build().run {
                    adapter(EditorPropModel::class.java).fromJson(it)
                }
        } catch (_: Exception) {
            // Any exception during parsing becomes null, so callers cannot tell malformed JSON
            // from a missing prop.
            null
        }
    }
}
