package com.selretix.chanjing.ui.guide

import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** AI script writing opened from the script editor; with a [topic], that is asked for (its cost check then runs). */
fun smartScript(topic: String? = null): SmartScriptActivity {
    val params = ScriptParams(source = ScriptSource.SCRIPT_EDITOR, entryType = ScriptEntryType.SMART_SCRIPT, fromEditorScript = true)
    val intent = SmartScriptActivity.createIntentWithDefaultArgument(ApplicationProvider.getApplicationContext(), params)
    val host = Robolectric.buildActivity(SmartScriptActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    if (topic == null) return host
    val prepare = FragmentSmartScriptPrepareBinding.bind(host.prepareFragment.requireView())
    prepare.etScriptDirection.setText(topic)
    prepare.btnGenerate.performClick()
    return host
}

/** Like waitFor, with the main looper's clock moving on (the screen's checks post delayed work). */
fun <T> whileTimePasses(get: () -> T?): T? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        get()?.let { return it }
        Thread.sleep(100)
    }
    return null
}
