/*
 * Builds a fixed-size card for one text-to-image generation slot and decides whether its face
 * shows a loading view, the generated image or an error message. GenerationTaskSlot turns the
 * slot's task status and output into a GenerationFrontContent value and hands it to
 * AnimatedContent, which crossfades when the kind of content changes. On success, the image is
 * scaled using a ratio parsed from the task's aspect-ratio text, and a haze-backed action button
 * passes the image URL to onCustomizePerson. suggestedPromptPresets separately picks up to three
 * presets and favours labels that are not in the used set.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.navigation.aigc.components.output.DefaultLoadingContent
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.DefaultErrorContent
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImagePromptPreset
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.findImageOutput
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.textImagePromptPresets
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.trimValidSource
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlin.math.abs

/**
 * Fills the card behind its content; the 1 dp outline uses its own colour.
 */
private val borderColor = Color(0xFF171B22)

private val labelColor = Color(0xFFF7F8FA)

private val actionTextColor = Color(0xFF77B7FF)


/**
 * Captures two non-negative decimal numbers separated by ':', '/', 'x' or 'X', with optional
 * spaces around the separator; find matches anywhere in the text, so "ratio 16 x 9" yields 16 and
 * 9.
 */
private val aspectRatioRegex = Regex("(\\d+(?:\\.\\d+)?)\\s*[:/xX]\\s*(\\d+(?:\\.\\d+)?)")

/** Width-to-height ratio of a generation slot card (164 x 219). */
private const val DefaultGenerationResultAspectRatio = 0.74885845f

/** Snaps from the empty face to the task front when [taskId] is null; otherwise animates with a tween. */
@Composable
private fun <T> Transition.Segment<GenerationSlotFace>.generationSlotFaceSpec(taskId: String?): FiniteAnimationSpec<T> =
    if (initialState == GenerationSlotFace.Empty && targetState == GenerationSlotFace.TaskFront && taskId == null) {
        // With no tween, a slot that has no task id jumps straight from the empty face to the task
        // front.
        snap()
    } else {
        // Every other face change, including Empty to TaskFront once a task id exists, animates
        // over 480 ms.
        tween(durationMillis = 480, easing = FastOutSlowInEasing)
    }

/**
 * Renders a 164 x 219 dp card for slot; a null slot or null task shows the loading view keyed by
 * loadingKey.
 */
