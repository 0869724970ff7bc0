package com.selretix.chanjing.ui.activity

import com.selretix.chanjing.goOnline
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptResultActivity
import com.selretix.chanjing.ui.script.ScriptSource
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 40: AI script writing, opened as the script editor opens it, down to the result screen. */
@RunWith(RobolectricTestRunner::class)
class SmartScriptTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun signIn(mobile: String) = runBlocking {
        UserManager.updateUser { UserInfoData(token = StubServer.login(mobile)) }
    }

    private fun <T> until(what: () -> T?): T? {
        repeat(150) {
            // The loading screen polls on the main looper's clock (every 2 s): time moves on with the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun aTopicBecomesScriptsOnTheResultScreen() {
        signIn("13800000401")
        val params = ScriptParams(source = ScriptSource.SCRIPT_EDITOR, entryType = ScriptEntryType.SMART_SCRIPT, fromEditorScript = true)
        val intent = SmartScriptActivity.createIntentWithDefaultArgument(ApplicationProvider.getApplicationContext(), params)
        val host = Robolectric.buildActivity(SmartScriptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val prepare = FragmentSmartScriptPrepareBinding.bind(host.prepareFragment.requireView())
        prepare.etScriptDirection.setText("春季护肤")
        prepare.btnGenerate.performClick()

        val result = until { shadowOf(host).nextStartedActivity }
        assertEquals(ScriptResultActivity::class.java.name, result?.component?.className)
        assertEquals("春季护肤", result!!.getStringExtra("extra_topic"))

        // The result screen lists the server's scripts; "使用" hands the first back to the script editor.
        val screen = Robolectric.buildActivity(ScriptResultActivity::class.java, result).setup().get()
        val use = until { screen.findViewById<TextView>(R.id.btn_create_video) }!!
        assertEquals("使用", use.text.toString())
        use.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("关于春季护肤：先抛出问题，再给出三点建议，最后引导关注。",
            shadowOf(screen).resultIntent.getStringExtra("extra_script_content"))
    }
}
