/*
 * Launches the editor's flow observers as concurrent child coroutines of the given scope, so
 * cancelling that scope stops them together.
 */
package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeEditorEvents(activity: VideoEditorActivity) = with(activity) {
    launch { observeVideoSize() }
    launch { observeScriptEditing() }
    launch { observeSynchronousSubtitle() }
    launch { observeDigitalHuman() }
    launch { observeResolutionProportion() }
    launch { observeCostCount() }
    launch { observeStartEditor() }
    // This observer is registered with the activity as lifecycle owner instead of being launched,
    // so it is not cancelled with the scope.
    viewModel.navigationEvent.observe(this) { handleNavigationEvent(it) }
    launch { observeFinishEditor() }
    launch { observeCurScript() }
    launch { observeSubtitle() }
    launch { observeSpeedRate() }
    launch { observeSpeedRateSwitch() }
    launch { observeBackgroundMusic() }
}
