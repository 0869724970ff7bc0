package com.selretix.chanjing.ui.vm.editor

/**
 * Serialises font loads of the editor's text and subtitle panels: each tap makes a new [Request]
 * with the next sequence number, and only the request still in [currentRequest] may apply its font.
 */
class EditorFontSelection {

    /** One font load, for the scene [sceneKey]. */
    data class Request(val sequence: Long, val sceneKey: String)

    var sequence: Long = 0L
    var currentRequest: Request? = null

    /** Releases [request] if it is still the current one; a newer request stays. */
    fun clearIfMatches(request: Request) {
        if (currentRequest == request) currentRequest = null
    }
}
