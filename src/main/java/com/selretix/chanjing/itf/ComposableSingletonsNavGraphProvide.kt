/*
 * Builds the app's root navigation shell in Compose: a shared view model supplies the configured
 * modules, navigation state is set up over four top-level routes, and one navigation-suite item is
 * drawn per module next to the body screen. NavGraphContent gets ContextRp scoped to the host
 * activity, starts updateRootUri once, and passes the resulting State down to NavSuiteContent.
 * Each item gets its route from route(), is marked selected when the navigator matches that route,
 * and navigates to it on click. NavSuiteContent also keeps the suite's shown or hidden state in
 * step with the navigator's visibility flag.
 */
package com.selretix.chanjing.itf

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ShortNavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItem
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.common.nav.rememberNavigationState
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localNavigationSuiteScaffoldState
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.ui.ProvideNavDisplay
import com.selretix.chanjing.common.ui.isNavigationSuiteVisible
import com.selretix.chanjing.common.ui.isSelected
import com.selretix.chanjing.nav.AigcClt
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.nav.Material
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.ui.DefScreen
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.vm.ContextRp
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import com.selretix.component.dh.entity.CfgModule
import org.koin.compose.viewmodel.koinViewModel

/**
 * Kept as a top-level lambda so that NavGraphRouteMapProvider can supply this content without
 * calling NavGraphContent, which is private.
 */
val navSuiteLambda: @Composable () -> Unit = { NavGraphContent() }

/**
 * Draws the module name above a 3dp-high slot. A selected item fills the slot with a 16dp gradient
 * bar. Other items fill it with an empty Spacer of the same height, so labels stay level when the
 * selection moves.
 */
@Composable
private fun NavItemLabel(module: CfgModule, navigator: Navigator) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null name is shown as empty text instead of failing.
        Text(
            module.name ?: "",
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // Selection indicator under the label of the current route
        if (navigator.isSelected(module.route())) {
            Box(
                Modifier
                    .width(16.dp)
                    .height(3.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFF5500),
                                Color(0xFFFF1969),
                            )
                        )
                    )
            )
        } else {
            Spacer(Modifier.height(3.dp))
        }
    }
}

/**
 * Shows the module's bubble image as the item badge. It returns without drawing anything when
 * bubble is null or empty, so those items get no badge content.
 */
@Composable
private fun NavItemBubble(
    module: CfgModule
) {
    val bubble = module.bubble
    if (bubble.isNullOrEmpty()) {
        return
    }
    // The offset moves the image 8dp right and 4dp up. ContentScale.Fit keeps the image's aspect
    // ratio inside the 57 by 14 dp box.
    LazyImage(
        module.bubble,
        modifier = Modifier
            .navigationBarsPadding()
            .offset(8.dp, (-4).dp)
            .size(57.dp, 14.dp),
        scale = ContentScale.Fit
    )
}

@Composable
private fun NavGraphContent() {
    // Requires a ComponentActivity host: the cast throws if the current activity is of another
    // type or absent.
    val activity = LocalActivity.current as ComponentActivity
    // Using the activity as the owner ties the view model to the activity's store, so it lives
    // beyond this composable's recompositions.
    val rp = koinViewModel<ContextRp>(viewModelStoreOwner = activity)
    // Passed on as State rather than its value, so the list is read inside NavSuiteContent, where
    // the items are built.
    val modules = rp.rootUri.collectAsStateWithLifecycle()
    // Keyed on Unit, so the refresh runs once when this content first enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        rp.updateRootUri()
    }
    // The top-level set holds the same four destinations that route() can return, so every module
    // maps to a top-level route.
    val navigationState =
        rememberNavigationState<NavRoute>(
            startRoute = Home,
            topLevelRoutes = setOf(Home, Material(), AigcClt(), MineCenter())
        )
    // The rounded top corners clip the whole display. bodyContent hosts DefScreen, while
    // navContent supplies the navigation items.
    ProvideNavDisplay(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        state = navigationState, bodyContent = {
            DefScreen()
        }, navContent = {
            NavSuiteContent(modules)
        }
    )
}

/**
 * Emits one item per module in list order, and a null list emits none. A module with an unknown
 * type maps to Home, so such a module and an index module share a route and show as selected
 * together.
 */
@Composable
private fun NavSuiteContent(modules: State<List<CfgModule>?>) {
    val navigator = localNavController.current

    val state = localNavigationSuiteScaffoldState.current

    // Keyed on the visibility flag, so the effect restarts only when the flag flips. It then snaps
    // without animation, and the currentValue check skips a snap that would change nothing, such
    // as Hidden to Hidden.
    LaunchedEffect(navigator.isNavigationSuiteVisible()) {
        val value = if (navigator.isNavigationSuiteVisible())
            NavigationSuiteScaffoldValue.Visible
        else NavigationSuiteScaffoldValue.Hidden
        if (state.currentValue != value) {
            state.snapTo(value)
        }
    }
    modules.value?.forEach {
        // label is null because NavItemLabel draws the text inside icon. The transparent indicator
        // colour leaves the gradient bar as the only selection mark.
        NavigationSuiteItem(
            selected = navigator.isSelected(it.route()),
            onClick = {
                navigator.navigate(it.route())
            },
            icon = {
                NavItemLabel(it, navigator)
            },
            label = null,
            modifier = Modifier.background(Color.Transparent),
            badge = {
                NavItemBubble(it)
            },
            colors = ShortNavigationBarItemDefaults.colors(
                selectedIconColor = TextImportant_F7F8FA,
                selectedTextColorTopIconPosition = TextImportant_F7F8FA,
                selectedIndicatorColor = Color.Transparent,
                unselectedIconColor = TextSecondary_75787E,
                unselectedTextColor = TextSecondary_75787E,
            )
        )
    }
}
