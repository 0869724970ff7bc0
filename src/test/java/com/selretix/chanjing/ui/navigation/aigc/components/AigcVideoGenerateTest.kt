/*
 * Drives the video template flow under Robolectric against the stub server. Each test signs in,
 * opens the main screen and uses openVideoDialog to go from the 舞蹈 app's 作品2 template, through the
 * disclaimer, into the video dialog. It then fills the prompt (and a parameter or image) and taps
 * 立即生成 10. returnedHome waits for the dialog to give way to Home. Only after the activity scenario
 * closes does submitted read the task back from ai_creation/task/page so its fields can be
 * asserted.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: a video template's "make same" opens the video dialog (AigcDialog4); the priced task reaches the server. */
@RunWith(RobolectricTestRunner::class)
class AigcVideoGenerateTest {

    /**
     * The empty rule launches nothing itself; it finds the Compose content of whatever activity
     * launchMain starts, so nodes exist only inside each use block.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before every test, so each one starts with the stub server started and goOnline called,
     * in that order.
     */
    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Waits up to 10 s for any node whose text contains text. On timeout it prints the unmerged
     * semantics tree and rethrows, so the screen at the moment of failure shows in the test log.
     */
    private fun waitText(text: String) = runCatching {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }.onFailure { println(compose.onRoot(useUnmergedTree = true).printToString()) }.getOrThrow()

    /**
     * Callers must already be signed in and inside launchMain. The order matters: each tap waits
     * for the node it needs, since the app, the template, the disclaimer and the detail load one
     * after another.
     */
    private fun openVideoDialog() {
        waitText("舞蹈")
        compose.onNode(hasText("舞蹈")).performClick()
        waitText("作品2")
        // More than one node can carry 作品2, so the first one is tapped.
        compose.onAllNodes(hasText("作品2"))[0].performClick()
        // The agree button is shown before it is enabled, so the wait matches isEnabled as well as
        // the text.
        compose.waitUntil(8_000) { compose.onAllNodes(hasText("我已阅读并同意协议") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("我已阅读并同意协议")).performClick()
        waitText("创作信息")
        // The screen's user state (read from the database) must be in before the tap, or the disclaimer check holds it.
        Thread.sleep(1000)
        compose.onNode(hasText("做同款")).performClick()
        // The video dialog: the video model, the template's prompt, and the model's price of 10 beans.
        waitText("视频创作")
    }

    /**
     * Both conditions are needed: no node containing 立即生成 remains, and the 首页 tab is the selected
     * one.
     */
    private fun returnedHome() = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText("立即生成", substring = true)).fetchSemanticsNodes().isEmpty() &&
            compose.onAllNodes(hasText("首页") and isSelected()).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Parses the page reply into a map and takes data.list. The !! fails if data is null, and
     * single() throws unless exactly one task is listed.
     */
    private fun submitted(): Map<*, *> {
        val tasks = HttpManager.createRequest("ai_creation/task/page").post2(JSONObject())
            .fetchParsed<DataResponse<Map<String, Any>>>(DataResponse::class.java, Map::class.java).data!!["list"] as List<*>
        return tasks.single() as Map<*, *>
    }

    @Test
    fun videoTemplateMakesTheSameAndSubmits() {
        signInAs("13800000124")
        // use closes the scenario, so submitted() runs only after the UI part has finished.
        launchMain().use {
            openVideoDialog()
            // onNode needs exactly one match, so the dialog's prompt field must be the only text
            // field. The replacement overwrites the template's prompt.
            compose.onNode(hasSetTextAction()).performTextReplacement("海边跳舞的女孩")
            waitText("立即生成 10")
            // Matched with isEnabled so the tap lands only once the dialog allows submitting.
            compose.onNode(hasText("立即生成 10") and isEnabled()).performClick()
            // The submitted task joins Home's generation list and the dialog returns Home.
            returnedHome()
        }
        val task = submitted()
        // The typed text, not the template's prompt, is what the server stores as ref_prompt.
        assertEquals("海边跳舞的女孩", task["ref_prompt"])
        assertEquals("video", task["media_kind"])
    }

    @Test
    fun pickedParameterValueIsSubmitted() {
        signInAs("13800000126")
        launchMain().use {
            openVideoDialog()
            // The model's parameters: 画面比例 as ratio cards (16:9 by default), 时长 as tags.
            waitText("画面比例")
            waitText("10秒")
            // Picking 9:16 replaces the 16:9 default, so the final assertion separates the picked
            // value from the default.
            compose.onNode(hasText("9:16")).performClick()
            compose.onNode(hasSetTextAction()).performTextReplacement("海边跳舞的女孩")
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("立即生成 10") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("立即生成 10")).performClick()
            returnedHome()
        }
        // aspect_ratio carries the picked card's label as it was shown.
        assertEquals("9:16", submitted()["aspect_ratio"])
    }

    @Test
    fun pickedReferenceImageIsUploadedAndSubmitted() {
        signInAs("13800000125")
        launchMain().use { scenario ->
            openVideoDialog()
            // Robolectric records the picker's start instead of showing it; the result is
            // delivered by hand below.
            compose.onNode(hasText("上传图片")).performClick()
            // Writes 2048 bytes where each index wraps into a byte (for example, 200 becomes -56).
            // The file must exist before the result is delivered.
            val picked = picked().apply { writeBytes(ByteArray(2048) { it.toByte() }) }
            // The user picks an image in the system picker; it uploads and shows under its label.
            scenario.onActivity { a ->
                val pick = shadowOf(a).nextStartedActivityForResult
                // Answers the recorded picker intent with RESULT_OK and a file Uri for picked, as
                // if the user had chosen it.
                shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            }
            waitText("图片1")
            // "@" offers the uploaded image; taking it puts its mention in place of the "@".
            compose.onNode(hasSetTextAction()).performTextReplacement("海边跳舞的女孩@")
            // The suggestion is matched by its label and its 图片 content description together, so
            // the plain 图片1 label under the upload is not the one tapped.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("图片1") and hasContentDescription("图片")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("图片1") and hasContentDescription("图片")).performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("立即生成 10") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("立即生成 10")).performClick()
            returnedHome()
        }
        val task = submitted()
        assertEquals("海边跳舞的女孩", task["ref_prompt"])
        // ref_img_url must be a list holding exactly one URL; single() fails otherwise.
        val url = (task["ref_img_url"] as List<*>).single() as String
        // Downloads the stored URL and compares it with the file, so the upload must reach the
        // server byte for byte.
        assertArrayEquals(picked().readBytes(), URL(url).readBytes())
    }

    /**
     * Gives the same cache-dir path on each call, so the write and the final read refer to one
     * file.
     */
    private fun picked() = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "ref.png")
}
