/*
 * Samples a text color from the background layer and starts sticker editing with it. This happens
 * only if the live presentation still matches the snapshot the color was taken from. The check
 * runs after sampling, so a change made while sampling is caught. Failures other than cancellation
 * become reported errors, and choosingTextColor is reset on every exit.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.selretix.chanjing.ui.navigation.oralcreation.components.initialOralTextColor
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import java.util.concurrent.CancellationException

/** 从背景图层识别文字颜色；画布未变化且仍处于封装步骤时交给 VM，结束后退出取色状态。 */
suspend fun updateCanvasTextColor(
    backgroundLayer: GraphicsLayer,
    state: OralCreationViewState,
    rp: OralCreationRp,
    currentPresentation: State<OralPresentation?>,
    choosingTextColor: MutableState<Boolean>,
) {
    try {
        // A null canvas throws here and is reported with requireNotNull's own message rather than
        // the fallback text.
        val canvas = requireNotNull(state.canvas)
        val hexColor = initialOralTextColor(backgroundLayer, canvas)
        // Example: if the snapshot revision is 3 and the live revision is 4, or the live step is
        // no longer PACKAGING, this throws and the sampled color is discarded.
        if (currentPresentation.value?.revision != state.presentation?.revision ||
            currentPresentation.value?.step != OralStep.PACKAGING
        ) {
            error("画布已变化，请重新添加文字")
        }
        rp.beginStickers(textColor = hexColor)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        rp.reportError(error.message ?: "无法识别背景颜色，请重试")
    } finally {
        // This runs on success, error and cancellation alike, so the color-picking mode is always
        // exited.
        choosingTextColor.value = false
    }
}
