package com.selretix.chanjing.ui.navigation.material

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19: the Material tab (chanjing://jingXuan) lists the server's digital humans, voices and templates. */
@RunWith(RobolectricTestRunner::class)
class MaterialTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
    }

    private fun shows(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun tabsListTheServersCatalogues() {
        goOnline()
        launchMain("chanjing://jingXuan").use {
            shows("数字人6") // the newest public digital human comes first
            compose.onNode(hasText("声音") and hasClickAction()).performClick()
            shows("声音8")
            compose.onNode(hasText("模板") and hasClickAction()).performClick()
            shows("带货模板3")
        }
    }

    /** Job 21: a public digital human's card opens its detail, whose 创建视频 starts an oral creation with it. */
    @Test
    fun aPublicHumansDetailCreatesAVideoWithIt() {
        goOnline()
        signInAs("13800000219")
        launchMain("chanjing://jingXuan").use {
            shows("数字人6")
            compose.onNode(hasText("数字人6") and hasClickAction()).performClick()
            val create = hasText("创建视频") and isEnabled() and hasClickAction()
            compose.waitUntil(8_000) { compose.onAllNodes(create).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("数字人6") and hasAnySibling(create)).assertExists()
            compose.onNode(create).performClick()
            // 下一步 is enabled once the person arrives with a usable figure.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("下一步") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("数字人6") and hasAnySibling(create)).assertDoesNotExist()
        }
    }
}
