/*
 * Dismiss callback for a compliance label: each call sets the shared visible state to false and
 * then records a watermark log carrying the label.
 */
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
        // All three selector branches run the same steps, so the selector value does not change
        // behaviour and any Int is accepted.
        when (selector) {
            0 -> {
                visibleState.value = false
                // The media type match is exact and case-sensitive, so "Image" or "video" both log
                // code 3.
                ComplianceLabelUtil.recordWatermarkLog(if (mediaType == "image") 1 else 3, label)
            }

            1 -> {
                visibleState.value = false
                ComplianceLabelUtil.recordWatermarkLog(if (mediaType == "image") 1 else 3, label)
            }

            else -> {
                visibleState.value = false
                ComplianceLabelUtil.recordWatermarkLog(if (mediaType == "image") 1 else 3, label)
            }
        }
    }
}
