/*
 * Passes each custom digital person item to the preloader; collectLatest cancels an unfinished
 * preload once a newer item arrives.
 */
package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeCustomDigitalPersonItem(activity: VideoEditorActivity) {
    activity.viewModel.mCustomDigitalPersonItem.collectLatest(CustomDigitalPersonPreloader(activity, this)::preload)
}
