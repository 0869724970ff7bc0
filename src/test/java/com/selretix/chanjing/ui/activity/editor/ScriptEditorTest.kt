/*
 * Tests the script editor from two sides. The first test reaches it from the video editor's script
 * field and hands its result back. The others build it directly through open, which passes the
 * text as extra_script_content. signIn stores a token from StubServer for the tests that call the
 * server, and until runs the main looper while polling a condition.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.goOnline
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.dialog.ExtractTextDialog
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 38: the script editor, opened from the video editor's script field (the scene's text in extra_script_content), hands its script back. */
@RunWith(RobolectricTestRunner::class)
class ScriptEditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * runBlocking waits until the token is stored; unlike the team-asset test, no user-info
     * refresh follows.
     */
    private fun signIn(mobile: String) = runBlocking {
        UserManager.updateUser { UserInfoData(token = StubServer.login(mobile)) }
    }

    /**
     * Unlike the other tests' until helpers, this one returns false rather than null when 100
     * rounds pass without success.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun open(text: String): ScriptEditorActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ScriptEditorActivity::class.java)
            .putExtra("extra_script_content", text)
        return Robolectric.buildActivity(ScriptEditorActivity::class.java, intent).setup().get()
    }

    @Test
    fun theVideoEditorsScriptFieldOpensItAndTakesTheScriptBack() {
        // openTemplateEditor in VideoEditorTest signs in and opens the editor from a template, as
        // a user does.
        val editor = openTemplateEditor(compose, "13800000383")
        val field = editor.binding.scriptEditor.editScript
        field.setText("原来的文案")
        // A tap on the script field opens the script editor with the scene's text.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        field.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 22f, 21f, 0))
        // The field starts the script editor for a result, so the request code and intent come
        // from the for-result record.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(1001, started.requestCode)
        // The script editor is built from the exact intent the field started, so it receives the
        // text the field held.
        val scriptEditor = Robolectric.buildActivity(ScriptEditorActivity::class.java, started.intent).setup().get()
        assertEquals("原来的文案", scriptEditor.binding!!.etScript.text.toString())
        scriptEditor.binding!!.etScript.setText("改过的文案")
        scriptEditor.binding!!.btnDone.performClick()
        // The script editor's result code and intent are delivered to the video editor's result
        // handling, as on a real return.
        shadowOf(editor).receiveResult(started.intent, shadowOf(scriptEditor).resultCode, shadowOf(scriptEditor).resultIntent)
        assertEquals("改过的文案", field.text.toString())
        // Both the field and the view model's currentScript must take the new text.
        assertEquals("改过的文案", editor.viewModel.uiState.value.currentScript)
    }

    @Test
    fun aiRewriteReplacesTheScriptAndDoneHandsItBack() {
        signIn("13800000381")
        val editor = open("第一句。第二句！")
        val script = editor.binding!!.etScript
        // The counter counts the extra's characters: 第一句 (3) + 。(1) + 第二句 (3) + ！(1) = 8.
        assertEquals("8/4200", editor.binding!!.tvCharCount.text.toString())

        editor.binding!!.btnAIRewrite.performClick()
        // The rewrite arrives asynchronously; StubServer's answer swaps the two sentences, and
        // until waits for that text.
        assertTrue(until { script.text.toString() == "第二句！第一句。" })
        assertEquals("AI改写成功", ShadowToast.getTextOfLatestToast())

        editor.binding!!.btnDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Done returns the edited text under the same extra key that open used to pass it in.
        assertEquals("第二句！第一句。", shadowOf(editor).resultIntent.getStringExtra("extra_script_content"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aPauseReplacesTheSelectionWithABreakTag() {
        val editor = open("第一句第二句")
        val script = editor.binding!!.etScript
        // In 第一句第二句, the range 2..5 selects 句第二 (indices 2, 3 and 4).
        script.setSelection(2, 5)
        editor.binding!!.btnPause.performClick()
        // The selection is replaced by the 21-character tag, leaving 第一 before it and the last 句
        // after it.
        assertEquals("第一<break time=\"0.5s\" />句", script.text.toString())
        // The cursor lands after the tag: 2 + 21 = 23.
        assertEquals(23, script.selectionStart)
    }

    @Test
    fun textFromALinkTheServerCannotReadKeepsTheScript() {
        signIn("13800000382")
        val editor = open("")
        editor.binding!!.btnExtractText.performClick()
        // The dialog is shown as a fragment, so the looper must run the transaction before it can
        // be found by tag; the cast throws if it is absent.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag("ExtractTextDialog") as ExtractTextDialog
        val link = dialog.binding!!.editTextVideoLink

        link.setText("https://example.org/v/1")
        dialog.binding!!.buttonExtractText.performClick()
        // A link that is not a 抖音 link is rejected at once with a toast, before any request, so no
        // wait is needed.
        assertEquals("请输入抖音视频链接", ShadowToast.getTextOfLatestToast())

        link.setText("https://v.douyin.com/abc123/")
        dialog.binding!!.buttonExtractText.performClick()
        // A 抖音-style link goes to the server; the failure toast arrives asynchronously, so until
        // polls for it.
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "链接无法解析，请确认链接有效" })
        // The failed extraction must leave the empty script unchanged.
        assertEquals("", editor.binding!!.etScript.text.toString())
    }
}
