/*
 * Builds the JSON request that asks a renderer to draw one text object, keyed by a content
 * fingerprint. create() reads the style map from an editor model, hashes text, size and style into
 * the fingerprint, and wraps them with the caller's id and generation. toJson() then checks every
 * field and that the style names the given verified font before serializing, sending that font's
 * family and hash-based URL alongside the style.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorObjModel
import java.security.MessageDigest
import java.util.TreeMap
import org.json.JSONObject

data class OralTextRenderRequest(val id: String, val generation: Long, val fingerprint: String, val text: String, val width: Int, val height: Int, val style: Map<String, Any?>) {
    fun toJson(font: OralVerifiedFont): String? {
        // Any failed check throws IllegalArgumentException, for example a width of 0, text of
        // 20001 characters, or a style whose fontFileName differs from font.fileName.
        require(id.isNotBlank()); require(fingerprint.isNotBlank()); require(generation >= 0); require(width in 1..16384); require(height in 1..16384); require(text.length <= 20000); require(style["fontFamily"] == font.family && style["fontFileName"] == font.fileName)
        return JSONObject().put("id", id).put("generation", generation).put("fingerprint", fingerprint).put("text", text)
            .put("source", JSONObject().put("width", width).put("height", height))
            .put("font", JSONObject().put("family", font.family).put("url", font.url))
            .put("style", JSONObject(style)).toString()
    }
    companion object {
        fun create(model: EditorObjModel, id: String, generation: Long): OralTextRenderRequest {
            // A null text info throws here. The NUL separator below keeps adjacent fields apart in
            // the hashed string.
            val style = requireNotNull(OralTextProps.getTextInfo(model)).toMap()
            // SHA-256 hex of text, size and the style sorted by key
            val fingerprint = listOf(model.text, model.width, model.height, TreeMap(style)).joinToString("\u0000")
                .let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) } }
            return OralTextRenderRequest(id, generation, fingerprint, model.text, model.width, model.height, style)
        }
    }
}
