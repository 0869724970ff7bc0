package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.get点击分享
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.manager.wx.WXShareCallback
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bridges AigcMediaItf callbacks to Compose state, the navigator and per-click action objects.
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

    override fun onDownload() {
        // Toggles instead of setting, so two calls restore the original visibility.
        panelVisible.value = !panelVisible.value
    }

    override fun showLoading(show: Boolean) {
        loadingState.value = show
    }

    override fun onShareToWxClick(mediaUrl: String, mediaType: String) {
        scope.launch {
            // The third argument is the only difference from onShareToPyqClick: 0 here, 1 there.
            WXShareManager.instance.shareAppTaskMiniProgram(
                mediaUrl,
                mediaType,
                0,
                object : WXShareCallback {
                    override fun onSuccess() {
                        get点击分享().let {
                            it.copy(
                                来源 = "微信"
                            )
                        }
                    }

                    // code and message are not used; the user only sees a generic toast.
                    override fun onError(code: Int, message: String) {
                        toast("分享失败")
                    }
                })
        }
    }

    override fun onShareToPyqClick(mediaUrl: String, mediaType: String) {
        scope.launch {
            WXShareManager.instance.shareAppTaskMiniProgram(
                mediaUrl,
                mediaType,
                1,
                object : WXShareCallback {
                    override fun onSuccess() {
                        get点击分享().let {
                            it.copy(
                                来源 = "微信"
                            )
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        toast("分享失败")
                    }
                })
        }
    }

    override fun onDownloadClick(taskId: Long, mediaUrl: String, mediaType: String) {
        // The download action is built fresh for each click and runs only if checkLoginAndDo
        // invokes the block.
        checkLoginAndDo(activity) {
            AigcMediaDownloadAction(
                activity,
                scope,
                context,
                mediaUrl,
                mediaType,
                fractionState,
                actionState,
                mediaRp,
                media,
                taskId,
                jobState,
                creativeMediaDownload
            ).invoke()
        }
    }

    override fun onPlayUrl(url: String) {
        checkLoginAndDo(activity) {
            AigcMediaClickAction(
                mediaRp,
                scope,
                inputRp,
                url,
                navigator,
                media
            ).invoke()
        }
    }

    override fun onEditTitle(title: String, taskId: String) {
        // taskId stays a String here, unlike the Long taken by onDownloadClick.
        checkLoginAndDo(activity) {
            AigcMediaCustomPersonClick(
                taskId,
                title,
                mediaRp,
                pagerState,
                navigator,
                scope,
                activity,
            ).invoke()
        }
    }

    override fun onBackClick() {
        navigator.navigateBack()
    }
}
