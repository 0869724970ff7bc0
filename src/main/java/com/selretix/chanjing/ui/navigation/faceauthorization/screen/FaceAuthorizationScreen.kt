/*
 * Renders the face authorization flow from the state held by `rp` and sends every user action back
 * to `rp` through method references or lambdas. The screen has two modes. While a recording is
 * active it shows only the full-screen recorder. Otherwise it shows a scaffold with a lazy list
 * containing a status section, a busy/message row, history tabs, the history cards and paging
 * buttons. Two confirmation dialogs are composed after the scaffold, driven by
 * `confirmNewApplication` and `revokeTarget`. The file's helpers render history cards, result
 * cards and preview images, and turn the media requirements into readable text.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.SubcomposeAsyncImage
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationRecorder
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationVideoPreview
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationMediaRequirements
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaceAuthorizationScreen(
    rp: FaceAuthorizationRp,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the whole screen. Every branch below reads this single snapshot, so one frame
    // never mixes two states.
    val state by rp.state.collectAsStateWithLifecycle()
    // The launcher is remembered across recompositions. It delivers a null uri when the user
    // closes the picker, and the `let` forwards only a real selection to `selectVideo`.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        uri ->
        uri?.let(rp::selectVideo)
    }
    // A local copy of `state.consent` lets the compiler treat it as non-null inside the branches
    // that checked it. Both the recorder call and the consent form below rely on this.
    val consent: FaceAuthorizationConsent? = state.consent
    // The recorder replaces the whole screen only when all three conditions hold. If the account
    // is invalid, the scaffold is used instead, and it shows the account-changed card even if
    // `recording` is still true.
    if (state.recording && consent != null && !state.accountInvalid) {
        FaceAuthorizationRecorder(
            consent,
            rp::holdRecordingFile,
            rp::selectRecordedVideo,
            rp::hideRecorder,
        )
        // This return also skips the scaffold and both dialogs, so neither dialog can appear while
        // the recorder is shown.
        return
    }
    BackHandler(enabled = false, onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    TextButton(onClick = onBack) {
                    }
                },
            )
        },
        content = { values ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The 560dp cap keeps the list readable on wide screens, and the enclosing Box's
                // TopCenter alignment centres it horizontally.
                LazyColumn(
                    modifier = Modifier
                        .widthIn(max = 560.dp)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The status section checks its cases in priority order: an invalid account,
                    // then an existing record, then a pending application, then missing consent,
                    // and finally the consent form. Exactly one case renders per frame.
                    item {
                        if (state.accountInvalid) {
                            ResultCard("登录状态已变化", "请关闭页面后重新进入形象授权。")
                        } else {
                            // Reading `state.record` twice needs the `!!` because a property of
                            // another object cannot be smart-cast. `state` is a single snapshot,
                            // so both reads see the same value.
                            if (state.record != null) {
                                val record = state.record!!
                                ResultCard(
                                    title = when {
                                        record.isReady -> "形象授权已通过"
                                        record.isProviderAcceptanceUnknown -> "受理结果待确认"
                                        record.isProcessing -> "正在核验授权"
                                        else -> "授权暂不可用"
                                    },
                                    body = if (record.isReady) "授权已完成，返回后请继续原操作。" else record.message,
                                )
                                // A ready record offers only the finish action. The finish button
                                // is gated by `canFinish` instead of `busy`, so the screen's state
                                // alone decides when leaving is allowed.
                                if (record.isReady) {
                                    if (record.previewRef != null) {
                                        AuthorizationReferenceImage(
                                            record.previewRef!!,
                                            Modifier
                                                .fillMaxWidth()
                                                .height(180.dp),
                                            ContentScale.Fit,
                                        )
                                    }
                                    // The test tag lets UI tests find the finish button.
                                    Button(
                                        onClick = onDone,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .testTag("faceAuthorization.finish"),
                                        enabled = state.canFinish,
                                    ) {
                                    }
                                } else {
                                    // A record that is not ready can be submitted again or
                                    // rechecked. Both buttons are disabled while busy so that two
                                    // requests cannot overlap.
                                    Button(
                                        onClick = rp::submit,
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !state.busy,
                                    ) {
                                    }
                                    // `loadHistory(false)` is the same call as the refresh button
                                    // at the bottom. The `true` argument appears only on the
                                    // load-more button.
                                    OutlinedButton(
                                        onClick = { rp.loadHistory(false) },
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !state.busy,
                                    ) {
                                    }
                                }
                            } else {
                                // When an earlier application has not been confirmed yet, the user
                                // can query it or start a new one. The new-application
                                // confirmation dialog at the end of this function is shown
                                // whenever `state.confirmNewApplication` is true.
                                if (state.pendingApplication) {
                                    ResultCard("原授权申请尚待确认", "原申请已保留，请继续查询，避免重复提交。")
                                    Button(
                                        onClick = rp::queryCurrent,
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !state.busy,
                                    ) {
                                    }
                                    OutlinedButton(
                                        onClick = { rp.newApplication() },
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !state.busy,
                                    ) {
                                    }
                                } else {
                                    // Without consent text the form cannot be built. While busy,
                                    // the card says the requirements are being fetched. Otherwise
                                    // it reports the failure and offers a retry through `rp.load`.
                                    if (consent == null) {
                                        ResultCard(
                                            "完成形象授权",
                                            if (state.busy) "正在获取本人授权要求…" else "暂时无法获取授权说明，请重试。",
                                        )
                                        // The retry button is omitted rather than disabled while
                                        // busy, so only the fetching text is visible during a
                                        // load.
                                        if (!state.busy) {
                                            Button(
                                                onClick = rp::load,
                                                modifier = Modifier.fillMaxWidth(),
                                            ) {
                                            }
                                        }
                                    } else {
                                        // The consent form is shown only when consent is non-null,
                                        // with no record and no pending application. From here on
                                        // `consent` is smart-cast to non-null.
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(16.dp),
                                            horizontalAlignment = Alignment.Start,
                                        ) {
                                            Text(
                                                text = "完成形象授权",
                                                modifier = Modifier.fillMaxWidth(),
                                                fontSize = 28.sp,
                                                fontWeight = FontWeight.Bold,
                                                textAlign = TextAlign.Center,
                                            )
                                            Text(
                                                text = "当前图片尚未匹配到有效授权，请为图片中的本人录入授权",
                                                modifier = Modifier.fillMaxWidth(),
                                                color = Color(0xFFC9CDD4),
                                                fontSize = 14.sp,
                                                textAlign = TextAlign.Center,
                                            )
                                            // With no video chosen, a gradient card invites
                                            // recording. Once a video exists, its preview is shown
                                            // with a re-record button instead. In both cases the
                                            // button opens the recorder through `showRecorder` and
                                            // is gated by `canChooseVideo`.
                                            if (state.video == null) {
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .clip(RoundedCornerShape(16.dp))
                                                        .background(
                                                            Brush.linearGradient(
                                                                listOf(
                                                                    Color(0xFFD8FDFF),
                                                                    Color(0xFFACFBFF),
                                                                    Color(0xFFD974FF),
                                                                ),
                                                            ),
                                                        )
                                                        .padding(horizontal = 20.dp, vertical = 28.dp)
                                                        .testTag("faceAuthorization.recordingCard"),
                                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                                    horizontalAlignment = Alignment.CenterHorizontally,
                                                ) {
                                                    Text(
                                                        text = "本人出镜，正对镜头\n完整朗读授权内容",
                                                        color = Color(0xFF1D2129),
                                                        fontWeight = FontWeight.Medium,
                                                        textAlign = TextAlign.Center,
                                                    )
                                                    Button(
                                                        onClick = rp::showRecorder,
                                                        enabled = state.canChooseVideo,
                                                        colors = ButtonDefaults.buttonColors(
                                                            containerColor = Color(0xFF1D2129),
                                                            contentColor = Color.White,
                                                        ),
                                                    ) {
                                                    }
                                                }
                                            } else {
                                                // The `!!` is needed because `state.video` is a
                                                // property read, which cannot be smart-cast after
                                                // the null check above.
                                                FaceAuthorizationVideoPreview(state.video!!)
                                                OutlinedButton(
                                                    onClick = rp::showRecorder,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    enabled = state.canChooseVideo,
                                                ) {
                                                }
                                            }
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clip(RoundedCornerShape(8.dp))
                                                    .background(Color(0xFF293039))
                                                    .padding(12.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Text(
                                                    text = "还可以选择",
                                                    modifier = Modifier.weight(1f),
                                                    fontSize = 14.sp,
                                                )
                                                // This opens the system photo picker restricted to
                                                // videos. The chosen uri returns through the
                                                // launcher callback at the top of the function, not
                                                // through this lambda.
                                                Button(
                                                    onClick = {
                                                        launcher.launch(
                                                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
                                                        )
                                                    },
                                                    enabled = state.canChooseVideo,
                                                ) {
                                                }
                                            }
                                            Card {
                                                Column(
                                                    modifier = Modifier.padding(16.dp),
                                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                                    horizontalAlignment = Alignment.Start,
                                                ) {
                                                    Text(
                                                        text = "录制时请完整朗读",
                                                        color = Color(0xFFC9CDD4),
                                                        fontSize = 14.sp,
                                                    )
                                                    // The consent text appears here as the script to
                                                    // read aloud and again below next to the checkbox,
                                                    // so the user sees it in both places.
                                                    Text(
                                                        text = consent.consentText,
                                                        fontWeight = FontWeight.SemiBold,
                                                    )
                                                    // The requirement sentence is built by
                                                    // `describeMediaRequirements` from the limits in
                                                    // `consent.mediaRequirements`.
                                                    Text(
                                                        text = describeMediaRequirements(consent.mediaRequirements),
                                                        color = Color(0xFFC9CDD4),
                                                        fontSize = 13.sp,
                                                    )
                                                }
                                            }
                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                verticalAlignment = Alignment.Top,
                                            ) {
                                                // `setAgreed` receives the new checked value
                                                // directly. The checkbox is frozen while busy so
                                                // agreement cannot change during a submission.
                                                Checkbox(
                                                    checked = state.agreed,
                                                    onCheckedChange = rp::setAgreed,
                                                    modifier = Modifier.testTag("faceAuthorization.consent"),
                                                    enabled = !state.busy,
                                                )
                                                Column(
                                                    modifier = Modifier
                                                        .weight(1f)
                                                        .padding(top = 12.dp),
                                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                                    horizontalAlignment = Alignment.Start,
                                                ) {
                                                    Text(
                                                        text = "我已阅读并同意以下本人形象授权内容",
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Medium,
                                                    )
                                                    Text(
                                                        text = consent.consentText,
                                                        color = Color(0xFFC9CDD4),
                                                        fontSize = 13.sp,
                                                    )
                                                }
                                            }
                                            // Submit is enabled when not busy and either no video
                                            // is chosen or the checkbox is ticked. For example,
                                            // with a video chosen and the box unticked the button
                                            // is disabled, but with no video it stays enabled
                                            // whatever the checkbox shows.
                                            Button(
                                                onClick = rp::submit,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .testTag("faceAuthorization.submit"),
                                                enabled = !state.busy && (state.video == null || state.agreed),
                                            ) {
                                                // The label switches to the processing text during
                                                // any busy operation, not only a submission.
                                                Text(
                                                    text = if (state.busy) {
                                                        "正在处理…"
                                                    } else {
                                                        "提交授权"
                                                    },
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The message row stays in the list even when there is no message: a null
                    // message renders as empty text, and the spinner is added only while busy.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics {
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            if (state.busy) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    strokeWidth = 2.dp,
                                )
                            }
                            Text(
                                text = state.message ?: "",
                                color = Color(0xFFACFBFF),
                                fontSize = 14.sp,
                            )
                        }
                    }
                    item {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = "我的授权",
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                text = "以下为账号授权记录，仅供管理；当前图片是否可用仍以图片核验结果为准。",
                                color = Color(0xFFC9CDD4),
                                fontSize = 12.sp,
                            )
                            // The order of these pairs fixes each tab's index. Each key is what
                            // gets compared with `state.historyGroup` and passed to
                            // `selectHistoryGroup`.
                            val list = listOf(
                                HISTORY_USABLE to "可使用",
                                HISTORY_PROCESSING to "处理中",
                                HISTORY_UNAVAILABLE to "不可用",
                            )
                            // For example, a `historyGroup` of "processing" gives index 1. An
                            // unknown group gives -1, which is replaced by 0 because `TabRow`
                            // needs a valid index for its indicator.
                            val index = list.indexOfFirst { it.first == state.historyGroup }
                            TabRow(selectedTabIndex = if (index < 0) 0 else index) {
                                for ((key, label) in list) {
                                    // A tab's selected flag comes from comparing keys, not from
                                    // the index above. Tabs are disabled while busy so the group
                                    // cannot change mid-request.
                                    Tab(
                                        selected = state.historyGroup == key,
                                        onClick = { rp.selectHistoryGroup(key) },
                                        enabled = !state.busy,
                                        text = { Text(text = label) },
                                    )
                                }
                            }
                        }
                    }
                    // An empty group shows a loading or placeholder line instead of cards
                    if (state.history.isEmpty()) {
                        // The placeholder text is chosen in this order: loading text, then the
                        // history error, then the empty-group hint. An error is therefore hidden
                        // while a reload is in progress.
                        item {
                            val s =
                                if (state.historyLoading) {
                                    "正在加载授权记录…"
                                } else {
                                    state.historyError ?: "暂无此类授权，可在线拍摄或上传本人授权视频。"
                                }
                            Text(
                                text = s,
                                color = Color(0xFFC9CDD4),
                                fontSize = 14.sp,
                            )
                        }
                    } else {
                        // Each record becomes a card whose action stores that record as the revoke
                        // target. The revoke dialog below opens once `state.revokeTarget` is
                        // non-null.
                        items(state.history) { record ->
                            HistoryCard(record, !state.busy) { rp.setRevokeTarget(record) }
                        }
                    }
                    // An error is repeated under the cards only when cards exist, because with an
                    // empty list the placeholder above already shows it. The `?: ""` is needed
                    // because a property read is not smart-cast.
                    if (state.historyError != null && state.history.isNotEmpty()) {
                        item {
                            Text(
                                text = state.historyError ?: "",
                                color = MaterialTheme.colorScheme.error,
                                fontSize = 13.sp,
                            )
                        }
                    }
                    item {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Load-more appears only while fewer records are loaded than
                            // `historyTotal`. For example, 20 loaded out of 45 shows it, and 45
                            // out of 45 hides it.
                            if (state.history.size < state.historyTotal) {
                                OutlinedButton(
                                    onClick = { rp.loadHistory(true) },
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = !state.historyLoading && !state.busy,
                                ) {
                                }
                            }
                            // The refresh button shares the load-more button's guard, so neither
                            // can start a history load while one is already running or the screen
                            // is busy.
                            TextButton(
                                onClick = { rp.loadHistory(false) },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = !state.historyLoading && !state.busy,
                            ) {
                            }
                        }
                    }
                }
            }
        },
    )
    // Tapping outside the dialog and pressing the dismiss button both call `cancelNewApplication`.
    // Only the confirm button calls `confirmNewApplication`.
    if (state.confirmNewApplication) {
        AlertDialog(
            onDismissRequest = { rp.cancelNewApplication() },
            confirmButton = {
                TextButton(onClick = rp::confirmNewApplication) {
                }
            },
            dismissButton = {
                TextButton(onClick = { rp.cancelNewApplication() }) {
                }
            },
            title = {},
            text = {},
        )
    }
    // Dismissing clears the target by passing null, which hides the dialog on the next state.
    // Confirming calls `revoke` with no argument, so the target must still be set in `rp`'s state
    // at that moment.
    if (state.revokeTarget != null) {
        AlertDialog(
            onDismissRequest = { rp.setRevokeTarget(null) },
            confirmButton = {
                TextButton(onClick = rp::revoke) {
                }
            },
            dismissButton = {
                TextButton(onClick = { rp.setRevokeTarget(null) }) {
                }
            },
            title = {},
            text = {},
        )
    }
}

/**
 * Shows one history record as a card with a square preview, the record's message and a revoke
 * action. The `enabled` flag affects only the action button, not the preview.
 */
