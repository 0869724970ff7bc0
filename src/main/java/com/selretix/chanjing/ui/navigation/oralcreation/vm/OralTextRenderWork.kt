/*
 * Describes one queued render for a track key: the object, its render request and verified font,
 * plus the owning session and revision, which loadPreviewFonts uses to drop outdated work.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextRenderRequest
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVerifiedFont

data class OralTextRenderWork(
    val key: String,
    val obj: EditorObjModel,
    val request: OralTextRenderRequest,
    val font: OralVerifiedFont,
    val owner: OralSession,
    val revision: Long,
    val target: OralTextTransaction?,
    val measure: Boolean,
)
