package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.goOnline
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.dialog.ExtractTextDialog
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 38: the script editor, opened as the video editor opens it (the scene's text in extra_script_content). */
@RunWith(RobolectricTestRunner::class)
class ScriptEditorTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun signIn(mobile: String) = runBlocking {
        UserManager.updateUser { UserInfoData(token = StubServer.login(mobile)) }
    }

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
    fun aiRewriteReplacesTheScriptAndDoneHandsItBack() {
        signIn("13800000381")
        val editor = open("第一句。第二句！")
        val script = editor.binding!!.etScript
        assertEquals("8/4200", editor.binding!!.tvCharCount.text.toString())

        editor.binding!!.btnAIRewrite.performClick()
        assertTrue(until { script.text.toString() == "第二句！第一句。" })
        assertEquals("AI改写成功", ShadowToast.getTextOfLatestToast())

        editor.binding!!.btnDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("第二句！第一句。", shadowOf(editor).resultIntent.getStringExtra("extra_script_content"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun textFromALinkTheServerCannotReadKeepsTheScript() {
        signIn("13800000382")
        val editor = open("")
        editor.binding!!.btnExtractText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag("ExtractTextDialog") as ExtractTextDialog
        val link = dialog.binding!!.editTextVideoLink

        link.setText("https://example.org/v/1")
        dialog.binding!!.buttonExtractText.performClick()
        assertEquals("请输入抖音视频链接", ShadowToast.getTextOfLatestToast())

        link.setText("https://v.douyin.com/abc123/")
        dialog.binding!!.buttonExtractText.performClick()
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "链接无法解析，请确认链接有效" })
        assertEquals("", editor.binding!!.etScript.text.toString())
    }
}
