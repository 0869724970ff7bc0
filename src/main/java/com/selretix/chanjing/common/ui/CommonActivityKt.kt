/*
 * ProvideNavDisplay builds the navigation shell: a Navigator over the given NavigationState, a
 * navigation suite type picked from the window width, shared composition locals, and a NavDisplay
 * that renders the state's entries through a list of scene strategies. A single Koin entry
 * provider maps routes to entries for both the Navigator and toEntries. navContent fills the
 * suite's navigation items, and bodyContent is composed after NavDisplay in the same scaffold
 * content.
 */
package com.selretix.chanjing.common.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.navigation3.rememberListDetailSceneStrategy
import androidx.compose.material3.adaptive.navigation3.rememberSupportingPaneSceneStrategy
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.material3.adaptive.navigationsuite.rememberNavigationSuiteScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation3.scene.DialogSceneStrategy
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.ui.NavDisplay
import coil3.ImageLoader
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.locals.localImageLoader
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localNavigationSuiteScaffoldState
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.common.nav.BottomSheetSceneStrategy
import com.selretix.chanjing.common.nav.ModifierNavigationSuiteScaffold
import com.selretix.chanjing.common.nav.NavigationState
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.toEntries
import org.koin.compose.navigation3.koinEntryProvider
import org.koin.java.KoinJavaComponent

@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ProvideNavDisplay(
    modifier: Modifier = Modifier,
    state: NavigationState<NavRoute>,
    bodyContent: @Composable () -> Unit,
    navContent: @Composable () -> Unit
) {
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    val entryProvider = koinEntryProvider<NavRoute>()
    // A keyless remember builds the Navigator on first composition only and keeps that instance,
    // with the state it was first given, across recompositions.
    val navMgr = remember { Navigator(state) { entryProvider(it) } }
    // The key includes navMgr.isTopLevel() even though the block never reads it, so the type is
    // recalculated whenever top-level status changes. For example, minWidthDp 840 gives the
    // drawer, while 600 falls back to the library calculation.
    val type = remember(windowAdaptiveInfo, navMgr.isTopLevel()) {
        // Wide windows always use the navigation drawer
        if (windowAdaptiveInfo.windowSizeClass.minWidthDp >= 840) {
            NavigationSuiteType.NavigationDrawer
        } else {
            NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(
                windowAdaptiveInfo
            )
        }
    }
    val scaffoldState = rememberNavigationSuiteScaffoldState()
    SharedTransitionLayout(Modifier.fillMaxSize()) {
        // Gives descendants the navigator, the Koin ImageLoader, the scaffold state and the shared
        // transition scope.
        CompositionLocalProvider(
            localNavController provides navMgr,
            localImageLoader provides KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java),
            localNavigationSuiteScaffoldState provides scaffoldState,
            localSharedTransitionScope provides this@SharedTransitionLayout
        ) {
            // The bar height is 41dp plus the bottom navigation-bar inset, with a floor of 56dp
            // set first. With a 24dp inset that is 65dp, and with no inset the 56dp floor wins.
            // The container and content colors are passed as transparent.
            ModifierNavigationSuiteScaffold(
                { navContent() },
                Modifier,
                modifier.heightIn(min = 56.dp)
                    .height(41.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                type,
                NavigationSuiteDefaults.colors(
                    navigationBarContainerColor = Color(0xFF1B1F27),
                    navigationBarContentColor = Color.Transparent,
                ),
                Color.Transparent,
                Color.Transparent,
                scaffoldState,
            ) {
                // These two strategies are remembered without keys, so each keeps one instance for
                // the life of this content.
                val dialogStrategy = remember { DialogSceneStrategy<NavRoute>() }
                val bottomSheetStrategy = remember { BottomSheetSceneStrategy<NavRoute>() }
                val supportingPaneStrategy = rememberSupportingPaneSceneStrategy<NavRoute>()
                val listDetailStrategy = rememberListDetailSceneStrategy<NavRoute>()
                // List order decides which strategy NavDisplay consults first, so dialogs and
                // bottom sheets come ahead of the adaptive pane layouts. The list is rebuilt only
                // when the two adaptive strategies change.
                val sceneStrategies = remember(supportingPaneStrategy, listDetailStrategy) {
                    listOf<SceneStrategy<NavRoute>>(
                        dialogStrategy,
                        bottomSheetStrategy,
                        supportingPaneStrategy,
                        listDetailStrategy
                    )
                }
                // Recomputed on every recomposition from the current state.
                val entries = state.toEntries<NavRoute>(entryProvider)
                NavDisplay(
                    entries = entries,
                    sceneStrategies = sceneStrategies,
                    sharedTransitionScope = this@SharedTransitionLayout,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    popTransitionSpec = { fadeIn() togetherWith fadeOut() },
                    predictivePopTransitionSpec = { fadeIn() togetherWith fadeOut() },
                    onBack = remember(navMgr) { { navMgr.pop() } },
                )
                // Composed after NavDisplay, so it is drawn above the displayed scenes.
                bodyContent()
            }
        }
    }
}
