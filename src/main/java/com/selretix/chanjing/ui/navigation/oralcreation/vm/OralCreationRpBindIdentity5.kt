/*
 * Re-checks the creation's owner whenever the stored user or the identity generation emits, and
 * resets the creation on any mismatch.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.flow.combine

internal class OralCreationRpBindIdentity5(
    private val rp: OralCreationRp,
) {
    suspend operator fun invoke() {
        // Emits nothing until both flows have produced a first value.
        combine(
            UserManager.preferenceStore.userFlow,
            UserManager.identityGeneration,
        ) { info, generation ->
            OralCreationRpBindIdentity5Matcher(rp)(info, generation)
        }.collect(OralCreationRpBindIdentity5Collector(rp))
    }
}
