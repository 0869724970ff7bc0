/*
 * Registers the scope-bound content for NotifyPermission keys with a navigation entry provider,
 * together with the key class, the metadata map and the toString key function.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class NotifyPermissionEntry(private val metadata: Map<String,Any>, private val content: Function4<Scope, NotifyPermission, Composer, Int, Unit>, private val scope: Scope) : Function1<EntryProviderScope<Any>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(entryProvider: EntryProviderScope<Any>) {
        // Each invoke adds another provider; the unchecked cast passes the three-argument wrapper,
        // grouped under key 2040161391, as a composable of the key type.
        entryProvider.addEntryProvider(
            NotifyPermission::class,
            NotifyPermissionToString,
            metadata,
            composableLambdaInstance(2040161391, true, NotifyPermissionContent(content, scope)) as @Composable (NotifyPermission) -> Unit,
        )

    }
}
