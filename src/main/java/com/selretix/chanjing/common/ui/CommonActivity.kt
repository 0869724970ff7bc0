/*
 * Base activity that sets the window to draw edge to edge, shows the Compose content of a
 * Koin-resolved RouteMapProvide inside DefTheme, and sends the URI data of each launching or new
 * intent into the deep-link view model's source. Both entry points are final, so subclasses cannot
 * change this path.
 */
package com.selretix.chanjing.common.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.itf.RouteMapProvide
import com.selretix.chanjing.common.locals.localDeepLink
import com.selretix.chanjing.common.theme.DefTheme
import com.selretix.chanjing.common.vm.DeepLinkRp
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

abstract class CommonActivity : FragmentActivity() {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Resolved once per onCreate, and its content is composed inside the theme below.
        val rp = KoinJavaComponent.get<RouteMapProvide<*>>(RouteMapProvide::class.java)
        setContent {
            // The width class is read but not used
            calculateWindowSizeClass(this).widthSizeClass
            DefTheme {
                // Exposes the same view model to everything under rp.content through
                // localDeepLink.
                CompositionLocalProvider(
                    localDeepLink provides deepLinkViewModel
                ) {
                    rp.content()
                }
            }
        }
        // Runs after setContent, so the launch URI is emitted once the content is set; intents
        // without data emit nothing.
        intent.data?.let {
            deepLinkViewModel.deepLinkSource.tryEmit(it)
        }
    }

    /**
     * Created lazily by Koin on first access.
     */
    val deepLinkViewModel: DeepLinkRp by viewModel()

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent return the newest one instead of the
        // launching one.
        setIntent(intent)
        intent.data?.let {
            deepLinkViewModel.deepLinkSource.tryEmit(it)
        }
    }
}
