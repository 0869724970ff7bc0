/*
 * Suspending predicate that is true only for sizes above zero; zero yields false.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

internal class ViewportSizePredicate : suspend (Int) -> Boolean {
    override suspend fun invoke(size: Int) = size > 0
}
