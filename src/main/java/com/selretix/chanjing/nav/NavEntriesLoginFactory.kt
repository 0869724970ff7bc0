package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the entry registration for the [Login] route within a Koin scope. */
class NavEntriesLoginFactory(
    private val extras: Map<String, Any>,
    private val content: @Composable Any.(route: Any?) -> Unit
) : (Scope, ParametersHolder) -> NavEntriesLoginEntry {

    /**
     * The parameters are never read. Each call wraps the resolving Koin scope in a new entry.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavEntriesLoginEntry {
        return NavEntriesLoginEntry(extras, content, scope)
    }
}
