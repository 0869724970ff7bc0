/*
 * Describes one layer of editor objects for Moshi, with its stacking order read from the
 * snake_case key z_index.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the obj key is absent, the track gets an empty list.
 */
@JsonClass(generateAdapter = true)
data class EditorTrackModel (
    @Json(name = "z_index")
    var zIndex:Int=0,
    @Json(name = "key")
    var key:String="",
    @Json(name = "type")
    var type:String="",
    @Json(name = "obj")
    var obj:List<EditorObjModel> = emptyList()
)