@Composable
internal fun GenerationTaskSlot(
    slot: TextImageTaskSlot?,
    loadingKey: String?,
    onCustomizePerson: (String) -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val task = slot?.task
    val output = task?.findImageOutput()
    // Either output or imageUrl may be null; a status-2 task then skips Success and reaches the
    // following status-2 error branch.
    val imageUrl = output?.urlPic.trimValidSource()
    val frontContent: GenerationFrontContent =
        if (task == null || task.status == 1) {
            // A null loadingKey becomes the empty string, so the loading view still receives a
            // key.
            GenerationFrontContent.Loading(loadingKey.orEmpty())
        } else if (task.status == 2 && output != null && imageUrl != null) {
            // slot!! cannot throw here, because task is non-null only when slot is non-null.
            GenerationFrontContent.Success(slot!!.taskId, imageUrl, task.aspectRatio)
        } else if (task.status == 2) {
            GenerationFrontContent.Error("\u751f\u6210\u7ed3\u679c\u4e3a\u7a7a\uff0c\u8bf7\u91cd\u8bd5")
        } else if (task.status == 3) {
            // Status 3 shows the task's own error text and falls back to a fixed message when that
            // text is null or blank.
            val errorMsg = task.errorMsg
            GenerationFrontContent.Error(
                if (errorMsg.isNullOrBlank()) "\u8749\u8c46\u5df2\u8fd4\u56de\uff0c\u8bf7\u91cd\u8bd5" else errorMsg,
            )
        } else {
            // Any status other than 1, 2 or 3 ends up here.
            GenerationFrontContent.Error("\u672a\u77e5\u4efb\u52a1\u72b6\u6001")
        }

    // Passed to the success image as its haze source and to the action button drawn over it.
    val hazeState = rememberHazeState(true)
    Box(
        modifier = modifier
            .size(164.dp, 219.dp)
            .clip(cardShape)
            .background(borderColor)
            .border(1.dp, Color(0xFF343A46), cardShape)
            .then(
                onClick?.let {
                    // Without onClick the card gets no click handling and no Button role, so it is
                    // neither tappable nor announced as a button.
                    Modifier.clickable(onClick = it).semantics { role = Role.Button }
                } ?: Modifier,
            ),
    ) {
        // contentKey is the content's class, so moving between loading, success and error
        // crossfades, while a new Success with another URL replaces the image without a fade.
        AnimatedContent(
            targetState = frontContent,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "generation-task-content",
            contentKey = { it::class },
        ) { content ->
            when (content) {
                is GenerationFrontContent.Loading -> {
                    DefaultLoadingContent(content.key, modifier = Modifier.fillMaxSize())
                }

                is GenerationFrontContent.Success -> {
                    // Parses ratios such as "3:4", "16/9" or "1x1"; falls back to the card ratio.
                    val aspectRatio = remember(content.aspectRatio) {
                        // "3:4" gives width 3 and height 4, so 0.75; "0:4" fails the positivity
                        // check, and an overflowing number gives an infinite or NaN ratio that the
                        // abs check rejects, so both fall back to 0.74885845.
                        val match = aspectRatioRegex.find(content.aspectRatio)
                        val parsed = match?.groupValues?.get(1)?.toFloatOrNull()?.let { width ->
                            match.groupValues[2].toFloatOrNull()?.let { height ->
                                val ratio = width / height
                                if (width > 0f && height > 0f && abs(ratio) <= Float.MAX_VALUE) ratio else null
                            }
                        }
                        parsed ?: DefaultGenerationResultAspectRatio
                    }
                    // Images wider than the card fill its width; others are cropped.
                    val fillWidth = aspectRatio > DefaultGenerationResultAspectRatio
                    // 16:9 gives about 1.78 and 3:4 gives 0.75, both above 0.749, so they use
                    // FillWidth centred; 9:16 gives 0.5625 and is cropped with Alignment3div4.
                    LazyImage(
                        content.imageUrl,
                        Modifier.fillMaxSize().hazeSource(hazeState),
                        "\u751f\u6210\u7ed3\u679c",
                        if (fillWidth) ContentScale.FillWidth else ContentScale.Crop,
                        alignment = if (fillWidth) Alignment.Center else Alignment3div4,
                    )
                }

                is GenerationFrontContent.Error -> {
                    DefaultErrorContent(
                        content.message,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White.copy(alpha = 0.06f)),
                    )
                }
            }
        }
        // Checks the latest frontContent, so the button appears as soon as the state is Success,
        // even while the image is still fading in.
        if (frontContent is GenerationFrontContent.Success) {
            // A tap passes the trimmed URL, which is the same one the card displays.
            SlotHazeActionButton(
                "\u5b9a\u5236\u6570\u5b57\u4eba",
                true,
                hazeState,
                { onCustomizePerson(frontContent.imageUrl) },
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 11.dp),
            )
        }
    }
}

/** Up to three presets, unused labels first, each group in random order, without duplicate labels. */
internal fun suggestedPromptPresets(usedLabels: Set<String>): List<TextImagePromptPreset> {
    // Unused and used labels are split by label, so no label can fall in both groups.
    val unused = textImagePromptPresets.filter { it.label !in usedLabels }.shuffled()
    val used = textImagePromptPresets.filter { it.label in usedLabels }.shuffled()
    // When fewer than three labels are unused, used presets fill the remaining places; distinctBy
    // keeps only the first preset for a repeated label, so the list can be shorter than three.
    return (unused + used).distinctBy { it.label }.take(3)
}
