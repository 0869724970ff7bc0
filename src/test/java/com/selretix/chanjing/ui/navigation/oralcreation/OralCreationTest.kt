package com.selretix.chanjing.ui.navigation.oralcreation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.entity.editor.MaterialListData
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.madeCustomPerson
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerRetryAction
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiOral
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 34: the home's talking-head card opens the creation; a person, a script, then the quote saves the project. */
@RunWith(RobolectricTestRunner::class)
class OralCreationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun click(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and isEnabled() and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and isEnabled() and hasClickAction()).performClick()
    }

    /** A person, a script, whatever [extra] picks (and [packing] at packaging), then the quote saves and prices the project and it is submitted. */
    private fun makeProject(mobile: String, packing: () -> Unit = {}, extra: () -> Unit = {}) {
        signInAs(mobile)
        madeCustomPerson("小美", "https://cdn.example/xiaomei.jpg")
        launchMain().use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("做口播视频").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("做口播视频").performClick()
            // Step 1: the embedded picker opens on the user's own persons.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("小美").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasClickAction() and hasContentDescription(""))[0].performClick()
            click("下一步")
            // Step 2: the script.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("大家好，欢迎来到我的直播间。")
            extra()
            click("下一步")
            packing()
            // Step 3: packaging; the quote saves the project on the server and prices it (1 bean), which enables generating.
            click("重新先锋截图查价")
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("生成成片") and hasText("1") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(ApiOral.projects(mobile).any { it["name"] == "大家好，欢迎来到我的直播间。" })
            click("生成成片")
            // The submit's coroutine resumes on the main looper, which waitFor idles.
            assertTrue(waitFor { ApiOral.projects(mobile).firstOrNull { it["status"] == 10 } } != null)
            compose.waitUntil(5_000) { compose.onAllNodesWithText("已受理，正在后台生成").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aPersonAndAScriptMakeAVideoProject() = makeProject("13800000034")

    /** The voice capsule opens the voice picker; the voice picked there is the one the submitted project speaks with. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun theVoicePickedInItsPanelIsSubmitted() {
        val mobile = "13800000035"
        makeProject(mobile) {
            compose.onNode(hasContentDescription("声音") and hasClickAction()).performClick()
            click("推荐")
            // The voice's name selects it (its round cover above plays it).
            compose.waitUntil(10_000) { compose.onAllNodesWithText("声音3").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("声音3").performTouchInput { click(bottomCenter - Offset(0f, 4f)) }
            click("确定")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("确定").fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(5_000) { compose.onAllNodesWithText("声音3").fetchSemanticsNodes().isNotEmpty() }
        }
        assertTrue(ApiOral.projects(mobile).first { it["status"] == 10 }["workspace"].toString().contains(ApiOral.voice("声音3")))
    }

    /** A sticker picked in its panel lies on the packaging canvas, and the submitted project holds it. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun aStickerPutOnTheCanvasIsSubmitted() {
        val mobile = "13800000036"
        val onCanvas = hasContentDescription("贴图 ", substring = true) and !hasContentDescription("贴纸", substring = true)
        makeProject(mobile, packing = {
            click("贴图")
            val tile = hasContentDescription("贴图 纯色贴纸1") and hasClickAction()
            compose.waitUntil(10_000) { compose.onAllNodes(tile).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(tile).performTouchInput { click(topLeft + Offset(2f, 2f)) }
            compose.waitUntil(10_000) { compose.onAllNodes(onCanvas).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("确认").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(tile).fetchSemanticsNodes().isEmpty() }
            compose.onNode(onCanvas).assertExists()
        })
        assertTrue(ApiOral.projects(mobile).first { it["status"] == 10 }["workspace"].toString().contains("type=material"))
    }

    /** The 字幕 capsule opens the subtitle panel; subtitles turned off there and confirmed are off in the submitted project. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun subtitlesTurnedOffInTheirPanelAreSubmittedOff() {
        val mobile = "13800000341"
        makeProject(mobile, packing = {
            compose.onNode(hasContentDescription("字幕") and hasClickAction()).performScrollTo().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("显示字幕").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("显示字幕").performClick()
            // The sheet's header: its close and confirm buttons lie beside the title 字幕.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("字幕") and !hasClickAction()))
                .onLast().performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("显示字幕").fetchSemanticsNodes().isEmpty() }
        })
        val workspace = ApiOral.projects(mobile).first { it["status"] == 10 }["workspace"] as Map<*, *>
        assertEquals(false, (((workspace["scene"] as List<*>)[0] as Map<*, *>)["subtitle_config"] as Map<*, *>)["show"])
    }

    /** A sticker page that failed, or whose load was dropped when the panel closed, is the page asked for next. */
    @Test
    fun aStickerPageThatDidNotLoadIsAskedForAgain() {
        val asked = mutableListOf<Int>()
        var failing = false
        val held = CompletableDeferred<Unit>()
        val catalog = OralStickerCatalog(CoroutineScope(Dispatchers.Unconfined), CoroutineExceptionHandler { _, _ -> }) { request ->
            asked += request.page
            if (request.page == 4) held.await()
            if (failing) error("贴图加载失败")
            MaterialListData(List(20) { EditorMaterialModel(id = "${request.page}-$it") }, null)
        }
        catalog.requestPage(1)
        catalog.loadMore()
        failing = true
        catalog.loadMore()
        // Page 3 failed: scrolling on waits for its retry, which asks for page 3 again.
        catalog.loadMore()
        failing = false
        OralStickerRetryAction(catalog)()
        assertEquals(listOf(1, 2, 3, 3), asked)
        // Page 4 is still loading when the panel closes; the next loadMore asks for page 4 again.
        catalog.loadMore()
        catalog.reset()
        catalog.loadMore()
        assertEquals(listOf(1, 2, 3, 3, 4, 4), asked)
    }
}
