/*
 * Builds the video generate sheet on an AigcVideoGenerateRp view model that Koin creates with this
 * dialog route. The view model's session state holds the model and the input: the prompt with its
 * mention ranges and the list of reference resources. A ReferenceMediaPolicy derived from the
 * model decides whether references are shown, which media kinds and how many, which slot a new
 * pick takes, and whether @-mentions are offered. Prompt edits, mentions, reference changes and
 * retries all go into the view model, which returns the new text and selection or updates the
 * session, and the UI mirrors that. Cost confirmation runs through CreationCostEffect and dialog
 * events through collectDialogEvents, and the remaining functions draw one reference tile or one
 * parameter with its option controls.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferencePresentation
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditContext
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.ui.draw.alpha
import com.selretix.chanjing.net.dto.AigcModelsList
import androidx.compose.foundation.layout.offset
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult
import androidx.compose.foundation.lazy.LazyColumn
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.LocalResultEventBus
import androidx.navigation3.runtime.result.ResultEffect
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import java.util.UUID
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The video generate dialog: model, prompt, the model's option parameters, the price, and the generate button. The
 * cost is confirmed through the view model's cost gate; a submitted task answers the caller's result key.
 */
@Composable
fun GenerateDialog4(dialog: AigcDialog4) {
    val navigator = localNavController.current
    val resultBus = LocalResultEventBus.current
    // The view model is created with this route, and every effect below is keyed on it.
    val rp = koinViewModel<AigcVideoGenerateRp> { parametersOf(dialog) }
    val modelCheckKey = rememberSaveable { UUID.randomUUID().toString() }
    val state by rp.sessionState.collectAsStateWithLifecycle()
    val priceState by rp._price.collectAsStateWithLifecycle()
    val canSubmit by rp.submitEnabled.collectAsStateWithLifecycle()
    val renderParams by rp.renderParams.collectAsStateWithLifecycle()
    // price is non-null only while the price state is Success, so Loading or Error disables the
    // button and drops the price from its label.
    val price = (priceState as? UiState.Success)?.data

    // A model chosen on the AigcModelCheck screen comes back under modelCheckKey, which survives
    // recreation through rememberSaveable.
    ResultEffect<AigcModel>(modelCheckKey) { model -> rp.selectModel(model) }
    // The report data is built once per view model and carries the app's name. The cost effect and
    // the event collector share this same instance.
    val commercial = remember(rp) { CommercializationReportData(mapOf("入口" to "创意", "一级权益" to rp.app.name)) }
    // CreationCostEffect receives the view model's cost gate together with the report data.
    CreationCostEffect(rp.costGate, commercial)
    // activity is null when the context is not a FragmentActivity, and collectDialogEvents is then
    // given null.
    val activity = LocalContext.current as? FragmentActivity
    // The event collection runs in a coroutine keyed on rp, so it is cancelled when the sheet
    // leaves composition and restarted only for a different view model.
    LaunchedEffect(rp) { collectDialogEvents(rp, navigator, activity, commercial, dialog, resultBus) }

    // Uploads still running stop with the dialog (ResetReferencesOnDispose); a failed one can be retried.
    DisposableEffect(rp) { ResetReferencesOnDispose(rp) }

    val model = state.model
    // The policy is rebuilt only when the session's model changes.
    val policy = remember(model) { ReferenceMediaPolicy.fromModel(model) }
    val context = LocalContext.current
    val pickReference = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        val mimeType = context.contentResolver.getType(uri)
        // The kind comes from the MIME type, but an unknown type or a kind the policy does not
        // allow falls back to the first allowed kind. For example, with IMAGE and VIDEO allowed,
        // an audio file is added as IMAGE. first() is safe here because the add tile exists only
        // when allowedKinds is not empty.
        val kind = ReferenceMediaKind.fromMimeType(mimeType)?.takeIf { it in policy.allowedKinds } ?: policy.allowedKinds.first()
        // The role is computed from sessionState.value at result time, not from the composed
        // snapshot, so it sees references added since the last recomposition.
        rp.addReference(uri, kind, nextReferenceRole(policy, rp.sessionState.value.input.resources), mimeType)
    }
    Column(
        Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .background(background_171B22)
            .padding(horizontal = 14.dp),
    ) {
        Box(Modifier.fillMaxWidth().height(44.dp), contentAlignment = Alignment.Center) {
            LazyImage(
                R.drawable.ic_generate_back,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(40.dp)
                    .padding(10.dp)
                    .throttleClickable { navigator.goBack() },
                colorFilter = ColorFilter.tint(textImportant_F7F8FA),
            )
            Text(dialog.title, style = TextStyle(color = textImportant_F7F8FA, fontSize = 17.sp))
            AigcModelEntryChip(
                modifier = Modifier.align(Alignment.CenterEnd).height(28.dp),
                model = model,
                onClick = {
                    navigator.navigate(
                        AigcModelCheck(AigcModelSource.VIDEO, modelCheckKey, model?.id, model?.modelType ?: rp._requestedModelType.value)
                    )
                },
            )
        }
        // The field keeps its selection; the text and mentions are the session's (a template's prompt arrives later).
        val prompt = state.input.prompt
        // The remembered field holds the selection and composition, which the session does not
        // keep.
        var field by remember { mutableStateOf(TextFieldValue(prompt.text)) }
        // When the session text changes outside the field, for example when a template prompt
        // arrives, the field is replaced and the caret moves to the end. Session text "abc"
        // against field text "" gives TextFieldValue("abc", caret 3). After an ordinary edit,
        // take() has already set the same text, so this branch does nothing.
        if (field.text != prompt.text) field = TextFieldValue(prompt.text, TextRange(prompt.text.length))
        // The mention popup stays closed after a dismissal until the next edit resets this flag.
        var mentionDismissed by remember { mutableStateOf(false) }
        // Only references that finished uploading and have a remote URL can be mentioned.
        val mentionable = state.input.resources.filter { it.status == ReferenceUploadStatus.UPLOADED && !it.remoteUrl.isNullOrBlank() }
        val caret = field.selection.end
        // The popup opens only when the caret is collapsed right after an '@'. A caret at 0 gives
        // getOrNull(-1), which is null, so the result is false.
        val typedAt = field.selection.collapsed && prompt.text.getOrNull(caret - 1) == '@'
        // The view model's content and selection, not the raw keyboard value, become the field.
        fun take(result: PromptEditResult) {
            field = TextFieldValue(result.content.text, TextRange(result.selectionStart, result.selectionEnd))
        }
        // Each edit sends the new text, selection and IME composition range to applyPromptEdit,
        // and the field takes what comes back. The popup needs remention enabled by the policy, an
        // '@' before the caret, no dismissal since the last edit, and at least one mentionable
        // reference. A mention is inserted at the current caret.
        PromptMentionTextField(
            value = field,
            mentionRanges = prompt.mentions,
            onValueChange = { next ->
                mentionDismissed = false
                val context = PromptEditContext(next.selection.start, next.selection.end, next.composition?.start, next.composition?.end)
                take(rp.applyPromptEdit(next.text, next.selection.start, next.selection.end, context))
            },
            placeholder = policy.promptPlaceholder,
            expanded = policy.enableRemention && typedAt && !mentionDismissed && mentionable.isNotEmpty(),
            mentionResources = mentionable,
            mentionDigitalPerson = null,
            onDismiss = { mentionDismissed = true },
            onMentionClick = { resource -> take(rp.mentionReference(resource, caret)) },
            onMentionDigitalPersonClick = {},
            isFocused = true,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp, max = 200.dp)
                .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                .padding(12.dp),
        )
        if (policy.enabled && policy.allowedKinds.isNotEmpty()) {
            ReferenceStrip(
                resources = rp.referenceItemsOf(state),
                validation = remember(policy, state.input) { policy.buildValidationResult(state.input) },
                uploadAction = policy.uploadAction,
                canAdd = state.input.resources.size < policy.maxCount,
                onAdd = { pickReference.launch(policy.allowedKinds.singleOrNull()?.let { "${it.wireName}/*" } ?: "*/*") },
                onMention = if (policy.enableRemention) { resource -> take(rp.mentionReference(resource, caret)) } else null,
                onRetry = remember(rp) { { resource: ReferenceResource -> rp.retryResource(resource.id) } },
                onRemove = remember(rp) { { resource: ReferenceResource -> rp.removeReference(resource.id) } },
            )
        }
        // The model's visible parameters, one section each (RenderParamItemContent).
        val paramContent = remember(renderParams, rp) { RenderParamItemContent(renderParams, rp) }
        // The list is capped at 240dp and scrolls beyond that. Keying items by parameter key ties
        // each row to its parameter when the list changes.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
            items(renderParams.size, key = { renderParams[it].key }) { index -> paramContent(this, index) }
        }
        Spacer(Modifier.height(12.dp))
        // The price notice gets bumpPrice as its retry action.
        CreationPriceNotice(priceState, onRetry = rp::bumpPrice)
        // The button needs the view model's submit flag and a loaded price, and throttled taps
        // call submit with no arguments.
        Button(
            onClick = rememberThrottleClick { rp.submit() },
            enabled = canSubmit && price != null,
            modifier = Modifier.fillMaxWidth().height(48.dp),
        ) {
            // The label appends the price only when one has loaded.
            Text(if (price != null) "立即生成 ${price.price}" else "立即生成", fontSize = 16.sp)
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** The slot a new pick takes: any place, the first frame, or the last frame once a first frame is there. */
private fun nextReferenceRole(policy: ReferenceMediaPolicy, resources: List<ReferenceResource>): ReferenceMediaRole = when (policy.presentation) {
    // COMMON puts every pick in the general slot, and FIRST_FRAME makes every pick a first frame.
    ReferencePresentation.COMMON -> ReferenceMediaRole.GENERAL
    ReferencePresentation.FIRST_FRAME -> ReferenceMediaRole.FIRST_FRAME
    // Any existing first frame sends the next pick to the last frame. With no references the first
    // pick gets FIRST_FRAME and the second gets LAST_FRAME, and any further pick maxCount allows
    // also gets LAST_FRAME.
    ReferencePresentation.FIRST_LAST_FRAME ->
        if (resources.any { it.role == ReferenceMediaRole.FIRST_FRAME }) ReferenceMediaRole.LAST_FRAME else ReferenceMediaRole.FIRST_FRAME
}

/** The picked references (ReferenceMediaStripItemContent: a failed one retries on tap, an uploaded one is mentioned) and the add tile. */
@Composable
private fun ReferenceStrip(
    resources: List<ReferenceResource>,
    validation: ReferenceValidationResult,
    uploadAction: String,
    canAdd: Boolean,
    onAdd: () -> Unit,
    onMention: ((ReferenceResource) -> Unit)?,
    onRetry: (ReferenceResource) -> Unit,
    onRemove: (ReferenceResource) -> Unit,
) {
    // The item content is rebuilt only when the references, the validation result or one of the
    // callbacks changes.
    val itemContent = remember(resources, validation, onMention, onRetry, onRemove) {
        ReferenceMediaStripItemContent(resources, validation, onMention, 0, onRetry, onRemove)
    }
    LazyRow(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keying by reference id keeps each tile's state with its reference when others are
        // removed.
        items(resources.size, key = { resources[it].id }) { index -> itemContent(this, index) }
        // The add tile comes after the references under the fixed key "add", and it disappears
        // once canAdd is false.
        if (canAdd) {
            item(key = "add") {
                Box(
                    Modifier.size(64.dp).border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(8.dp)).clickable(onClick = onAdd),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(uploadAction, color = Color.White, fontSize = 11.sp)
                }
            }
        }
    }
}

