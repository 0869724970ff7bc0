package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.AppCommonListEndUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI

/**
 * Both footers use the same 12.dp bottom padding, so swapping between the loading and end states
 * keeps the grid's trailing space unchanged.
 */
internal object ComposableSingletonsPubHumanListPagerKt {

    // Footer item shown when no more pages are available
    val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        AppCommonListEndUI(Modifier.padding(bottom = 12.dp))
    }

    // Footer item shown while the next page is loading
    val lambda2: @Composable LazyGridItemScope.() -> Unit = {
        AppCommonListLoadingUI(Modifier.padding(bottom = 12.dp))
    }

}
