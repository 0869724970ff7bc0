/*
 * Runs the first-open check on Dispatchers.Default, so the project lookup and flag collection run
 * off the caller's dispatcher; the call suspends until that check returns.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FirstOpenWorker(
    private val videoProject: VideoDraftProject,
    private val isFirstOpen: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            FirstOpenCheck(videoProject, isFirstOpen).invoke()
        }
    }
}
