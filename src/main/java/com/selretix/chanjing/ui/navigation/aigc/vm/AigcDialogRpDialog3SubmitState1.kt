/*
 * Wraps resolveDialog3SubmitState as a callable object that derives dialog 3's submit state from
 * the model and both reference states.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.resolveDialog3SubmitState

private class AigcDialogRpDialog3SubmitState1 {
    suspend operator fun invoke(
        aigcModel: AigcModel?,
        firstReferenceState: UiState<String>,
        secondReferenceState: UiState<String>,
    ) = resolveDialog3SubmitState(aigcModel, firstReferenceState, secondReferenceState)
}
