/*
 * Supplies one grid-item composable that takes an Int and draws a single template shimmer
 * placeholder each time it runs.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateShimmerItem

/**
 * Creates lambda1 once, so all callers share it.
 */
internal object ComposableSingletonsPubHumanShimmerUIKt {

    // Placeholder grid item; the index is not used
    val lambda1: @Composable LazyGridItemScope.(Int) -> Unit = {
        PubTemplateShimmerItem()
    }

}
