/*
 * Creates the TeamEditorTemplateDetail registration function for a given scope; ParametersHolder
 * is ignored, so every call yields a new NavEntriesDefault20Entry that shares options and content
 * and is bound to that scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavEntriesDefault20Factory(
    val options: Map<String, Any>,
    val content: Function4<Scope, TeamEditorTemplateDetail, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> = NavEntriesDefault20Entry(options, content, scope)
}
