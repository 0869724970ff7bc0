package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 24/25: a history task of an input-type-1 app (写真) reopens in its dialog (AigcDialog3); the polish button puts
 * the AI rewrite of the typed text in its place, and the polished prompt is submitted.
 */
@RunWith(RobolectricTestRunner::class)
class AigcDialog3Test {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun post(path: String, body: JSONObject) =
        HttpManager.createRequest(path).post2(body).fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java).data

    @Test
    fun historyReEditOpensDialog3AndSubmitsThePolishedPrompt() {
        signInAs("13800000324")
        // A picture task of the 写真 app (input type 1: a prompt), made with the image model.
        val model = ((post("aigc/models/list", JSONObject().put("model_type", "person_image")) as Map<*, *>)["models"] as List<*>)[0] as Map<*, *>
        post("ai_creation/task/submit", JSONObject().put("tag_code", "person_image").put("creation_type", 1)
            .put("model_id", (model["id"] as Number).toLong()).put("ref_prompt", "海边的女孩"))
        val submit = hasText("立即生成") and hasText("2") and isEnabled()
        launchMain(routeLink("AigcClt")).use {
            compose.waitUntil(8_000) { shown("写真") }
            compose.onNode(hasContentDescription("历史记录")).performClick()
            compose.waitUntil(8_000) { shown("重新编辑") }
            compose.onNode(hasText("重新编辑")).performClick()
            // The dialog holds the task's prompt and its model, priced at 2 beans.
            compose.waitUntil(8_000) { compose.onAllNodes(submit).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).assert(hasText("海边的女孩"))
            compose.onNode(hasSetTextAction()).performTextReplacement("海边的女孩。夕阳很美。")
            // The polish button (the one square button): ai_create/context answers the typed sentences in the other order.
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
                and SemanticsMatcher("square") { it.size.width == it.size.height }).performClick()
            compose.waitUntil(8_000) { shown("夕阳很美。海边的女孩。") }
            compose.waitForIdle()
            compose.waitUntil(8_000) { compose.onAllNodes(submit).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("立即生成")).performClick()
            compose.waitUntil(8_000) { !shown("立即生成") }
        }
        val tasks = (post("ai_creation/task/page", JSONObject()) as Map<*, *>)["list"] as List<*>
        assertEquals(setOf("海边的女孩", "夕阳很美。海边的女孩。"), tasks.map { (it as Map<*, *>)["ref_prompt"] }.toSet())
        for (task in tasks) assertEquals("person_image", (task as Map<*, *>)["tag_code"])
    }
}
