package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWatermarkChoice
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bridges AigcMediaItf callbacks to Compose state, the navigator and the download, delete and share helpers.
 * Every coroutine started here runs in the supplied scope and ends when it is cancelled.
 */
class AigcMediaScreenItf(
    private val navigator: Navigator,
    private val panelVisible: MutableState<Boolean>,
    private val activity: FragmentActivity,
    private val mediaRp: AigcMediaRp,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val fractionState: MutableFloatState,
    private val actionState: MutableState<Boolean>,
    private val media: AigcMedia,
    private val jobState: MutableState<Job?>,
    private val creativeMediaDownload: CreativeMediaDownload,
    private val inputRp: AigcInputRp
) : AigcMediaItf {
    companion object {
        /** Runs [block] directly, or first checks in the background that the task is still accessible. */
        @JvmStatic
        fun runIfTaskAccessible(rp: AigcMediaRp, scope: CoroutineScope, media: AigcMedia, block: () -> Unit) {
            if (!rp.taskCheckRequired) {
                block()
                return
            }
            scope.launch {
                if (rp.isTaskAccessible(media)) {
                    block()
                }
            }
        }
    }

    override fun onSwitchControlShow() {
        // Toggles instead of setting, so two calls restore the original visibility.
        panelVisible.value = !panelVisible.value
    }

    override fun showLoading(show: Boolean) {
        loadingState.value = show
    }

    override fun onShare() = showLoading(true)

    override fun onDismissShare() = showLoading(false)

    override fun onShareToWxClick(mediaUrl: String, mediaType: String) {
        scope.launch { shareToWxClick(mediaUrl, mediaType) }
    }

    override fun onShareToPyqClick(mediaUrl: String, mediaType: String) {
        scope.launch { shareToPyqClick(mediaUrl, mediaType) }
    }

    /**
     * Inside the label window the special-tips dialog asks first (the work keeps its embedded label); otherwise
     * the ask-remove dialog chooses between the original and the labelled file. AI creative works are saved by
     * [CreativeMediaDownload] with that choice, shared ones as they are or through the AI-label download.
     */
    override fun onDownload(mediaUrl: String, page: Int, mediaType: String, createdAt: Long) {
        activity.checkLoginAndDo {
            runIfTaskAccessible(mediaRp, scope, media) {
                val save = { keepOriginal: Boolean, choice: CreativeWatermarkChoice ->
                    runIfTaskAccessible(mediaRp, scope, media) {
                        when {
                            mediaRp.hasWatermarkChoice -> {
                                // A new tap cancels the earlier download, so downloads do not stack.
                                jobState.value?.cancel()
                                actionState.value = true
                                fractionState.floatValue = 0f
                                jobState.value = scope.launch {
                                    downloadCreative(creativeMediaDownload, mediaUrl, mediaType, choice, media, jobState, actionState)
                                }
                            }
                            keepOriginal -> scope.launch {
                                downloadMediaInBackground(context, mediaUrl, mediaType, fractionState, actionState)
                            }
                            else -> ComplianceLabelUtil.downloadAiWaterMaskMedia(activity, mediaUrl, mediaType)
                        }
                    }
                }
                if (ComplianceLabelUtil.isWithinDisplayWindow(createdAt * 1000L)) {
                    ComplianceLabelUtil.showSpecialTipsDialog(activity) { ok -> if (ok) save(true, CreativeWatermarkChoice.EMBEDDED_LABEL) }
                } else {
                    ComplianceLabelUtil.showAskRemoveDialog(mediaType, activity) { keep ->
                        save(keep, if (keep) CreativeWatermarkChoice.ORIGINAL else CreativeWatermarkChoice.ADD_LABEL)
                    }
                }
            }
        }
    }

    override fun onViewInfo(mediaUrl: String, mediaType: String, createdAt: Long) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(createdAt * 1000L))
        toast("${if (mediaType == "video") "视频" else "图片"}作品 · 生成于 $time")
    }

    /** AI creative works are deleted through their repository; shared ones through [AigcInputRp.deleteTask]. Both go back when done. */
    override fun onDelete(media: AigcMedia) {
        activity.checkLoginAndDo {
            if (mediaRp.aiCreative) {
                scope.launch { confirmDeleteTask(mediaRp, navigator, media) }
            } else {
                inputRp.deleteTask(media.taskId) { navigator.navigateBack() }
            }
        }
    }

    override fun onCustomDigitalHuman(mediaType: String, mediaUrl: String) {
        activity.checkLoginAndDo {
            AigcMediaCustomPersonClick(mediaType, mediaUrl, mediaRp, pagerState, navigator, scope, activity).invoke()
        }
    }

    override fun onClose() = onBackClick()

    override fun onBackClick() {
        navigator.navigateBack()
    }
}
