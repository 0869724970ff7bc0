package com.selretix.chanjing.ui.navigation.aicreative

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 26: the AI Creative workspace, opened from Home's tool, makes a task that its assets page lists and deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class AICreativeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present
    }

    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher).onFirst().performClick()
    }

    @Test
    fun createdTaskIsListedInAssetsAndDeleted() {
        signInAs("13900000260")
        // Home's tool hands the workspace's link to MainActivity.
        var link: Intent? = null
        launchMain().use { main ->
            click(hasText("AI视频/图片") and hasClickAction())
            main.onActivity { link = shadowOf(it).nextStartedActivity }
        }
        assertEquals(routeLink("AICreativeHome"), link?.dataString)
        ActivityScenario.launch<MainActivity>(link).use {
            click(hasText("描述你想生成的图片或视频"))
            // The video model is picked once the models are loaded, and the server prices the prompt.
            waitFor(hasText("视频创作"))
            compose.onNode(hasSetTextAction()).performTextInput("海边的日落")
            click(hasText("立即生成 · 10豆") and isEnabled())
            // Once the task is accepted the button is free again; the assets page then lists the task.
            waitFor(hasText("立即生成", substring = true) and isEnabled())
            click(hasText("×") and hasClickAction())
            click(hasContentDescription("资产"))
            val task = hasText("海边的日落")
            waitFor(task)
            click(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(task))
            click(hasText("删除作品"))
            click(hasText("删除") and hasClickAction())
            waitFor(task, present = false)
            waitFor(hasText("暂无创作资产"))
        }
    }

    /** A community video template opens the workspace on its prompt; once submitted, the user lands on Home and the workspace is gone. */
    @Test
    fun submittedTemplateLandsOnHome() {
        signInAs("13900000262")
        val page = HttpManager.createRequest("/ai_community/list").post2(JSONObject().put("content_type", "video"))
            .fetchParsed<DataResponse<Map<String, List<Map<String, Any>>>>>(DataResponse::class.java, Any::class.java).data!!
        val template = (page["list"]!![0]["id"] as Number).toLong().toString()
        launchMain(routeLink("AICreativeHome", "entry" to "TEMPLATE", "id" to template)).use {
            click(hasText("立即生成 · 10豆") and isEnabled())
            waitFor(hasText("AI视频/图片"))
            waitFor(hasText("立即生成", substring = true), present = false)
        }
    }

    /** Switching the workbench to pictures loads the picture models in place of the video ones, priced per picture and by the count option. */
    @Test
    fun imageTypeOffersTheImageModels() {
        signInAs("13900000261")
        launchMain(routeLink("AICreativeHome")).use {
            click(hasText("描述你想生成的图片或视频"))
            waitFor(hasText("视频创作"))
            click(hasText("图片") and hasClickAction())
            waitFor(hasText("图片生成"))
            waitFor(hasText("视频创作"), present = false)
            compose.onNode(hasSetTextAction()).performTextInput("窗边的猫")
            waitFor(hasText("立即生成 · 2豆") and isEnabled())
            // The picture model's count option sets the parameter, and the server prices two pictures.
            click(hasText("2张") and hasClickAction())
            waitFor(hasText("立即生成 · 4豆") and isEnabled())
        }
    }
}
