/*
 * Watches UserManager.userInfoState as (userId, token) pairs via UserIdentityFlow and the o()
 * step, then passes each pair to UserIdentityCollector with the shared identity ref.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.flow.o
import kotlin.jvm.internal.Ref

internal class IdentityWatcher(
    private val identity: Ref.ObjectRef<Pair<Long?, String?>>,
    private val rp: AigcDialogRp,
) {
    /**
     * Suspends for as long as the collection runs.
     */
    suspend fun run() {
        UserIdentityFlow(UserManager.userInfoState)
            .o()
            .collect(UserIdentityCollector(identity, rp))
    }
}
