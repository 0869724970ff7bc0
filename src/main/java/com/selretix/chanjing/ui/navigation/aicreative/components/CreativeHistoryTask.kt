/*
 * Renders one entry of the AI creative history list, either a submitted AigcTask or a local
 * CreativePreparation that has not become a task yet. Both paths stack the same pieces: a metadata
 * line, the prompt, one or more media frames sized by calculateMediaSize from parseAspectRatio,
 * then a row of action chips. What fills a frame depends on state. A task's status chooses the
 * animated waiting grid, a failure notice or a clickable image or video. A preparation's flags
 * choose between waiting and failure labels. Every user action leaves only through the callbacks
 * passed in; the only remembered state is the prompt pair and the waiting animation.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.video.LazyVideo
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aicreative.data.buildPromptAndReferences
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference

import kotlin.math.abs

/**
 * A rounded chip with an icon and a label, at least 92 by 30 dp. When enabled is false the click
 * is switched off, but the chip is still drawn the same way.
 */
@Composable
private fun CreativeHistoryAction(
    text: String,
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable, so the fill and the ripple follow the rounded
    // corners. The padding comes after clickable, so the padded area is also part of the touch
    // target.
    val chipModifier = Modifier
        .defaultMinSize(minWidth = 92.dp, minHeight = 30.dp)
        .clip(RoundedCornerShape(6.dp))
        .background(Color.White.copy(alpha = 0.055f))
        .clickable(
            enabled = enabled,
            role = Role.Button,
            onClick = onClick
        )
        .padding(horizontal = 10.dp, vertical = 5.dp)

    Row(
        modifier = (chipModifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = creativeSecondary
        )
        Spacer(modifier = (Modifier.width(4.dp)))
        Text(
            text = text,
            color = creativeSecondary,
            fontSize = (13.sp),
            letterSpacing = 0.sp,
            lineHeight = 18.sp
        )
    }
}

/**
 * Emits a 14 dp spacer and then the edit and regenerate chips. The spacer only gives a vertical
 * gap because each caller places these inside a Column. Both chips share one enabled flag.
 */
@Composable
private fun CreativeHistoryActions(
    enabled: Boolean,
    onEdit: () -> Unit,
    onRegenerate: () -> Unit
) {
    Spacer(modifier = (Modifier.height(14.dp)))
    Row(
        horizontalArrangement = (Arrangement.spacedBy(6.dp)),
        verticalAlignment = Alignment.Top
    ) {
        CreativeHistoryAction("重新编辑", Icons.Outlined.Edit, enabled, onEdit)
        CreativeHistoryAction("再次生成", Icons.Outlined.Refresh, enabled, onRegenerate)
    }
}

/**
 * Fills its parent and centres a warning icon, a title and an optional detail text. Both media
 * frames and preparation frames use it.
 */
