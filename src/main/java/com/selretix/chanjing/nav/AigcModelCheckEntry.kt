/*
 * Registers the scope-bound content for AigcModelCheck keys with a navigation entry provider,
 * together with the key class, metadata and toString key function.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class AigcModelCheckEntry(private val metadata: Map<String,Any>, private val content: Function4<Scope, AigcModelCheck, Composer, Int, Unit>, private val scope: Scope) : Function1<EntryProviderScope<Any>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(entryProvider: EntryProviderScope<Any>) {
        // Each invoke adds another provider; the unchecked cast passes the three-argument wrapper,
        // grouped under key 2040161391, as a composable of the key type.
        entryProvider.addEntryProvider(
            AigcModelCheck::class,
            AigcModelCheckToString,
            metadata,
            composableLambdaInstance(2040161391, true, AigcModelCheckContent(content, scope)) as @Composable (AigcModelCheck) -> Unit,
        )

    }
}
