/*
 * A callable wrapper that deletes the given OralSession when invoked.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal class OralCreationRpLoadDelete(private val session: OralSession) {
    suspend operator fun invoke() {
        session.delete()
    }
}
