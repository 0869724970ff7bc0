/*
 * Given a scope, returns the function that registers the AICreativeAssets entry; the
 * ParametersHolder is unused, and each call makes a new NavEntriesDefault2Entry bound to that
 * scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavEntriesDefault2Factory(
    val options: Map<String, Any>,
    val content: Function4<Scope, AICreativeAssets, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> = NavEntriesDefault2Entry(options, content, scope)
}
