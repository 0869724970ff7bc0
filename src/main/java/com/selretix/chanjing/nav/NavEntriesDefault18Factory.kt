/*
 * Supplies, per scope, a function that registers the AppSetting entry; the parameters holder is
 * ignored, and each call builds a new NavEntriesDefault18Entry bound to the given scope.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavEntriesDefault18Factory(
    val options: Map<String, Any>,
    val content: Function4<Scope, AppSetting, Composer, Int, Unit>,
) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {
    override operator fun invoke(scope: Scope, holder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> = NavEntriesDefault18Entry(options, content, scope)
}
