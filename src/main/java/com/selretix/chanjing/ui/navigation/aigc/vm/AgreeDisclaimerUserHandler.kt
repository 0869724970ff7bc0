package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmInline
value class AgreeDisclaimerUserHandler(private val rp: AigcInputRp) {
    suspend operator fun invoke(userId: Long) {
        with(rp) {
            // Suspends until the agreement is recorded, so callers see it done on return.
            withContext(Dispatchers.IO) {
                AgreeDisclaimerDeleteTask(this@AgreeDisclaimerUserHandler.rp, userId).run()
            }
        }
    }
}
