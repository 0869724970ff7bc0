package com.selretix.chanjing.ui.navigation.imagecustomperson

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 30: a checked photo → the style page → "下一步" opens the figure/voice config page. */
@RunWith(RobolectricTestRunner::class)
class ImageCustomPersonTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun waitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun photoGoesThroughStyleToConfig() {
        signInAs("13800000030")
        val photo = "https://cdn.example/photo.jpg"
        launchMain(routeLink("ImageCustomPersonFlow", "image" to photo, "validateSource" to "false")).use {
            waitText("选择喜欢的风格")
            compose.onNode(hasText("原图")).performClick()
            compose.onNode(hasText("下一步")).performClick()
            waitText("确认形象/声音")
        }
    }
}
