/*
 * Extension on HomeFragmentNew that opens SmartScriptActivity for a topic, marking the launch with
 * the HOME source and the SMART_SCRIPT entry type. requireContext throws if the fragment is not
 * attached.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource

internal fun HomeFragmentNew.startSmartScript(topic: String) {
    val scriptParams = ScriptParams(
        ScriptSource.HOME,
        ScriptEntryType.SMART_SCRIPT,
        topic
    )
    startActivity(SmartScriptActivity.createIntentWithDefaultArgument(requireContext(), scriptParams))
}