@Composable
internal fun HistoryCard(
    record: FaceAuthorizationRecord,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // `aspectRatio(1f)` makes the preview box as tall as it is wide. The dark background
            // stays visible while the image loads or if it fails.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF303030)),
                contentAlignment = Alignment.Center,
            ) {
                // A record with a preview reference shows that image cropped to fill the square.
                // Otherwise a short no-preview text is centred in the box.
                if (record.previewRef != null) {
                    AuthorizationReferenceImage(
                        record.previewRef!!,
                        Modifier.fillMaxSize(),
                        ContentScale.Crop,
                    )
                } else {
                    Text(
                        text = "暂无预览",
                        color = Color(0xFFC9CDD4),
                        fontSize = 12.sp,
                    )
                }
            }
            Text(text = record.message, fontSize = 12.sp)
            // The revoke action is hidden when the record is already revoked. That is detected
            // either by a status of "revoked" or by a reason code of "revoked" or
            // "authorization_revoked", so either field alone is enough to hide the button.
            if (record.status != "revoked") {
                if (!listOf("revoked", "authorization_revoked").contains(record.reasonCode)) {
                    TextButton(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                    ) {
                    }
                }
            }
        }
    }
}

/**
 * Shows a centred title and a muted body text. The status section uses it for every non-form
 * outcome.
 */
