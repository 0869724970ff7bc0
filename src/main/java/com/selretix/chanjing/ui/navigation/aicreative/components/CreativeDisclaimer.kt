package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.runtime.Composable
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf

@Composable
internal fun CreativeDisclaimer(
    submitCallback: () -> Unit,
    resetCallback: () -> Unit,
) {
    // The trailing lambda also calls resetCallback, so that path matches onReset.
    AiWarnDialog(object : AigcInputItf {
        override fun onSubmit() = submitCallback()

        override fun onReset() = resetCallback()
    }) { resetCallback() }
}
