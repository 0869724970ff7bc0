/*
 * Binds the incoming session to the view boundary and resets state only when that binding reports
 * a change.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeSession

internal fun AICreativeRp.collectSessionChange(session: CreativeSession) {
    val decision = viewSessionBoundary.bindSession(session)
    if (decision.changed) {
        resetWithSession(decision.owner)
    }
}
