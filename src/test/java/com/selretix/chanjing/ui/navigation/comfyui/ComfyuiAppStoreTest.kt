package com.selretix.chanjing.ui.navigation.comfyui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: the app store lists the apps the server offers. */
@RunWith(RobolectricTestRunner::class)
class ComfyuiAppStoreTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun appListShowsTheServersApps() {
        launchMain(routeLink("ComfyuiClt")).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("应用1").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("今天想用AI做点什么？").fetchSemanticsNodes().single()
        }
    }
}
