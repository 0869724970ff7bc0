/*
 * Saves the draft before leaving the page. The script is synced first, and onExit runs only on a
 * Saved or Unchanged result; every other outcome reports an error and stays on the page.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralSaveOutcome
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 保存草稿后退出页面；保存未通过则上报错误并留在页面。 */
suspend fun exitAfterSave(rp: OralCreationRp, onExit: () -> Unit) {
    // A failed sync produces a Failed outcome without trying to save. After a successful sync, a
    // null session throws from requireNotNull.
    val outcome = if (rp.syncScript()) requireNotNull(rp.session).saveAndCheck() else
        OralSaveOutcome.Failed("文案尚未保存")
    when (outcome) {
        is OralSaveOutcome.Saved,
        OralSaveOutcome.Unchanged,
        -> onExit()
        is OralSaveOutcome.Failed -> rp.reportError(outcome.message)
        // Rejected carries no message, so a fixed retry prompt is reported.
        OralSaveOutcome.Rejected -> rp.reportError("草稿已变化，请重试保存")
    }
}
