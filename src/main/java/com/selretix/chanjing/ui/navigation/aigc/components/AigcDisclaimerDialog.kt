/*
 * Shows the warning dialog for a disclaimer check and reports acceptance back through the result
 * event bus. Only onSubmit sends AigcDisclaimerConfirmed, keyed by check.resultKey so the screen
 * listening on that key receives it. onReset and the trailing lambda only pop this entry and send
 * nothing, so a dismissal reaches the listener as no result at all.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.result.LocalResultEventBus
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.AigcDisclaimerConfirmed
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf

@Composable
fun AigcDisclaimerDialog(
    check: AigcDisclaimerCheck
) {
    val navigator = localNavController.current
    val resultEventBus = LocalResultEventBus.current
    AiWarnDialog(
        itf = object : AigcInputItf {
            override fun onSubmit() {
                resultEventBus.sendResult<AigcDisclaimerConfirmed>(check.resultKey, AigcDisclaimerConfirmed)
                navigator.goBack()
            }

            override fun onReset() {
                navigator.goBack()
            }
        },
        isShowing = true,
    ) {
        navigator.goBack()
    }
}
