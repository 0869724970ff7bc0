/*
 * Resets loading-dialog state when a dialog is dismissed, choosing what to reset by the `kind`
 * given at construction. Kind 0 runs the `CaptchaDialog` `onDismiss` callback, and kind 4 hands
 * the dismissal to `PreviewEditVideoActivity.resetProgressOnDismiss`. Kinds 1–3 take a
 * `LoadingEditVideoRp` from one of three fragment types. Any other kind uses `target` as the rp
 * itself. Those four cases run the same reset and report one of two close events.
 */
package unnamed

import android.content.DialogInterface
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ext.导出中弹窗曝光点击关闭
import com.selretix.chanjing.ext.资源加载中弹窗点击关闭
import com.selretix.chanjing.ui.dialog.CaptchaDialog
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import com.selretix.chanjing.ui.fragment.compose.MineComposeFragmentSimple

/**
 * `target` must be the type that `kind` selects; a mismatch throws `ClassCastException` only when
 * the dialog is dismissed, not at construction.
 */
class LoadingDismissListener(private val target: Any, private val kind: Int) :
    DialogInterface.OnDismissListener {
    /**
     * Only kind 4 uses `di`; every other branch ignores it.
     */
    override fun onDismiss(di: DialogInterface?) {
        when (kind) {
            0 -> (target as CaptchaDialog).onDismiss.invoke()
            1 -> (target as HomeComposeFragmentSimple).let { fragment ->
                val wasLoading = fragment.getLoadingEditVideoRp().loadingTxt.value == "视频加载中"
                fragment.getLoadingEditVideoRp().doing.value = false
                fragment.getLoadingEditVideoRp().isDeleteWaterMark.value = false
                // The progress is written twice, first 0 and then 1, so it is left at 1; an
                // observer that collects every write sees both values.
                fragment.getLoadingEditVideoRp().loadingProgress.value = 0
                fragment.getLoadingEditVideoRp().task.value = null
                fragment.getLoadingEditVideoRp().loadingTxt.value = "视频加载中"
                fragment.getLoadingEditVideoRp().loadingSubTxt.value = "首次进入需加载，请耐心等待"
                fragment.getLoadingEditVideoRp().loadingProgress.value = 1
                // For example, if `loadingTxt` held any other text before the dismiss,
                // `wasLoading` is false and `导出中弹窗曝光点击关闭` is reported instead.
                if (wasLoading) {
                    reportEvent(资源加载中弹窗点击关闭)
                } else {
                    reportEvent(导出中弹窗曝光点击关闭)
                }
            }

            // This is the same reset and reporting as kind 1, applied to `HomeFragmentNew`.
            2 -> (target as HomeFragmentNew).let { fragment ->
                val wasLoading = fragment.getLoadingEditVideoRp().loadingTxt.value == "视频加载中"
                fragment.getLoadingEditVideoRp().doing.value = false
                fragment.getLoadingEditVideoRp().isDeleteWaterMark.value = false
                fragment.getLoadingEditVideoRp().loadingProgress.value = 0
                fragment.getLoadingEditVideoRp().task.value = null
                fragment.getLoadingEditVideoRp().loadingTxt.value = "视频加载中"
                fragment.getLoadingEditVideoRp().loadingSubTxt.value = "首次进入需加载，请耐心等待"
                fragment.getLoadingEditVideoRp().loadingProgress.value = 1
                if (wasLoading) {
                    reportEvent(资源加载中弹窗点击关闭)
                } else {
                    reportEvent(导出中弹窗曝光点击关闭)
                }
            }

            // This is the same reset and reporting as kind 1, applied to
            // `MineComposeFragmentSimple`.
            3 -> (target as MineComposeFragmentSimple).let { fragment ->
                val wasLoading = fragment.getLoadingEditVideoRp().loadingTxt.value == "视频加载中"
                fragment.getLoadingEditVideoRp().doing.value = false
                fragment.getLoadingEditVideoRp().isDeleteWaterMark.value = false
                fragment.getLoadingEditVideoRp().loadingProgress.value = 0
                fragment.getLoadingEditVideoRp().task.value = null
                fragment.getLoadingEditVideoRp().loadingTxt.value = "视频加载中"
                fragment.getLoadingEditVideoRp().loadingSubTxt.value = "首次进入需加载，请耐心等待"
                fragment.getLoadingEditVideoRp().loadingProgress.value = 1
                if (wasLoading) {
                    reportEvent(资源加载中弹窗点击关闭)
                } else {
                    reportEvent(导出中弹窗曝光点击关闭)
                }
            }

            // The activity and the dismissed dialog are passed on unchanged; no reset happens
            // here.
            4 -> PreviewEditVideoActivity.resetProgressOnDismiss(
                target as PreviewEditVideoActivity,
                di
            )

            else -> (target as LoadingEditVideoRp).let { rp ->
                val wasLoading = rp.loadingTxt.value == "视频加载中"
                // Any kind outside 0–4, including a negative one, lands here and treats `target`
                // as the `LoadingEditVideoRp` directly.
                rp.doing.value = false
                rp.isDeleteWaterMark.value = false
                rp.loadingProgress.value = 0
                rp.task.value = null
                rp.loadingTxt.value = "视频加载中"
                rp.loadingSubTxt.value = "首次进入需加载，请耐心等待"
                rp.loadingProgress.value = 1
                if (wasLoading) {
                    reportEvent(资源加载中弹窗点击关闭)
                } else {
                    reportEvent(导出中弹窗曝光点击关闭)
                }
            }
        }
    }
}
