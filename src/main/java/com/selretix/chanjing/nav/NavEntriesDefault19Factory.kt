/*
 * Turns a scope into the PubTemplateVideoDetail registration function: the ParametersHolder goes
 * unused, and every call returns a new NavEntriesDefault19Entry holding that scope plus the shared
 * options and content.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavEntriesDefault19Factory(
    val options: Map<String, Any>,
    val content: Function4<Scope, PubTemplateVideoDetail, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> = NavEntriesDefault19Entry(options, content, scope)
}
