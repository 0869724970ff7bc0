/*
 * Stages edits to one text track on a private copy of the scene's tracks, then writes them back to
 * the session in a single commit. The track is found by `key`, and each edit replaces that track's
 * object with a copy whose `prop` JSON is rebuilt from the parsed props and `textInfo`. `addText`,
 * `resize`, `applyStyleChange` and `removeTrack` all require `open`. `commit` clears `open` on
 * every outcome it returns after passing its checks, so a transaction is single-use. Fonts must be
 * recorded in `loadedFonts` before `addText` will use them.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps.buildBaseInfo
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps.getFontSize
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps.getTextInfo
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps.parseProps
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyleChange
import java.util.UUID
import kotlin.math.roundToInt

/**
 * `maxZ` is the layer index the new track is placed above when `addText` creates a track.
 */
class OralTextTransaction(
    private val session: OralSession,
    private val stamp: OralSession.PanelStamp,
    val width: Int,
    val height: Int,
    initial: List<EditorTrackModel>,
    private val maxZ: Int,
    requestedKey: String?,
    private val color: String = "#000000",
) {
    /**
     * Working copy of the scene's text tracks. It reaches the session only through `commit`.
     */
    var tracks: List<EditorTrackModel> = initial
        private set
    /**
     * Without a requested key a fresh UUID is used, so `addText` will create a new track.
     */
    val key: String = requestedKey ?: UUID.randomUUID().toString()
    /**
     * Null when no track, or more than one track, carries the key.
     */
    val existing: EditorObjModel?
        get() = tracks.singleOrNull { it.key == key }?.obj?.firstOrNull()
    internal var open = true
    /**
     * Set by `removeTrack` so that `commit` skips the check that the keyed track still exists.
     */
    internal var trackRemoved = false
    /**
     * Pairs of (fileName, face). `addText` rejects any font whose pair is not in this set.
     */
    internal val loadedFonts = mutableSetOf<Pair<String, String>>()

    init {
        // Editing an existing text fails at construction unless exactly one valid track holds the
        // key.
        if (requestedKey != null) require(hasValidTrack(key)) { "此文字暂不支持编辑，原配置已保留" }
    }

    fun commit(addToHistory: Boolean): OralPanelOutcome {
        if (!open) return OralPanelOutcome.CLOSED
        if (!trackRemoved) { val current = existing; require(current != null && hasValidTrack(key)) { "文字尚未准备好" } }
        // If the session is closed, or its draft id, owner, revision or generation differ from the
        // stamp taken when the panel opened, nothing is written and the transaction closes as
        // STALE.
        if (!session.open || stamp != OralSession.PanelStamp(session.draft.draftId, session.draft.owner, session.draft.revision, session.generation)) {
            open = false; return OralPanelOutcome.STALE
        }
        val sceneTracks = session.currentScene().tracks.orEmpty()
        val textTracks = sceneTracks.filter { it.type == "text" }
        val nonTextTracks = sceneTracks.filter { it.type != "text" }
        // Non-text tracks come first and the staged text tracks follow them, so the merged order
        // is not the scene's original order.
        val finalTracks = nonTextTracks + tracks
        // Staged tracks identical to a scene track pass unchecked. New or edited ones must pass
        // `canTransactOralText` against the merged list.
        require(tracks.all { it in textTracks || canTransactOralText(it, finalTracks) }) { "文字配置不支持" }
        // If the staged list equals the scene's text tracks, no draft is written.
        if (tracks == textTracks) { open = false; return OralPanelOutcome.NO_CHANGE }
        val draft = session.draft
        val scene = session.currentScene()
        // The workspace's scene list is replaced by a one-element list holding the updated current
        // scene.
        session.commit(draft.copy(workspace = draft.workspace.copy(scene = listOf(scene.copy(tracks = finalTracks)))), addToHistory)
        open = false
        return OralPanelOutcome.COMMITTED
    }

    fun removeTrack() {
        check(open); require(hasValidTrack(key))
        tracks = tracks.filterNot { it.key == key }
        trackRemoved = true
    }

    // Exactly one track may carry the key.
    fun hasValidTrack(k: String): Boolean = tracks.singleOrNull { it.key == k }?.let { canTransactOralText(it, tracks) } == true

    fun resize(x: Int, y: Int, w: Int, h: Int, zIndex: Int) {
        check(open)
        val current = requireNotNull(existing)
        require(hasValidTrack(key) && w > 0 && h > 0)
        val oldCssFont = requireNotNull(OralTextProps.getFontSize(current))
        // The font scales in proportion to the height change. For example, size 40 at height 100
        // resized to 200 gives 80.
        val cssFontSize = oldCssFont * h / current.height
        val props = requireNotNull(OralTextProps.parseProps(current)).toMutableMap()
        val textInfo = requireNotNull(OralTextProps.getTextInfo(current)).toMutableMap()
        textInfo["fontSize"] = cssFontSize
        props["textInfo"] = textInfo
        props["baseInfo"] = OralTextProps.buildBaseInfo(current, x, y, w, h)
        // Only the object's `zIndex` changes here. The track's own layer value is left as it was.
        val updated = current.copy(zIndex = zIndex, x = x, y = y, width = w, height = h, prop = OralTextProps.mapAdapter.toJson(props))
        tracks = tracks.map { if (it.key == key) it.copy(obj = listOf(updated)) else it }
    }

    fun addText(text: String, font: EditorFontModel, fontSize: Float, w: Int, h: Int) {
        check(open)
        require(text.isNotBlank() && font.face.isNotBlank() && font.fileName.isNotBlank()) { "请输入文字并选择可用字体" }
        require(fontSize.isFinite() && fontSize > 0f && w > 0 && h > 0) { "文字尺寸无效" }
        require(font.fileName to font.face in loadedFonts) { "字体尚未加载验证" }
        val current = existing
        require(current != null || maxZ < Int.MAX_VALUE) { "图层数量已达上限" }
        // The box is centred on the existing object's centre, or on the canvas centre for new
        // text. For example, width 1080 and w 200 gives 540 − 100 = 440.
        val x = ((if (current != null) current.x + current.width / 2.0 else width / 2.0) - w / 2.0).roundToInt()
        val y = ((if (current != null) current.y + current.height / 2.0 else height / 2.0) - h / 2.0).roundToInt()
        val obj = current ?: EditorObjModel(type = "text", key = key, show = true, fatherKey = key)
        val props = (current?.let(OralTextProps::parseProps) ?: emptyMap()).toMutableMap()
        val textInfo = (current?.let(OralTextProps::getTextInfo) ?: emptyMap()).toMutableMap()
        if (current == null) {
            // Default styling applies only to new text. Re-editing keeps the existing style keys.
            textInfo.putAll(mapOf("color" to color, "fontWeight" to "normal", "fontStyle" to "normal", "textAlign" to "center", "writingMode" to "horizontal-tb", "textOrientation" to "mixed", "opacity" to 1.0, "strokeWidth" to 0.0, "strokeColor" to "", "backgroundColor" to "transparent", "paddingLeft" to 0.0, "paddingRight" to 0.0, "paddingTop" to 0.0, "paddingBottom" to 0.0, "radius" to 0.0, "letterSpacing" to 0.0, "lineHeight" to 0.0))
        }
        textInfo.putAll(mapOf("content" to text, "fontFamily" to font.face, "fontFileName" to font.fileName, "fontSize" to fontSize))
        props["renderScale"] = 1.0
        // An existing `animationInfo` is kept. New text gets "none" effects for enter, leave and
        // cycle.
        if (!props.containsKey("animationInfo")) props["animationInfo"] = listOf("enter", "leave", "cycle").associateWith { mapOf("effectType" to "none", "duration" to 0.0) }
        props["baseInfo"] = OralTextProps.buildBaseInfo(current, x, y, w, h)
        props["textInfo"] = textInfo
        val updated = obj.copy(x = x, y = y, width = w, height = h, text = text, prop = OralTextProps.mapAdapter.toJson(props))
        // A new track sits at `maxZ + 1`, which is why the earlier check refuses `maxZ ==
        // Int.MAX_VALUE`.
        tracks = if (current == null) tracks + EditorTrackModel(maxZ + 1, key, "text", listOf(updated))
        else tracks.map { if (it.key == key) it.copy(obj = listOf(updated)) else it }
    }

    fun applyStyleChange(change: OralTextStyleChange) {
        check(open); require(hasValidTrack(key))
        val current = requireNotNull(existing)
        val oldAll = requireNotNull(OralTextProps.getTextInfo(current))
        val old = OralTextStyle.fromMap(oldAll)
        val oldStrokeWidth = old.strokeWidth
        val updated = when (change) {
            is OralTextStyleChange.TextColor -> old.copy(color = change.color.also { OralTextStyle.checkColor(it) } ?: "#000000")
            is OralTextStyleChange.Opacity -> old.copy(opacity = change.value)
            // Bold and Italic toggle: the value switches between the styled value and "normal".
            OralTextStyleChange.Bold -> old.copy(fontWeight = if (old.fontWeight == "bold") "normal" else "bold")
            OralTextStyleChange.Italic -> old.copy(fontStyle = if (old.fontStyle == "italic") "normal" else "italic")
            is OralTextStyleChange.StrokeColor -> old.copy(strokeWidth = if (change.color != null && oldStrokeWidth == 0.0) 14.0 else oldStrokeWidth, strokeColor = change.color.also { OralTextStyle.checkColor(it) } ?: "")
            is OralTextStyleChange.BackgroundColor -> old.copy(backgroundColor = change.color.also { OralTextStyle.checkColor(it) } ?: "transparent")
        }
        val props = requireNotNull(OralTextProps.parseProps(current)).toMutableMap()
        val textInfo = requireNotNull(OralTextProps.getTextInfo(current)).toMutableMap()
        // Only the style keys are overwritten, so content, font and other `textInfo` entries are
        // kept.
        textInfo.putAll(mapOf("color" to updated.color, "opacity" to updated.opacity, "fontWeight" to updated.fontWeight, "fontStyle" to updated.fontStyle, "strokeWidth" to updated.strokeWidth, "strokeColor" to updated.strokeColor, "backgroundColor" to updated.backgroundColor))
        props["textInfo"] = textInfo
        val updatedObj = current.copy(prop = OralTextProps.mapAdapter.toJson(props))
        tracks = tracks.map { if (it.key == key) it.copy(obj = listOf(updatedObj)) else it }
    }
}
