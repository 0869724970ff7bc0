/*
 * Holds a template-panel edit's session stamp, pending template code, changed flag and open flag.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

class OralTemplateTransaction internal constructor(
    internal val session: OralSession,
    internal val stamp: OralSession.PanelStamp,
) {
    internal var pendingCode: String? = null
    internal var changed: Boolean = false
    internal var active = true
}
