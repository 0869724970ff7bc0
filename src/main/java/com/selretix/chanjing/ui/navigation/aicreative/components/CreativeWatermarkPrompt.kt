package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks how a creative work made at [createdAt] (epoch seconds) is saved, the way the other download
 * screens do. A work made inside the compliance display window already carries its label: the
 * special tips show (skipped once the user asked not to see them again) and it is saved as it is.
 * Any other work: the ask dialog picks between saving without the label and adding it. A dialog
 * closed without a choice leaves this waiting until the caller is cancelled.
 */
suspend fun chooseWatermark(createdAt: Long, activity: FragmentActivity): CreativeWatermarkChoice =
    withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            if (ComplianceLabelUtil.isWithinDisplayWindow(createdAt * 1000L)) {
                ComplianceLabelUtil.showSpecialTipsDialog(activity) {
                    if (continuation.isActive) continuation.resume(CreativeWatermarkChoice.EMBEDDED_LABEL)
                }
            } else {
                ComplianceLabelUtil.showAskRemoveDialog("download", activity) { removeLabel ->
                    if (continuation.isActive) {
                        continuation.resume(
                            if (removeLabel) CreativeWatermarkChoice.ORIGINAL else CreativeWatermarkChoice.ADD_LABEL
                        )
                    }
                }
            }
        }
    }
