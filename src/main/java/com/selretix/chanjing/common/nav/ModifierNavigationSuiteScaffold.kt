package com.selretix.chanjing.common.nav

import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuite
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldLayout
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A navigation suite scaffold whose navigation bar/rail/drawer takes its own modifier
 * ([navigationSuiteModifier], e.g. a fixed bar height), next to the [modifier] of the whole
 * scaffold. [navigationItems] emits the NavigationSuiteItem composables; [content] is the screen.
 */
@Composable
fun ModifierNavigationSuiteScaffold(
    navigationItems: @Composable () -> Unit,
    modifier: Modifier,
    navigationSuiteModifier: Modifier,
    navigationSuiteType: NavigationSuiteType,
    navigationSuiteColors: NavigationSuiteColors,
    containerColor: Color,
    contentColor: Color,
    state: NavigationSuiteScaffoldState,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
        NavigationSuiteScaffoldLayout(
            navigationSuite = {
                NavigationSuite(
                    navigationSuiteType = navigationSuiteType,
                    modifier = navigationSuiteModifier,
                    colors = navigationSuiteColors,
                    content = navigationItems,
                )
            },
            navigationSuiteType = navigationSuiteType,
            state = state,
            content = content,
        )
    }
}
