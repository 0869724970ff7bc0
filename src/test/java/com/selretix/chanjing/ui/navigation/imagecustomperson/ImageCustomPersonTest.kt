/*
 * Drives the photo-based custom-person flow end to end against the stub server, from Home's entry
 * through the image pick to submission. A blank 240×320 PNG written to the cache dir is handed
 * back as the result of the activity the pick starts, so no real picker runs. Every tap goes
 * through the click helper, which waits for an enabled clickable node and fires its semantic
 * OnClick rather than a touch. Success is read from the toast that Robolectric records, and then
 * from the screen after the submit.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.stubserver.StubServer
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 30: home → 我的AI分身 → 照片定制 → a photo → its style (原图) → name and voice → 立即生成 submits the custom person and lands on Home. */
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
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The helper waits up to 15 s and acts on the first match, index 0, so a label that appears on
     * several nodes does not fail the way onNode would. Firing OnClick as a semantics action does
     * not need the node to be hit-testable at a screen point.
     */
    private fun click(text: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled())[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun photoBecomesASubmittedCustomPerson() {
        signInAs("13800000030")
        // The bitmap is ARGB_8888 at 240×320. PNG is lossless, so the quality value of 100 has no
        // effect on the output.
        val photo = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "face.png").apply {
            outputStream().use { Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        launchMain().use { scenario ->
            click("我的AI分身")
            click("照片定制")
            // nextStartedActivityForResult is the pick that the 照片定制 tap started. receiveResult
            // delivers RESULT_OK with the file's Uri as the data, the way a picker would. If the
            // tap started nothing, pick is null and this line throws.
            scenario.onActivity { a ->
                val pick = shadowOf(a).nextStartedActivityForResult
                shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            }
            waitText("选择喜欢的风格")
            click("原图")
            click("下一步")
            waitText("确认形象/声音")
            // Index 1 is the second text field in tree order; the name goes into that one, and the
            // first field is left as it is.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("小新")
            click("请选择声音")
            waitText("声音3")
            // A voice's name selects it, its cover hands it back to the row.
            compose.onNodeWithText("声音3").performTouchInput { click(bottomCenter - Offset(0f, 4f)) }
            // Offsets of 4 px from the top and bottom edges keep both taps inside the node's
            // bounds while hitting different ends of it.
            compose.onNodeWithText("声音3").performTouchInput { click(topCenter + Offset(0f, 4f)) }
            // The picker's title 选择声音 disappearing shows that the picker closed; the next wait
            // checks that the row now reads 声音3.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("选择声音").fetchSemanticsNodes().isEmpty() }
            waitText("声音3")
            click("立即生成")
            val done = "数字人制作中，可稍后查看进度"
            // Up to 40 rounds of a 500 ms sleep plus idling give roughly 20 s. Once the toast is
            // recorded, the remaining rounds do nothing, and on failure the assert message shows
            // the latest toast.
            repeat(40) { if (!ShadowToast.showedToast(done)) { Thread.sleep(500); compose.waitForIdle() } }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(done))
            // The submit lands on Home, the filled page gone; Home asks to notify of the person being made.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("确认形象/声音").fetchSemanticsNodes().isEmpty() }
            // 暂不开启 dismisses the notification prompt; Home's entry must then be visible again.
            click("暂不开启")
            waitText("我的AI分身")
        }
    }
}
