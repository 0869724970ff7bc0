/*
 * Supplies one grid-item composable that draws the shared list-end footer with 12 dp of bottom
 * padding.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.AppCommonListEndUI

/**
 * As an object, it creates lambda1 once, so every caller shares that one lambda instance.
 */
internal object ComposableSingletonsMaterialDHSectionKt {

    // Footer item shown at the end of the grid
    val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        AppCommonListEndUI(Modifier.padding(bottom = 12.dp))
    }

}
