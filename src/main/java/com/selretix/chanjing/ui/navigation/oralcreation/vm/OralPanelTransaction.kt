/*
 * Tracks one panel opening of a given kind with its session stamp, matched audio and optional
 * candidate.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

class OralPanelTransaction(
    private val session: OralSession,
    private val kind: OralPanelKind,
    private val stamp: OralSession.PanelStamp,
    val matchedAudio: OralMatchedAudio,
) {
    var candidate: OralPanelCandidate? = null
    internal var active = true

    /**
     * Throws IllegalStateException if closed or of another kind.
     */
    fun ensureKind(kind: OralPanelKind) {
        check(active && this.kind == kind) { "选择面板已关闭或类型不匹配" }
    }
}
