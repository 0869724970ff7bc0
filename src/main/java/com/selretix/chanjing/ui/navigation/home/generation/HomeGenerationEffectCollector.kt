/*
 * Consumes effects from the actions holder, dropping any whose revision or account is stale, then
 * toasts an error and, for a route, hides the sheet before navigating.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.common.nav.Navigator

internal class HomeGenerationEffectCollector(
    private val rp: HomeGenerationActionsRp,
    private val navigator: Navigator,
) : kotlinx.coroutines.flow.FlowCollector<HomeGenerationActionsRp.Effect> {
    override suspend fun emit(value: HomeGenerationActionsRp.Effect) {
            // The revision lags once a dispose or a newer request has bumped operationId.
            if (value.revision != rp.operationId ||
                value.account != HomeGenerationStore.currentAccount()
            ) return
            value.error?.let(ToastUtil::showToast)
            value.route?.let { route ->
                HomeGenerationStore.setSheetVisible(false)
                navigator.navigate(route)
            }
    }
}
