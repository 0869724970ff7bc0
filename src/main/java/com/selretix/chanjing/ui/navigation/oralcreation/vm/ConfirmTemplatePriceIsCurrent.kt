/*
 * Reports whether a template price request is still current, by using the same selection check
 * that payload requests use.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

internal fun OralCreationRp.confirmTemplatePriceIsCurrent(
    target: OralSession,
    original: OralDraftSnapshot,
    request: Any,
): Boolean {
    return OralCreationRp.confirmTemplateSelectionIsCurrent(this, target, original, request)
}
