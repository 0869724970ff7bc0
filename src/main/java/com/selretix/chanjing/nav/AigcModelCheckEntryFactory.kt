/*
 * Builds an entry registrar on each call, giving every one the shared metadata and content plus
 * the scope passed in.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AigcModelCheckEntryFactory(private val metadata: Map<String,Any>, private val content: Function4<Scope, AigcModelCheck, Composer, Int, Unit>) : Function2<Scope, ParametersHolder, Function1<EntryProviderScope<Any>, Unit>> {

    /**
     * The parameters holder is ignored; every call returns a new entry.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Function1<EntryProviderScope<Any>, Unit> {
        return AigcModelCheckEntry(metadata,content,scope)
    }
}