/** Sideways nudges (dp) of tiles with an error, by position, so that neighbours do not line up. */
internal val shakeOffsets = listOf(-2f, 2f, -1f, 1f)

/** A tile's caption: the mention label once uploaded, else its upload state. */
internal fun resourceLabel(resource: ReferenceResource): String = when (resource.status) {
    // An uploaded reference shows its mention label, while INSPECTING and UPLOADING both read as
    // uploading. Every other status shows the reference's error message, or the fallback text when
    // there is none.
    ReferenceUploadStatus.UPLOADED -> resource.mentionLabel
    ReferenceUploadStatus.INSPECTING, ReferenceUploadStatus.UPLOADING -> "上传中"
    else -> resource.errorMessage ?: "上传失败"
}

/** One reference tile: its preview, its caption or error (framed red), the remove mark; [onClick] retries or mentions. */
@Composable
internal fun invokeReferenceMediaTile(
    modifier: Modifier,
    resource: ReferenceResource,
    shakeOffset: Float,
    label: String,
    itemError: String?,
    isAggregateError: Boolean,
    onClick: (() -> Any?)?,
    onRemove: () -> Unit,
) {
    // A tile is marked by its own error or by an error of the reference set as a whole.
    val hasError = itemError != null || isAggregateError
    // An error shifts the tile sideways by shakeOffset and draws a red frame. The tile takes taps
    // only when onClick is not null.
    Box(
        modifier
            .offset(x = if (hasError) shakeOffset.dp else 0.dp)
            .size(64.dp)
            .border(1.dp, if (hasError) Color.Red else Color.Transparent, RoundedCornerShape(8.dp))
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
    ) {
        // The preview shows the uploaded URL first, falls back to the local pick, and is null when
        // both are blank.
        LazyImage(resource.pickDisplayUri(), modifier = Modifier.size(64.dp))
        // An item error replaces the caption text.
        Text(
            itemError ?: label,
            color = Color.White,
            fontSize = 10.sp,
            modifier = Modifier.align(Alignment.BottomCenter).background(Color.Black.copy(alpha = 0.5f)),
        )
        // The remove mark handles its own tap, so touching it removes the reference instead of
        // running onClick.
        Text(
            "×",
            color = Color.White,
            fontSize = 12.sp,
            modifier = Modifier.align(Alignment.TopEnd).clickable(onClick = onRemove).padding(horizontal = 4.dp),
        )
    }
}

