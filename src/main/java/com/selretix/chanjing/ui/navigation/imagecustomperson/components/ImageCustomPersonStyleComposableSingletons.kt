/*
 * Holds two reusable composable lambdas that both draw the refresh tile: one takes an index it
 * ignores, for indexed item blocks, and the other serves a single item.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ImageCustomPersonStyleComposableSingletons {
    internal val styleItemsContent: @Composable LazyItemScope.(Int) -> Unit =
        { _ -> ImageCustomPersonStyleGridRefreshTile() }
    internal val styleItemContent: @Composable LazyItemScope.() -> Unit =
        { ImageCustomPersonStyleGridRefreshTile() }
}
