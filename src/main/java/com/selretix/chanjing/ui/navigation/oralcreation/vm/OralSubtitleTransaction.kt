/*
 * Edits subtitle style on a private candidate copy and writes it to the session at most once.
 * updateTextInfo patches one key inside the prop JSON's textInfo object. commit compares the
 * opening stamp with the session's current one before writing.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import org.json.JSONObject
import unnamed.ThrowingDispatcher

// 可回滚的字幕事务：面板编辑全部先进候选态 candidate；提交时校验身份/世代后单次 commit 写回。

class OralSubtitleTransaction internal constructor(
    private val session: OralSession,
    internal val stamp: OralSession.PanelStamp,
    initial: EditorSubtitleConfigModel,
    val template: Boolean,
    customStyle: Boolean,
) {
    var candidate: EditorSubtitleConfigModel = initial.copy()
        internal set
    var customStyle: Boolean = customStyle
        internal set
    /**
     * Doubles as the open flag: it is true from construction until commit runs or the controller
     * clears active.
     */
    private var dirty = true

    /** Open until committed or dropped; the controller drops it when the panel resets. */
    internal var active: Boolean
        get() = dirty
        set(value) {
            dirty = value
        }

    fun applyFont(font: EditorFontModel) {
        updateTextInfo(font.face, "fontFamily")
        updateTextInfo(font.fileName, "fontFileName")
    }

    fun updateTextInfo(value: Any, valueKey: String) {
        check(dirty)
        // Template styles stay locked until custom style is chosen; the return leaves candidate
        // unchanged if the dispatcher call comes back.
        if (template && !customStyle) { ThrowingDispatcher.throwIllegalState("请先选择自定义字幕样式"); return }
        val prop = candidate.prop ?: run { ThrowingDispatcher.throwIllegalArgument("字幕样式缺失"); return }
        val root = JSONObject(prop)
        val textInfo = root.getJSONObject("textInfo")
        textInfo.put(valueKey, value)
        // Any successful edit switches to custom style, so later edits pass the template check.
        customStyle = true
        // fontSize is also mirrored onto the model field: updateTextInfo(24, "fontSize") sets both
        // textInfo.fontSize and candidate.fontSize to 24.
        candidate = candidate.copy(
            prop = root.toString(),
            fontSize = if (valueKey == "fontSize") (value as Number).toInt() else candidate.fontSize,
        )
    }

    // 提交：身份/世代漂移→STALE（候选作废，不覆盖新草稿）；候选无变化→NO_CHANGE；否则单次 commit 写回。
    fun commit(): OralPanelOutcome {
        if (!dirty) return OralPanelOutcome.CLOSED
        // Cleared before the checks, so STALE and NO_CHANGE also end the transaction, and a second
        // commit returns CLOSED.
        dirty = false
        val nextConfig = candidate
        val nextCustom = customStyle
        return when {
            // A closed session, or any change to draft id, owner, revision or panel epoch since
            // opening, discards the candidate.
            !session.open || stamp != OralSession.PanelStamp(
                session.draft.draftId,
                session.draft.owner,
                session.draft.revision,
                session.panelEpoch,
            ) -> OralPanelOutcome.STALE
            session.currentScene().subtitleConfig == nextConfig &&
                session.draft.customSubtitleStyle == nextCustom -> OralPanelOutcome.NO_CHANGE
            else -> {
                session.commit(
                    session.draft.copy(
                        workspace = session.draft.workspace.copy(
                            scene = listOf(session.currentScene().copy(subtitleConfig = nextConfig.copy())),
                        ),
                        customSubtitleStyle = nextCustom,
                    ),
                    mutatesContent = false,
                )
                OralPanelOutcome.COMMITTED
            }
        }
    }
}