/** Option values such as "16:9" or "2.35:1": a parameter whose options all are shows them as aspect-ratio cards. */
@JvmField
internal val aspectRatioPattern = Regex("""^(\d+(?:\.\d+)?):(\d+(?:\.\d+)?)$""")

/**
 * One parameter of the model: its label and its options in a row, aspect ratios as cards (DynamicParamSwatchItem), other
 * values as segmented tags (DynamicParamTagItem); options share the width, or keep their compact size when they do not fit.
 */
@Composable
internal fun DynamicParamSection(item: RenderParamItem, onChange: (AigcModel.ParamValue) -> Unit) {
    Column {
        Text(item.label, color = Color.White, fontSize = 13.sp, modifier = Modifier.padding(top = 10.dp, bottom = 4.dp))
        // Options use cards only when every raw value is an aspect ratio, so a single non-ratio
        // value turns the whole row into tags.
        val swatches = item.options.all { aspectRatioPattern.matches(it.value.raw) }
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            val count = item.options.size
            // The width is split evenly after the 8dp gaps. At 347dp with 4 options, (347 - 24) /
            // 4 = 80.75dp, and with 6 options, (347 - 40) / 6 ≈ 51.2dp.
            val itemWidth = (maxWidth - 8.dp * (count - 1)) / count
            // Cards become compact below 63dp and tags below 68dp, so in the examples above 4
            // options share the width while 6 options go compact and scroll.
            val compact = itemWidth < if (swatches) 63.dp else 68.dp
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The key joins the parameter key, the raw value and the index, so two options
                // with the same value still get distinct keys.
                val key = { index: Int, option: RenderParamOption -> "${item.key}_${option.value.raw}_$index" }
                if (swatches) {
                    val swatch = DynamicParamSwatchItem(item.options, item, onChange, compact, itemWidth)
                    itemsIndexed(item.options, key) { index, _ -> swatch(this, index) }
                } else {
                    val tag = DynamicParamTagItem(item.options, item, compact, itemWidth, onChange)
                    itemsIndexed(item.options, key) { index, _ -> tag(this, index) }
                }
            }
        }
    }
}

