/*
 * Hosts the style step of the custom-person flow. It collects the view model's flows into Compose
 * state and passes page callbacks on to the view model. Over the page it draws a retry button, a
 * touch-blocking loading overlay and an exit confirmation. Every back path goes through
 * handleBack: presses are ignored while generating or checking a photo, a live generation task
 * opens the confirmation, and otherwise the attempt is reset and the screen navigates up. Pausing
 * stops polling and any photo check in progress, and leaving the composition also resets the
 * attempt.
 */
@file:JvmName("ImageCustomPersonFlowScreenKt")

package com.selretix.chanjing.ui.navigation.imagecustomperson.screen

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.形象风格选择页点击下一步
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.components.ConfirmDialog
import com.selretix.chanjing.ui.common.components.LoadingDialog
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.components.CreationCostEffect
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePage
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.layout.RowScope

/**
 * The view model is resolved from Koin with flow as its construction parameter, unless one is
 * passed in.
 */
@Composable
fun ImageCustomPersonFlowScreen(
    flow: ImageCustomPersonFlow,
    rp: ImageCustomPersonRp = koinViewModel(parameters = { parametersOf(flow) }),
) {
    val activity = LocalActivity.current as FragmentActivity
    val pendingSource = rp.pendingSource.collectAsStateWithLifecycle()

    CreationCostEffect(rp.costGate, buildReportData("照片数字人"))
    val navigator = localNavController.current
    val requestImg by rp.requestImg.collectAsStateWithLifecycle()
    val tplId by rp.tplId.collectAsStateWithLifecycle()
    val generatedImg by rp.generatedImg.collectAsStateWithLifecycle()
    val tplPrice by rp.tplPrice.collectAsStateWithLifecycle()
    // Kept as State rather than delegated, so handleBack and the dialog read the task id current
    // at call time instead of one captured at composition.
    val generationTaskId = rp.generationTaskId.collectAsStateWithLifecycle()
    val items = rp.tplList.collectAsLazyPagingItems()
    // Task id that a back press asked to confirm; null means no exit dialog is showing.
    val pendingDialogTaskId = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }

    val pickImage =
        rememberMediaPickAction(
            MediaPickKind.Image,
            { picked -> rp.onSourcePicked(picked) },
        )
    FaceAuthorizationEffect(
        rp.authorizationGate,
        pickImage,
        rp::onSourceAuthorizationCompleted,
    )
    // Leaving the composition resets the attempt, the same call handleBack makes before navigating
    // up.
    DisposableEffect(rp) {
        onDispose { rp.restoreAfterAttempt(null) }
    }
    // Runs on pause as well as on disposal: marks the view model not resumed, then cancels and
    // clears the polling job and ticket so no handle to a stopped job is kept.
    LifecycleResumeEffect(rp) {
        onPauseOrDispose {
            rp.resumed = false
            rp.pollingJob?.cancel()
            rp.pollingJob = null
            rp.pollingTicket = null
            rp.sourceCheck.imageCheckSession?.pause()
            // 页面离开时中断进行中的照片校验
            if (rp.sourceCheckJob?.isActive == true) {
                rp.sourceCheckJob?.cancel()
                rp.sourceCheckJob = null
                val checkedSource = rp.requestImgState.value.getStateData()
                rp.requestImgState.value =
                    if (checkedSource != null) {
                        UiState.Success(checkedSource)
                    } else {
                        UiState.Error(message = "照片校验已暂停，请手动继续")
                    }
            }
        }
    }

    BackHandler {
        handleBack(rp, navigator, generationTaskId, pendingDialogTaskId)
    }

    Box(Modifier.fillMaxSize()) {
        ImageCustomPersonStylePage(
            originUrl = requestImg,
            avatarUrl = generatedImg,
            selectedTemplateId = tplId,
            previewPriceState = tplPrice,
            pagingItems = items,
            itf = object : ImageCustomPersonStyleItf {
                override fun onBackClick() = handleBack(rp, navigator, generationTaskId, pendingDialogTaskId)

                // The corner button switches the origin photo: a new one is picked.
                override fun onSwitchOriginPreview() {
                    pickImage()
                }

                // "原图" chooses no template, so the origin photo is shown.
                override fun onSelectOrigin() = chooseTemplate(null)

                override fun onSelectTemplate(item: AigcTpl) = chooseTemplate(item.id)

                private fun chooseTemplate(tplId: String?) {
                    // Blank ids fail with IllegalArgumentException, e.g. "" or " "; null stands
                    // for the origin photo.
                    require(tplId == null || tplId.isNotBlank()) { "tplId must be null or non-blank" }
                    // Re-selecting the same template, or switching during a submit, does not
                    // cancel jobs or reset the generated result; the price of the new template
                    // shows Idle until it is known.
                    rp.selectTemplate(tplId)
                }

                override fun onNextClick() {
                    // With no template selected, the report carries an empty template id.
                    reportEvent(形象风格选择页点击下一步.copy(templateId = tplId ?: ""))
                    // Navigation only happens inside the callback, once the view model supplies
                    // the image and gender; returnToOral is carried over from flow.
                    rp.prepareConfig { image, gender ->
                        navigator.navigateTo(ImageCustomPersonConfig(image, gender, returnToOral = flow.returnToOral))
                    }
                }

                override fun onRetryPrice() {
                    rp.refresh()
                }

                override fun onOpenCreatePreviewConfirm() {
                    // Nothing happens without a selected template; the id is copied first so the
                    // generation prepares the template chosen at tap time.
                    val currentTplId = tplId ?: return
                    rp.startGeneration { rp.prepareGeneration(currentTplId) }
                }

                override fun onRegenerateClick() {
                    val currentTplId = tplId ?: return
                    rp.startGeneration { rp.prepareGeneration(currentTplId) }
                }
            },
        )

        // The retry for the last photo is hidden while a check runs, when the overlay covers the
        // page anyway.
        if (pendingSource.value != null && requestImg !is UiState.Loading) {
            TextButton(
                onClick = rp::retrySource,
                modifier = Modifier.align(Alignment.TopCenter),
            ) {
                Text("继续重试上次照片")
            }
        }

        if (requestImg is UiState.Loading) {
            // A clickable with no indication and an empty handler swallows touches, so the page
            // beneath can't be used during the check.
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
            ) {
                LoadingDialog("图片校验中...") // 使用通用加载组件
            }
        }

        // 使用通用确认弹窗组件
        if (pendingDialogTaskId.value != null && pendingDialogTaskId.value == generationTaskId.value) {
            // Shown only while the recorded id still equals the live task id, so if the task id
            // changes or clears, the dialog disappears without pendingDialogTaskId being reset.
            // The first callback resets the attempt, navigates up and clears the id; the other two
            // only clear it.
            ConfirmDialog(
                "形象生成中，您确定退出吗？",
                "退出后，您可以在「历史创作」中找到。",
                "确认",
                "取消",
                { rp.restoreAfterAttempt(null); navigator.navigateUp(); pendingDialogTaskId.value = null },
                { pendingDialogTaskId.value = null },
                { pendingDialogTaskId.value = null },
            )
        }
    }
}

/**
 * Busy states win first, then a live task asks for confirmation, and only then does the screen
 * reset and leave. E.g. not generating, photo not loading and task id "t1": "t1" is recorded and
 * the function returns without navigating.
 */
fun handleBack(
    rp: ImageCustomPersonRp,
    navigator: Navigator,
    generationTaskId: State<String?>,
    pendingDialogTaskId: MutableState<String?>,
) {
    if (rp.generating.value || rp.requestImg.value is UiState.Loading) {
        return
    }
    // Blank ids count as no task, so "" or " " leads straight to navigating up.
    val taskId = generationTaskId.value?.takeIf { it.isNotBlank() }
    if (taskId != null) {
        pendingDialogTaskId.value = taskId
        return
    }
    rp.restoreAfterAttempt(null)
    navigator.navigateUp()
}

/**
 * Builds commercial report data from a fixed entry pair and the given top-level rights name.
 */
fun buildReportData(rightsName: String): CommercializationReportData =
    CommercializationReportData(
        "入口" to "定制数字人",
        "一级权益" to rightsName,
    )

@Composable
fun RowScope.ContinueVerifiedPhotoText() {
    Text(text = "继续校验已选照片")
}
