/*
 * Maps a person resource and its figures from JSON, and picks which figure's cover URL the editor
 * uses for a given matting flag.
 */
package com.selretix.chanjing.entity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorPersonResourceModel(

    @Json(name = "figure_type") var figureType: String = "",

    @Json(name = "figures") var figures: List<EditorFigureModel> = emptyList(),

    @Json(name = "gender") var gender: String = "",

    @Json(name = "id") var id: String = "",

    @Json(name = "name") var name: String = "",

    @Json(name = "person_type") var personType: String = "",

    @Json(name = "url") var url: String = "",

    @Json(name = "webp_url") var webpUrl: String = "",

    @Json(name = "person_list") var personList: List<ItemPersonEntity>? = null,
) {

    // Prefers the figure matching figureType, falling back to the first one.
    fun getPersonEditorObjModelUrl(matting: Boolean?): String {
        val f = figures.firstOrNull { it.type == figureType }
            ?: figures.firstOrNull()
        // Only an empty figures list reaches here. In that case it logs a warning and returns an
        // empty string instead of throwing.
        if (f == null) {
            LogPrinter.instance.logWarningNoThrowable("getPersonEditorObjModelUrl() - No figure found")
            return ""
        }
        // A null matting counts as false. A null URL also becomes an empty string, so callers
        // never receive null.
        return f.coverUrlForMatting(matting == true) ?: ""
    }
}
