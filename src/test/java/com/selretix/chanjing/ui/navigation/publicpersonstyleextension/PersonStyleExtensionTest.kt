/*
 * Checks the style extension of the user's own digital human from its route to the saved task. The
 * test signs in, makes a custom person, opens the main screen on a route link that carries the
 * person's id, and steps through the screen. Once the history screen shows, it reads the task page
 * straight from the server and checks the one task's prompt, tag and reference image.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.navigation.madeCustomPerson
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32: the figure style extension of the user's own digital human, from its route to the submitted task. */
@RunWith(RobolectricTestRunner::class)
class PersonStyleExtensionTest {

    /**
     * The empty rule starts no activity of its own. It works on the Compose content of whatever
     * activity launchMain opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        // The server is started before goOnline, so the app's requests have something to reach.
        StubServer.start()
        goOnline()
    }

    /**
     * Waits up to 10 s for the text. On a timeout it prints the unmerged semantics tree before
     * rethrowing, so the failure shows what the screen held.
     */
    private fun waitText(text: String) = runCatching {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }.onFailure { println(compose.onRoot(useUnmergedTree = true).printToString()) }.getOrThrow()

    @Test
    fun backgroundChangeIsSubmitted() {
        signInAs("13800000032")
        val id = madeCustomPerson("小美", "https://cdn.example/xiaomei.jpg")
        // The id from madeCustomPerson goes in as assetId. use closes the screen before the server
        // is queried.
        launchMain(routeLink("PersonStyleExtension", "source" to "CUSTOM_PERSON", "assetId" to id)).use {
            waitText("换背景")
            compose.onNode(hasText("换背景")).performClick()
            compose.onNode(hasText("下一步")).performClick()
            waitText("立即生成")
            // onNode needs exactly one editable field on this step. A second field would fail the
            // test.
            compose.onNode(hasSetTextAction()).performTextInput("海边的日落")
            compose.onNode(hasText("立即生成")).performClick()
            // A submitted task opens the creation history.
            waitText("历史记录")
        }
        // The task page is posted with an empty JSON body. data!! and the cast fail the test if
        // the response has no list.
        val tasks = HttpManager.createRequest("ai_creation/task/page").post2(JSONObject())
            .fetchParsed<DataResponse<Map<String, Any>>>(DataResponse::class.java, Map::class.java).data!!["list"] as List<*>
        // single() requires that generating created exactly one task for this account.
        val task = tasks.single() as Map<*, *>
        assertEquals("海边的日落", task["ref_prompt"])
        assertEquals("many_image", task["tag_code"])
        // The reference image must be the one URL passed to madeCustomPerson.
        assertEquals(listOf("https://cdn.example/xiaomei.jpg"), task["ref_img_url"])
    }
}
