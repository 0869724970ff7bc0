/*
 * Suspending callable that returns its Boolean argument unchanged.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal class OralCreationRpBindIdentity4 {
    @Suppress("ClassName")
    suspend operator fun invoke(expected: Boolean): Boolean = expected
}
