/*
 * Produces, from a Koin scope, a function that adds the AigcDisclaimerCheck destination to a
 * Navigation 3 entry provider scope and renders it with the supplied composable.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the entry installer that registers the [AigcDisclaimerCheck] destination. */
class NavEntriesNavigation22(
    private val options: Map<String, Any>,
    private val content: @Composable Scope.(AigcDisclaimerCheck) -> Unit
) : Function2<Scope, ParametersHolder, (EntryProviderScope<Any>) -> Unit> {
    /**
     * Invoke must run before any registration, since it only captures the scope for later use.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): (EntryProviderScope<Any>) -> Unit {
        // Two AigcDisclaimerCheck values with equal toString output get the same content key here.
        return { entryScope ->
            entryScope.addEntryProvider(
                AigcDisclaimerCheck::class,
                { it: AigcDisclaimerCheck -> it.toString() },
                options,
                { o: AigcDisclaimerCheck ->
                    content(scope, o)
                }
            )
        }
    }
}
