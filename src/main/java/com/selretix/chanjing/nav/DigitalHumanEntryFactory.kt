/*
 * Produces, when invoked, an entry-provider block that registers DigitalHumanCheck destinations
 * with the fixed metadata and draws each one through content, using the Koin scope passed to
 * invoke.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DigitalHumanEntryFactory(
    private val metadata: Map<String, Any>,
    private val content: @Composable (Scope, DigitalHumanCheck) -> Unit
) : Function2<Scope, ParametersHolder, EntryProviderScope<Any>.() -> Unit> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EntryProviderScope<Any>.() -> Unit = {
        entry<DigitalHumanCheck>(
            { it.toString() },
            metadata = metadata) {
            // Here it is the DigitalHumanCheck instance taken from the back stack, and that
            // instance is handed straight to content.
            content.invoke(scope, it)
        }
    }

}
