package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Composable entry for obtaining an [AigcDisclaimerAction].
 *
 * Creates an action that runs in the composition's own coroutine scope,
 * combined with the [CoroutineExceptionHandler] registered in Koin. Uses
 * `rememberUpdatedState` to always run the latest `saveAgreement`, and resets
 * the action when the screen pauses or is disposed.
 *
 * @param saveAgreement Suspend callback that persists the user's disclaimer
 *   agreement.
 * @return The remembered [AigcDisclaimerAction].
 */
@Composable
fun rememberAigcDisclaimerAction(
    saveAgreement: suspend () -> Boolean,
): AigcDisclaimerAction {

    val scope = rememberCoroutineScope()

    val currentSaveAgreement = rememberUpdatedState(saveAgreement)

    // Keyed on scope only, so a new saveAgreement reaches the action through currentSaveAgreement
    // without recreating it.
    val action = remember(scope) {
        // The child scope shares the composition Job, so its work is cancelled when this leaves
        // composition. Failures go to the Koin handler.
        AigcDisclaimerAction(
            CoroutineScope(
                scope.coroutineContext +
                        KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
            ),
            {
                currentSaveAgreement.value()
            })
    }
    // The effect restarts when the action changes. The action is enabled while resumed; the
    // returned result resets it on pause.
    LifecycleResumeEffect(action) {
        action.enabled = true
        AigcDisclaimerPauseOrDispose(this, action)
    }

    return action
}
