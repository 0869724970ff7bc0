/*
 * Sealed result type, so a when over its subtypes can be exhaustive without an else branch.
 */
package com.selretix.chanjing.nav

sealed interface AigcDisclaimerResult
