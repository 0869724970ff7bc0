package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the entry registration for the [RecordInfo] route within a Koin scope. */
class NavEntriesRecordInfoFactory(
    private val extras: Map<String, Any>,
    private val content: @Composable Any.(route: Any?) -> Unit
) : (Scope, ParametersHolder) -> NavEntriesRecordInfoEntry {

    /**
     * The parameters are ignored. Every call builds a fresh entry bound to the Koin scope doing
     * the resolving.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavEntriesRecordInfoEntry {
        return NavEntriesRecordInfoEntry(extras, content, scope)
    }
}
