/*
 * Chooses how a video download starts and hands off to the progress screen. When the video's
 * creation time falls inside the compliance display window, the AI label is always removed:
 * silently once the stored flag is set, otherwise after a tips dialog. Outside the window, a
 * dialog lets the user download with or without removing the label. Every forward path goes
 * through navigateToDownloadProgress, and all of them share one remembered hasNavigated flag per
 * check, so only the first call navigates.
 */
package com.selretix.chanjing.ui.navigation.mine.video.download

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.mmkv.MMKVDataStore
import com.selretix.chanjing.nav.MineVideoDownloadCheck
import com.selretix.chanjing.nav.MineVideoDownloadProgressCheck

@Composable
fun MineVideoDownloadChoiceScreen(check: MineVideoDownloadCheck) {
    val navController = localNavController.current
    // Keyed on check, so a new download request starts with a fresh flag, while recompositions
    // keep the same one.
    val hasNavigated = remember(check) { mutableStateOf(false) }
    val isWithinDisplayWindow = ComplianceLabelUtil.isWithinDisplayWindow(check.createTimeMillis)

    if (isWithinDisplayWindow) {
        if (MMKVDataStore.mComplianceSpecialTipsDialogFlag) {
            // Runs once per check and skips any dialog; label removal is fixed to true on this
            // path.
            LaunchedEffect(check) { navigateToDownloadProgress(navController, check, hasNavigated, removeAiLabel = true) }
        } else {
            // Closing goes back and acknowledging downloads with the AI label removed; either way a
            // ticked "不再提示" is stored, so the dialog is skipped from then on.
            MineVideoFixedWatermarkTipsDialog(
                { dontRemind ->
                    if (dontRemind) MMKVDataStore.mComplianceSpecialTipsDialogFlag = true
                    navController.goBack()
                },
                { dontRemind ->
                    if (dontRemind) MMKVDataStore.mComplianceSpecialTipsDialogFlag = true
                    navigateToDownloadProgress(navController, check, hasNavigated, removeAiLabel = true)
                },
            )
        }
    } else {
        // Only this branch offers a download that keeps the AI label.
        MineVideoDownloadAskDialog(
            onClose = { navController.goBack() },
            onRemoveAndDownload = {
                navigateToDownloadProgress(navController, check, hasNavigated, removeAiLabel = true)
            },
            onDownloadOnly = {
                navigateToDownloadProgress(navController, check, hasNavigated, removeAiLabel = false)
            },
        )
    }
}

/**
 * 跳转到进度页；[hasNavigated] 保证只跳转一次。
 */
fun navigateToDownloadProgress(
    navController: Navigator,
    check: MineVideoDownloadCheck,
    hasNavigated: MutableState<Boolean>,
    removeAiLabel: Boolean,
) {
    // The flag is set before navigating, so a second call for the same check, such as a repeated
    // tap, returns here and nothing is pushed twice.
    if (hasNavigated.value) return
    hasNavigated.value = true
    navController.navigate(
        MineVideoDownloadProgressCheck(
            projectId = check.projectId,
            projectName = check.projectName,
            videoPath = check.videoPath,
            templateId = check.templateId,
            createTimeMillis = check.createTimeMillis,
            userId = check.userId,
            epId = check.epId,
            videoSource = check.videoSource,
            removeAiLabel = removeAiLabel
        ),
    ) {
        // The choice dialog leaves the stack as the progress page opens.
        popUpTo(check) { inclusive = true }
    }
}