/** An aspect-ratio card: a frame of the option's proportions above its label; selected framed white, disabled dimmed. */
@Composable
internal fun invokeAspectRatioOptionCard(modifier: Modifier, content: String, selected: Boolean, disabled: Boolean, onClick: () -> Unit) {
    // The ratio is width over height: "16:9" gives about 1.78 and "2.35:1" gives 2.35. A value
    // that does not match, or a zero result such as "0:9", falls back to 1.
    val ratio = aspectRatioPattern.find(content)?.destructured?.let { (w, h) -> w.toFloat() / h.toFloat() }?.takeIf { it > 0f } ?: 1f
    Column(
        modifier
            .alpha(if (disabled) 0.4f else 1f)
            .background(Color.White.copy(alpha = if (selected) 0.16f else 0.06f), RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(enabled = !disabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Landscape frames are 24dp wide and portrait frames 24dp tall. 16:9 gives 24 × 13.5dp,
        // 9:16 gives 13.5 × 24dp, and 1:1 gives a 24dp square.
        Box(Modifier.size(if (ratio >= 1f) 24.dp else 24.dp * ratio, if (ratio >= 1f) 24.dp / ratio else 24.dp).border(1.5.dp, Color.White, RoundedCornerShape(2.dp)))
        Text(content, color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(top = 6.dp))
    }
}

/** A segmented option: its label, and its tag's text as a badge at the top end; selected white, disabled dimmed. */
@Composable
internal fun invokeSegmentedParamOptionSimple(
    content: String,
    tag: AigcModelsList.Model.OptionTag?,
    selected: Boolean,
    disabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .height(36.dp)
            .alpha(if (disabled) 0.4f else 1f)
            .background(if (selected) Color.White else Color.White.copy(alpha = 0.1f), RoundedCornerShape(6.dp))
            .clickable(enabled = !disabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Selected options show black text on a white fill, and others show white text on a faint
        // fill.
        Text(content, color = if (selected) Color.Black else Color.White, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 10.dp))
        // The badge is drawn only when the tag's text is not blank.
        if (tag != null && tag.text.isNotBlank()) {
            Text(
                tag.text,
                color = Color.White,
                fontSize = 8.sp,
                modifier = Modifier.align(Alignment.TopEnd).background(Color(0xFFFF5A5F), RoundedCornerShape(4.dp)).padding(horizontal = 3.dp),
            )
        }
    }
}
