/*
 * Binds a composable to one fixed Koin scope, so that rendering it needs only the AigcModelCheck
 * key.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope

class AigcModelContent(
    private val content: @Composable (Scope, AigcModelCheck) -> Unit,
    private val scope: Scope
) {
    @Composable
    operator fun invoke(key: AigcModelCheck) {
        content.invoke(scope, key)
    }
}
