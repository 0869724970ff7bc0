/*
 * Collects the VIP goods list from the repository and folds each emitted result into the view
 * state; if the flow fails, one fixed state update replaces it and collection ends.
 */
package com.selretix.chanjing.ui.activity.vip

import kotlinx.coroutines.flow.catch
import unnamed.LambdaDispatchFunction1
import unnamed.VipSubscribeStateReducer

internal suspend fun VipSubscribeViewModel.loadVipSubscribeGoodAndPayChannelList() {
    repository.loadVipSubscribeGoodList()
        .catch {
            updateState { LambdaDispatchFunction1(15).invoke(this) as VipSubscribeViewState }
        }
        .collect { dto ->
            updateState { VipSubscribeStateReducer(dto, 4).invoke(this) as VipSubscribeViewState }
        }
}
