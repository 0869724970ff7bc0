package unnamed

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Hides the flag and then logs through recordWatermarkLog. The code is 1 for "image" and 3 for any
 * other media type.
 */
class ComplianceDismissAction(
    @JvmField val label: String,
    @JvmField val mediaType: String,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val selector: Int
) : Function0<Unit> {
    override fun invoke() {
        val state = visibleState
        val mediaType = mediaType
        val labelType = label
        when (selector) {
            0 -> {
                state.value = false
                ComplianceLabelUtil.recordWatermarkLog(if (mediaType == "image") 1 else 3, labelType)
            }

            1 -> {
                state.value = false
                ComplianceLabelUtil.recordWatermarkLog(if (mediaType == "image") 1 else 3, labelType)
            }

            else -> {
                state.value = false
                ComplianceLabelUtil.recordWatermarkLog(if (mediaType == "image") 1 else 3, labelType)
            }
        }
    }
}
