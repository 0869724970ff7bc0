package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the entry registration for the [AboutUs] route within a Koin scope. */
class NavEntriesAboutUsFactory(
    private val extras: Map<String, Any>,
    private val content: @Composable Any.(route: Any?) -> Unit
) : (Scope, ParametersHolder) -> NavEntriesAboutUsEntry {

    /**
     * The parameters are never read. Each call wraps the Koin scope it is resolved in inside a new
     * entry.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavEntriesAboutUsEntry {
        return NavEntriesAboutUsEntry(extras, content, scope)
    }
}
