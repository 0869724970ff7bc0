/*
 * Checks the portrait authorization activity against the stub server. Before each test the server
 * starts and goes online; each test then signs in, launches FaceAuthorizationActivity directly
 * through an ActivityScenario, and waits for texts built from the server's data. Content below the
 * fold is reached by scrolling the first scrollable node to the target, retried inside a wait
 * because the list may still be filling. When a text wait times out, waitText prints the whole
 * semantics tree and then rethrows.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33: the portrait authorization page, opened as FaceAuthorizationEffect opens it, shows the server's consent and the user's records. */
@RunWith(RobolectricTestRunner::class)
class FaceAuthorizationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * runCatching catches the timeout from waitUntil so that onFailure can print the unmerged
     * tree, which shows the screen as it stood; getOrThrow then rethrows, so the test still fails.
     */
    private fun waitText(text: String) = runCatching {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }.onFailure { println(compose.onRoot(useUnmergedTree = true).printToString()) }.getOrThrow()

    /** Signs in and opens the authorization screen. */
    private fun openAuthorization(): ActivityScenario<FaceAuthorizationActivity> {
        // Sign-in runs after the @Before setup has started the server and gone online, so the
        // activity opens for a signed-in user.
        signInAs("13800000033")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FaceAuthorizationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // The caller owns the returned scenario and must close it; both tests do this with use.
        return ActivityScenario.launch(intent)
    }

    @Test
    fun showsTheConsentAndRecords() {
        openAuthorization().use {
            waitText("本人同意以录制的视频授权使用本人形象进行创作。")
            waitText("视频时长 3–60 秒，大小不超过 200.0 MB。支持 video/mp4、video/quicktime。请保留清晰人声。画面中仅保留本人一张清晰人脸。")
            val none = "暂无此类授权，可在线拍摄或上传本人授权视频。"
            // performScrollToNode throws while no node matches. runCatching turns that into a
            // false result, so waitUntil retries for up to 10 s until the empty-records text can
            // be scrolled to.
            compose.waitUntil(10_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(none)) }.isSuccess }
        }
    }

    @Test
    fun consentCheckboxTicks() {
        openAuthorization().use {
            waitText("本人同意以录制的视频授权使用本人形象进行创作。")
            val tag = "faceAuthorization.consent"
            // Scrolling first brings the checkbox into view, so the later click lands on it.
            compose.waitUntil(10_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasTestTag(tag)) }.isSuccess }
            // The tap is held back until the node reports enabled, because a click on a disabled
            // node has no effect and assertIsOn would then fail.
            compose.waitUntil(10_000) { runCatching { compose.onNodeWithTag(tag).assertIsEnabled() }.isSuccess }
            compose.onNodeWithTag(tag).performClick()
            // assertIsOn runs right after the click, so it checks the state the tap produced.
            compose.onNodeWithTag(tag).assertIsOn()
        }
    }
}
