/*
 * After the account check, errors if the current panel transaction isn't the expected instance or
 * session verification fails.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal suspend fun OralCreationRp.checkUploadedBackground(expected: OralPanelTransaction) {
    ensureAccountUnchanged()
    if (panelTransaction !== expected || !verifySession()) error("背景面板已失效")
}