@Composable
internal fun ResultCard(
    title: String,
    body: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Text(text = body, color = Color(0xFFC9CDD4), fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Loads `previewRef` with Coil, passing the string as the image model. The loading and error slots
 * are empty, so nothing is drawn during a load or after a failure, and the caller's background
 * shows through.
 */
@Composable
private fun AuthorizationReferenceImage(
    previewRef: String,
    modifier: Modifier,
    scale: ContentScale,
) {
    SubcomposeAsyncImage(
        model = previewRef,
        contentDescription = "授权参考图片",
        modifier = modifier,
        loading = {},
        error = {},
        contentScale = scale,
    )
}

/**
 * These history group keys are compared with `state.historyGroup` and passed to
 * `selectHistoryGroup` when a tab is clicked.
 */
private const val HISTORY_USABLE: String = "usable"

private const val HISTORY_PROCESSING: String = "processing"

private const val HISTORY_UNAVAILABLE: String = "unavailable"

/**
 * Builds one sentence each for the duration range, the size limit and the accepted MIME types,
 * then appends the audio and single-face notes only when those flags are set. For example, limits
 * of 5000 to 60000 ms and 52428800 bytes produce a range of "5–60" and a size of "50.0".
 */
internal fun describeMediaRequirements(requirements: FaceAuthorizationMediaRequirements): String {
    val builder = StringBuilder(
        buildString {
            append("视频时长 ")
            append(formatSeconds(requirements.minVideoDurationMs))
            append("–")
            append(formatSeconds(requirements.maxVideoDurationMs))
            append(" 秒，")
        },
    )
    builder.append(
        buildString {
            append("大小不超过 ")
            append(
                String.format(
                    Locale.ROOT,
                    "%.1f",
                    requirements.maxVideoBytes / (1024.0 * 1024.0),
                ),
            )
            append(" MB。")
        },
    )
    builder.append(
        buildString {
            append("支持 ")
            // The MIME strings are joined exactly as given. An empty list leaves nothing between
            // the surrounding words.
            append(requirements.videoMimes.joinToString("、"))
            append("。")
        },
    )
    if (requirements.requireAudio) {
        builder.append("请保留清晰人声。")
    }
    if (requirements.requireSingleFace) {
        builder.append("画面中仅保留本人一张清晰人脸。")
    }
    return builder.toString()
}

/**
 * Converts milliseconds to seconds with one decimal place and drops a trailing ".0". For example,
 * 15000 gives "15", 2500 gives "2.5", and 15040 rounds to "15.0", which then becomes "15".
 */
internal fun formatSeconds(ms: Double): String {
    val seconds = ms / 1000.0
    // `Locale.ROOT` guarantees a dot separator. In a locale that uses commas the text would be
    // "15,0", and `removeSuffix` would not strip it.
    return String.format(Locale.ROOT, "%.1f", seconds).removeSuffix(".0")
}
