/*
 * Produces, when invoked, an entry-provider block that registers DigitalHumanTagFilterCheck
 * destinations with the fixed metadata and draws each one through content, using the Koin scope
 * captured at invoke time.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DigitalHumanTagFilterEntryFactory(
    private val metadata: Map<String, Any>,
    private val content: @Composable (Scope, DigitalHumanTagFilterCheck) -> Unit
) : Function2<Scope, ParametersHolder, EntryProviderScope<Any>.() -> Unit> {
    /**
     * Each entry's content key is the destination's toString, so two filter destinations with
     * equal strings get the same key.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EntryProviderScope<Any>.() -> Unit = {
        entry<DigitalHumanTagFilterCheck>(
            { it.toString() },
            metadata = metadata) {
            content.invoke(scope, it)
        }
    }

}
