/*
 * Requests a share code and hands each emitted state to a ShareCodeCollector, which shares the
 * code and waits for the authorized video.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.HistoryVideo
import kotlin.jvm.internal.Ref

class ObtainShareCodeBlock(
    private val viewModel: DhAuthorizationViewModel,
    private val onTimeout: ((String) -> Unit)?,
    private val onAuthVideoCallBack: ((HistoryVideo) -> Unit)?,
) {

    suspend fun execute() {
        val ref = Ref.ObjectRef<String?>()
        // Starts empty, so an error before any code arrives gives onTimeout an empty string.
        ref.element = ""
        viewModel.repository.obtainShareCode().collect(
            ShareCodeCollector(
                ref,
                onTimeout,
                viewModel,
                onAuthVideoCallBack
            )
        )
    }
}
