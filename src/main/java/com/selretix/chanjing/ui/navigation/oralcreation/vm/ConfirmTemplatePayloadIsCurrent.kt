/*
 * Reports whether a template payload request still matches the session and draft, by calling the
 * shared selection check with this instance.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

internal fun OralCreationRp.confirmTemplatePayloadIsCurrent(
    target: OralSession,
    original: OralDraftSnapshot,
    request: Any
): Boolean = OralCreationRp.confirmTemplateSelectionIsCurrent(this, target, original, request)
