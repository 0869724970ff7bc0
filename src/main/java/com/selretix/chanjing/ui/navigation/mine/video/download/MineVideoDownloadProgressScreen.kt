/*
 * Runs one project video download, shows its progress, then returns to the previous screen. The
 * downloader comes from the Koin scope. A LaunchedEffect keyed on check builds the request and
 * awaits the result, while progress updates flow into an int state that the dialog reads. Each
 * outcome is reported to analytics as success, failed or cancel, and success or failure is toasted
 * before going back.
 */
package com.selretix.chanjing.ui.navigation.mine.video.download

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.domain.download.ProjectVideoDownloadRequest
import com.selretix.chanjing.domain.download.ProjectVideoDownloadResult
import com.selretix.chanjing.domain.download.ProjectVideoDownloader
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.MineVideoDownloadProgressCheck
import com.selretix.chanjing.ui.common.components.ProgressLoadingDialog
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import org.koin.compose.currentKoinScope

/**
 * 视频下载进度页。下载逻辑委托给 [ProjectVideoDownloader]。
 *
 * @param check 视频下载信息VO
 */
@Composable
fun MineVideoDownloadProgressScreen(check: MineVideoDownloadProgressCheck) {
    val navController = localNavController.current
    val scope = currentKoinScope()
    val downloader = remember(scope) { scope.get<ProjectVideoDownloader>() }
    val loadScope = rememberCoroutineScope()
    // Starts at 0 for each check and is written through DownloadProgressAction on the
    // composition's coroutine scope.
    val progress = remember(check) { mutableIntStateOf(0) }

    LaunchedEffect(check) {
        val oralAnalytics = OralAnalytics("", "work_download")
        val result = try {
            downloader(
                ProjectVideoDownloadRequest(
                    project = VideoProjectPojo(
                        projectId = check.projectId,
                        projectName = check.projectName,
                        videoPath = check.videoPath,
                        templateId = check.templateId,
                        userId = check.userId,
                        epId = check.epId,
                        videoSource = check.videoSource.takeIf { !it.isBlank() },
                    ),
                    removeAiLabel = check.removeAiLabel,
                ),
                // 在组合作用域中更新进度
                onProgress = DownloadProgressAction(loadScope, progress),
            )
        } catch (e: CancellationException) {
            // Leaving the screen cancels this effect mid-download. On the JVM the coroutine
            // cancellation exception is this same type, so the cancel is tracked and then rethrown
            // to let cancellation complete.
            oralAnalytics.trackWorkDownload(check.projectId, "cancel")
            throw e
        }
        oralAnalytics.trackWorkDownload(
            check.projectId,
            if (result == ProjectVideoDownloadResult.Success) "success" else "failed"
        )
        when (result) {
            ProjectVideoDownloadResult.Success ->
                "视频已下载到本地相册".toast()
            is ProjectVideoDownloadResult.Failure ->
                "下载失败:${result.throwable.message}".toast()
        }
        // Reached after either result, so the screen closes once the download ends.
        navController.goBack()
    }

    // Closing the dialog goes back, which removes this screen and triggers the cancel path above.
    ProgressLoadingDialog(progress.intValue, "正在下载中，请稍后", onClose = { navController.goBack() })
}
