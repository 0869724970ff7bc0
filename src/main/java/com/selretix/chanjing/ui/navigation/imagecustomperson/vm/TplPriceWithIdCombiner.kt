/*
 * Bundles the template id, the loaded media URL, and user info with balance into one triple.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.common.state.UiState

private fun combineTplPriceWithId(
    tplId: String,
    config: UserInfoData,
    balance: Long,
    uiState: UiState<String>
): Triple<String, String?, Pair<UserInfoData, Long>> {
    // Any state other than Success gives a null URL.
    val mediaUrl = (uiState as? UiState.Success)?.data
    return Triple(tplId, mediaUrl, config to balance)
}
