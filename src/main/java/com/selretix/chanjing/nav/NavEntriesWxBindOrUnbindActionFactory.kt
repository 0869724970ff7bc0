/*
 * Creates the wxBindOrUnbindAction entry registration for a given Koin scope. It passes on the
 * extras and content lambda that were fixed when the factory was built.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the entry registration for the [wxBindOrUnbindAction] route within a Koin scope. */
class NavEntriesWxBindOrUnbindActionFactory(
    private val extras: Map<String, Any>,
    private val content: @Composable Any.(route: Any?) -> Unit
) : (Scope, ParametersHolder) -> NavEntriesWxBindOrUnbindActionEntry {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NavEntriesWxBindOrUnbindActionEntry {
        // The parameters are not read. Each call returns a new entry tied to the given scope,
        // sharing the same extras and content.
        return NavEntriesWxBindOrUnbindActionEntry(extras, content, scope)
    }
}