@Composable
internal fun CreativeHistoryFailure(
    title: String,
    detail: String
) {
    Column(
        modifier = (Modifier.fillMaxSize().padding(16.dp)),
        verticalArrangement = (Arrangement.Center),
        horizontalAlignment = (Alignment.CenterHorizontally)
    ) {
        Icon(
            imageVector = Icons.Outlined.Warning,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = creativeSecondary
        )
        Spacer(modifier = (Modifier.height(10.dp)))
        Text(
            text = title,
            color = creativeForeground,
            fontSize = (15.sp),
            letterSpacing = 0.sp,
            lineHeight = 20.sp
        )
        // A blank detail shows only the title. This covers an empty task errorMsg and a
        // preparation error that was null and became "".
        if (detail.isNotBlank()) {
            Text(
                text = detail,
                modifier = Modifier
                    .weight(1.0f, false)
                    .padding(top = 6.dp),
                color = creativeSecondary,
                fontSize = (12.sp),
                letterSpacing = 0.sp,
                lineHeight = 17.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
        }
    }
}

/**
 * Draws output number index of a task inside a fixed frame and reports taps on it through
 * onPreview(index). supportedType is read as the video flag. getOrNull makes an index past
 * outItems give a null item and a null url rather than throwing.
 */
@Composable
internal fun CreativeHistoryMedia(
    task: AigcTask,
    index: Int,
    size: CreativeHistoryMediaSize,
    aspectRatio: Float,
    enabled: Boolean,
    onPreview: (Int) -> Unit,
    frameRounded: Boolean = true
) {
    val isVideo = task.supportedType
    val item = task.outItems.getOrNull(index)
    val url = if (isVideo) item?.urlVideo else item?.urlPic
    CreativeHistoryMediaFrame(size, rounded = frameRounded) {
        // Status 1 is still generating, 3 has failed; anything else shows the output.
        when (task.status) {
            1 -> {
                CreativeHistoryWaiting(if (isVideo) "生成中，预计等待 2 分钟" else "生成中")
            }
            3 -> {
                // A failed task whose progressDesc is exactly "Cancelled" is titled as cancelled;
                // any other failure is titled as a failed generation.
                val title = if (task.creationMetadata?.progressDesc == "Cancelled") {
                    "已取消"
                } else {
                    "生成失败"
                }
                CreativeHistoryFailure(title, task.errorMsg)
            }
            else -> {
                // With a blank or missing url the frame keeps only its dark background, with no
                // click target.
                if (!url.isNullOrBlank()) {
                    val label = if (isVideo) "播放视频" else "查看图片"
                    Box(
                        modifier = (Modifier
                            .fillMaxSize()
                            .clickable(enabled = enabled, onClickLabel = label, role = Role.Button, onClick = { onPreview(index) })
                            .semantics { testTag = if (isVideo) "video_$index" else "image_$index" }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The player is only built when enabled; a disabled row shows a still
                        // picture instead.
                        if (isVideo && enabled) {
                            val thumbUrl = item?.urlPic
                            LazyVideo(
                                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(if (frameRounded) 10.dp else 0.dp)),
                                url = url,
                                cover = thumbUrl,
                                ratio = aspectRatio
                            )
                        } else {
                            // A video shows its cover picture when it cannot be played.
                            val imageUrl = if (isVideo) item?.urlPic ?: url else url
                            LazyImage(
                                model = imageUrl,
                                modifier = Modifier.fillMaxSize(),
                                scale = ContentScale.Crop,
                                requestBuilder = {
                                    if (isVideo && item != null) memoryCacheKey(item.urlPic) else this
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sizes its box exactly to the given width and height, clips it, then paints a dark fill and a
 * faint 0.5 dp border. rounded = false gives square corners, which the image grid uses because its
 * enclosing Row does the rounding.
 */
@Composable
private fun CreativeHistoryMediaFrame(
    size: CreativeHistoryMediaSize,
    rounded: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val mediaShape = RoundedCornerShape(if (rounded) 10.dp else 0.dp)
    Box(
        modifier = (Modifier.size(size.width, size.height).clip(mediaShape).background(Color(0xFF151B29)).border(0.5.dp, Color.White.copy(alpha = 0.025f), mediaShape)),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * One line holding the kind of generation, an optional model tag and an optional clarity tag.
 */
@Composable
internal fun CreativeHistoryMetadata(
    isVideo: Boolean,
    modelName: String,
    clarity: Int
) {
    Row(
        modifier = (Modifier.fillMaxWidth().heightIn(min = 20.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = (Arrangement.spacedBy(6.dp))
    ) {
        val prefix = if (isVideo) "视频生成" else "图片生成"
        Text(
            text = prefix,
            color = creativeSecondary,
            fontSize = (13.sp),
            letterSpacing = 0.sp,
            lineHeight = 18.sp
        )
        // The model name is trimmed and a trailing "视频" is removed, so "X 视频" becomes "X". A name
        // made of nothing but that suffix gives no tag. Giving the tag a non-filling weight makes
        // it the part that shrinks and ellipsizes before the clarity tag does.
        val tag = modelName.trim().removeSuffix("视频").trim()
        if (tag.isNotEmpty()) {
            CreativeHistoryTag(tag, Modifier.weight(1.0f, false))
        }
        // Values of 100 or more are read as line counts and values from 1 to 99 as K. For example,
        // 1080 becomes "1080p", 2 becomes "2K", and 0 or a negative value shows no tag.
        val label = when {
            clarity >= 100 -> "" + clarity + "p"
            clarity > 0 -> "" + clarity + "K"
            else -> ""
        }
        if (label.isNotEmpty()) {
            CreativeHistoryTag(label)
        }
    }
}

@Composable
private fun CreativeHistoryTag(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = (modifier.background(Color(0xFFC9D2E2).copy(alpha = 0.18f), RoundedCornerShape(4.dp)).padding(horizontal = 7.dp, vertical = 2.dp)),
        color = Color.White.copy(alpha = 0.78f),
        fontSize = (11.sp),
        letterSpacing = 0.sp,
        lineHeight = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * An infinite transition runs from 0 to 1 over 2530 ms with linear easing and restarts, which
 * drives the sweep position.
 */
@Composable
private fun CreativeHistoryWaiting(label: String) {
    val transition = rememberInfiniteTransition("生成等待点阵")
    val animatedProgress by transition.animateFloat(
        0.0f,
        1.0f,
        infiniteRepeatable(tween(durationMillis = 2530, easing = LinearEasing)),
        "点阵扫光"
    )
    Box(
        modifier = (Modifier.fillMaxSize()),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize().background(Brush.linearGradient(listOf(Color(0xFF1B2035), Color(0xFF111827))))
        ) {
            // Dot grid with a highlight band sweeping from left to right.
            val step = 22.0f
            // The sweep centre goes from -88 to width+88, so the band starts and ends fully
            // off-canvas. For example, with width 300 it moves from -88 at progress 0 to 388 at
            // progress 1.
            val sweepX = animatedProgress * (size.width + 176.0f) - 88.0f
            // The grid starts half a step in, putting dots at 11, 33, 55 and so on, on both axes.
            var x = step / 2
            while (x < size.width) {
                // Brightness falls linearly from 1 at the sweep centre to 0 at 88 px away. A
                // column 44 px away gets 0.5, which gives alpha 0.038 + 0.1 = 0.138.
                val highlight = (1.0f - abs(x - sweepX) / 88.0f).coerceIn(0.0f, 1.0f)
                var y = step / 2
                while (y < size.height) {
                    drawCircle(
                        color = Color.White.copy(alpha = 0.038f + 0.2f * highlight),
                        radius = 1.5f,
                        center = Offset(x, y)
                    )
                    y += step
                }
                x += step
            }
        }

        // The label is a small translucent badge in the top-start corner, drawn over the dot grid.
        Text(
            text = label,
            modifier = (Modifier
                .padding(8.dp)
                .background(Color(0xFF171C2D).copy(alpha = 0.78f), RoundedCornerShape(4.dp))
                .padding(horizontal = 7.dp, vertical = 4.dp)),
            color = creativeSecondary.copy(alpha = 0.78f),
            fontSize = (10.sp),
            letterSpacing = 0.sp,
            lineHeight = 14.sp
        )
    }
}

/**
 * Renders a preparation that has not produced its own task view yet, built from its stored
 * snapshot. Its frame has no preview click, and which chips appear depends on isPreparing, taskId
 * and canContinue.
 */
@Composable
fun CreativePreparationContent(
    preparation: CreativePreparation,
    enabled: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onRefresh: () -> Unit,
    onMention: (CreativeReference) -> Unit,
    onContinue: () -> Unit
) {
    val snapshot = preparation.snapshot
    val isVideo = snapshot.generationType == CreativeGenerationType.VIDEO
    BoxWithConstraints(modifier = (Modifier.fillMaxWidth())) {
        // A missing aspect_ratio entry turns into the text "null" through the nullable toString.
        // parseAspectRatio rejects that text, so the ratio becomes 1.0.
        val size = calculateMediaSize(maxWidth, parseAspectRatio(snapshot.params["aspect_ratio"].toString()), isVideo)
        Column(
            verticalArrangement = (Arrangement.Top),
            horizontalAlignment = (Alignment.Start)
        ) {
            // A blank model name falls back to the model code.
            val modelName = snapshot.modelName.ifBlank { snapshot.modelCode }

            // Clarity goes through a double so that "1080.0" still becomes 1080. A missing or
            // unparsable value becomes 0, which hides the clarity tag.
            val clarity = snapshot
                .params["clarity"]
                ?.toString()
                ?.toDoubleOrNull()
                ?.toInt()
                ?: 0
            CreativeHistoryMetadata(isVideo, modelName, clarity)
            Spacer(modifier = (Modifier.height(8.dp)))
            CreativeHistoryPrompt(snapshot.prompt, snapshot.references, enabled, onMention)
            Spacer(modifier = (Modifier.height(9.dp)))
            CreativeHistoryMediaFrame(size) {
                invokePreparationContent(preparation, this)
            }

            // No chips are shown while preparation is still running.
            if (!preparation.isPreparing) {
                Spacer(modifier = (Modifier.height(14.dp)))
                Row(
                    horizontalArrangement = (Arrangement.spacedBy(6.dp)),
                    verticalAlignment = (Alignment.Top)
                ) {
                    val taskId = preparation.taskId
                    // Once a task id exists, only a refresh chip is offered. Otherwise the row
                    // shows an optional continue chip, then edit and delete.
                    if (taskId != null) {
                        CreativeHistoryAction("刷新记录", Icons.Outlined.Refresh, enabled, onRefresh)
                    } else {
                        if (preparation.canContinue) {
                            val imageFailure = preparation.imageCheckFailure
                            // The order of checks is image replacement, then match failure, then
                            // authorization. This mirrors the order of the status labels in
                            // invokePreparationContent, so the chip and the frame describe the
                            // same state.
                            val label = when {
                                imageFailure?.requiresImageReplacement == true -> "更换图片"
                                imageFailure?.isMatchFailure == true -> "处理匹配失败"
                                preparation.awaitingAuthorization -> "继续授权"
                                else -> "继续生成"
                            }
                            CreativeHistoryAction(
                                label,
                                Icons.Outlined.Refresh,
                                enabled,
                                onContinue
                            )
                        }
                        CreativeHistoryAction("重新编辑", Icons.Outlined.Edit, enabled, onEdit)
                        CreativeHistoryAction("删除", Icons.Outlined.Delete, enabled, onDelete)
                    }
                }
            }
        }
    }
}

/**
 * Chooses what the preparation frame shows. While preparing it shows the animated grid with the
 * current progress text. After submission, with a task id, it shows the grid with a
 * waiting-for-sync label. In every other case it shows a failure notice whose title follows the
 * same checks as the continue chip, ending with "待继续" when continuing is possible and "提交失败"
 * otherwise.
 */
@Composable
private fun invokePreparationContent(
    preparation: CreativePreparation,
    scope: BoxScope
) {
    if (preparation.isPreparing) {
        CreativeHistoryWaiting(preparation.progress)
    } else if (preparation.taskId != null) {
        CreativeHistoryWaiting("已提交，等待同步")
    } else {
        val imageFailure = preparation.imageCheckFailure
        val label = when {
            imageFailure?.requiresImageReplacement == true -> "待换图"
            imageFailure?.isMatchFailure == true -> "匹配失败"
            preparation.awaitingAuthorization -> "待授权"
            preparation.canContinue -> "待继续"
            else -> "提交失败"
        }
        // A null error becomes "", so the failure notice shows the title alone.
        val detail = preparation.error ?: ""
        CreativeHistoryFailure(label, detail)
    }
}

/**
 * Renders a submitted task. The prompt and its references are built once per distinct promptInput,
 * richPrompt, refResources and imgUrlsInput, so recomposition does not rebuild them. The
 * BoxWithConstraints gives the width that the media sizing needs.
 */
@Composable
fun CreativeTaskContent(
    task: AigcTask,
    enabled: Boolean,
    onPreview: (Int) -> Unit,
    onEdit: () -> Unit,
    onRegenerate: () -> Unit,
    onMention: (CreativeReference) -> Unit
) {
    val promptAndReferences = remember(task.promptInput, task.richPrompt, task.refResources, task.imgUrlsInput) {
        buildPromptAndReferences(task.promptInput, task.refResources, task.richPrompt, task.imgUrlsInput)
    }

    BoxWithConstraints(modifier = (Modifier.fillMaxWidth())) {
        invokeTaskContent(task, promptAndReferences, enabled, onMention, onPreview, onEdit, onRegenerate, this)
    }
}

/**
 * Lays out a task: metadata, prompt, then media frames. Videos always get one frame per output.
 * Images get a single frame, or a grid when there are several finished outputs.
 */
@Composable
private fun invokeTaskContent(
    task: AigcTask,
    pair: Pair<CreativePrompt, List<CreativeReference>>,
    enabled: Boolean,
    onMention: (CreativeReference) -> Unit,
    onPreview: (Int) -> Unit,
    onEdit: () -> Unit,
    onRegenerate: () -> Unit,
    scope: BoxWithConstraintsScope
) {
    val maxWidth = scope.maxWidth
    val isVideo = task.supportedType
    val aspectRatio = parseAspectRatio(task.aspectRatio)
    val size = calculateMediaSize(scope.maxWidth, aspectRatio, isVideo)

    Column(
        modifier = (Modifier.fillMaxWidth()),
        verticalArrangement = (Arrangement.Top),
        horizontalAlignment = (Alignment.Start)
    ) {
        // A null or blank model name in the creation metadata falls back to the task's model code.
        val modelName =
            task.creationMetadata?.modelName?.takeIf { it.isNotBlank() } ?: task.modelCode
        CreativeHistoryMetadata(isVideo, modelName, task.clarity)
        Spacer(modifier = (Modifier.height(8.dp)))
        CreativeHistoryPrompt(pair.first, pair.second, enabled, onMention)
        Spacer(modifier = (Modifier.height(9.dp)))
        if (isVideo) {
            // Each video gets its own frame and action row.
            val count =
                if (task.status == 2) task.outItems.size
                else task.numItem.coerceAtLeast(1)
            for (index in 0 until count) {
                if (index > 0) Spacer(modifier = (Modifier.height(16.dp)))
                CreativeHistoryMedia(task, index, size, aspectRatio, enabled, onPreview)
                // Video action chips follow every frame, in every status, unlike the single image
                // action row below.
                CreativeHistoryActions(enabled, onEdit, onRegenerate)
            }
        } else {
            // The grid is only used for finished tasks with more than one output; everything else
            // goes to a single frame at index 0.
            val hasMultipleOutputs = task.status == 2 && task.outItems.size > 1
            if (hasMultipleOutputs) {
                Row(
                    modifier = (Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))),
                    horizontalArrangement = (Arrangement.spacedBy(2.dp)),
                    verticalAlignment = (Alignment.Top)
                ) {
                    // Up to four square cells share the row width.
                    val columnCount = minOf(task.outItems.size, 4)
                    // The 2 dp gaps are taken out before dividing. For example, 3 outputs in 300
                    // dp give (300 - 4) / 3, about 98.7 dp per square cell. Outputs past the
                    // fourth are not drawn.
                    val columnWidth = (maxWidth - 2.dp * (columnCount - 1)) / columnCount
                    for (index in 0 until columnCount) {
                        CreativeHistoryMedia(
                            task,
                            index,
                            CreativeHistoryMediaSize(columnWidth, columnWidth),
                            aspectRatio,
                            enabled,
                            onPreview,
                            false
                        )
                    }
                }
            } else {
                CreativeHistoryMedia(task, 0, size, aspectRatio, enabled, onPreview)
            }
            // Image actions are hidden while the task is still generating (status 1).
            if (task.status != 1) {
                CreativeHistoryActions(enabled, onEdit, onRegenerate)
            }
        }
    }
}

/**
 * Works out the frame size from the available width. Wide videos (ratio above 1.15) take the full
 * width. Other videos take 54% of the width capped at 224 dp, but never less than 190 dp and never
 * more than the width. Non-wide images take 54% of the width capped at 200 dp; wide images take
 * the full width. For example, at 360 dp a 9:16 video is 194.4 dp wide and min(345.6, 217.7) =
 * 217.7 dp tall.
 */
fun calculateMediaSize(maxWidth: Dp, aspectRatio: Float, isVideo: Boolean): CreativeHistoryMediaSize {
    var mediaWidth = maxWidth
    if (isVideo) {
        mediaWidth = minOf(
            maxOf(if (aspectRatio > 1.15f) maxWidth else minOf(maxWidth * 0.54f, 224.dp), 190.dp),
            maxWidth
        )
    } else if (aspectRatio < 1.15f) {
        mediaWidth = minOf(maxWidth * 0.54f, 200.dp)
    }
    // Wide videos keep their exact ratio. Every other frame's height is capped at 1.12 times the
    // width for video or 1.25 times for images. So a 9:16 image at 194.4 dp wide is cut to 243 dp
    // tall instead of 345.6 dp.
    val mediaHeight =
        if (isVideo && aspectRatio > 1.15f) mediaWidth / aspectRatio
        else minOf(mediaWidth / aspectRatio, mediaWidth * (if (isVideo) 1.12f else 1.25f))
    return CreativeHistoryMediaSize(mediaWidth, mediaHeight)
}

/**
 * Reads "W:H" into W / H; for example, "16:9" gives about 1.78. Anything without exactly one
 * colon, or with a non-numeric part, falls back to 1.0, as do "4:3:2" and "abc".
 */
fun parseAspectRatio(value: String): Float {
    val parts = value.split(':')
    if (parts.size == 2) {
        val width = parts[0].toFloatOrNull()
        if (width != null) {
            val height = parts[1].toFloatOrNull()
            if (height != null) {
                val ratio = width / height
                // Zero or negative sides and a non-finite quotient are rejected, so "1:0" and
                // "-1:1" also give 1.0.
                if (width > 0.0f && height > 0.0f && ratio.isFinite() && ratio > 0.0f) {
                    return ratio
                }
            }
        }
    }
    return 1.0f
}
