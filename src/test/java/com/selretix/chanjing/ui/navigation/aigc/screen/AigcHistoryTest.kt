/*
 * Exercises the creation history route. Two image tasks are submitted straight to the stub server
 * before any UI starts, and the task page is polled three times. The AigcHistory link then opens
 * on a tall 360×1200 dp screen. The test opens the first generated result, deletes it through its
 * more menu and the confirm dialog, waits for the history to show one entry, and finally asks the
 * server how many tasks remain.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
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
import org.robolectric.annotation.Config

/** Job 25: the tasks the user made show in the creation history; a result opens, and deleting it there takes it off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class AigcHistoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Sends body through the app's HttpManager and parses the reply with an untyped data, so
     * callers cast data themselves.
     */
    private fun post(path: String, body: JSONObject) =
        HttpManager.createRequest(path).post2(body).fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java)

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /**
     * A fixed 10 s wait that prints the unmerged tree when it times out, then rethrows.
     */
    private fun waitUntil(what: () -> Boolean) = runCatching { compose.waitUntil(10_000, what) }
        .onFailure { println(compose.onRoot(useUnmergedTree = true).printToString()) }.getOrThrow()

    @Test
    fun madeTasksShowAndOneIsDeletedFromItsResult() {
        signInAs("13800000025")
        for (prompt in listOf("海边", "雪山")) {
            // Each prompt becomes one task, which is why the history is expected to show two 生成图片
            // entries.
            post("ai_creation/task/submit", JSONObject().put("ref_prompt", prompt).put("creation_type", 1).put("tag_code", "many_image"))
        }
        // The server finishes a task after a few polls.
        repeat(3) { post("ai_creation/task/page", JSONObject()) }
        launchMain(routeLink("AigcHistory")).use {
            waitUntil { count("生成图片") == 2 }
            // A result opens on its own page; deleting it there goes back to a history without it.
            compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasContentDescription("AI生成")), true)[0].performClick()
            waitUntil { count("定制数字人") == 1 }
            // more is looked up in the unmerged tree, where its content description is not merged
            // into a parent.
            compose.onNode(hasContentDescription("more"), useUnmergedTree = true).performClick()
            waitUntil { count("删除作品") == 1 }
            compose.onNode(hasText("删除作品")).performClick()
            waitUntil { count("删除内容?") == 1 }
            // hasText matches whole text by default, so 删除作品 and 删除内容? are not taken for the 删除
            // button.
            compose.onNode(hasText("删除")).performClick()
            waitUntil { count("生成图片") == 1 }
        }
        // data is cast to a map and its list counted, so the server, not only the screen, must
        // have dropped the deleted task.
        val left = post("ai_creation/task/page", JSONObject()).data as Map<*, *>
        assertEquals(1, (left["list"] as List<*>).size)
    }
}
