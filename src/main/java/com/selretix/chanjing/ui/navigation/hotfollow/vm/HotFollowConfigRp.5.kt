/*
 * Turns a hot-follow video submission request into a cost estimate plus a nested map payload for a
 * fixed 1080×1920 portrait canvas. prepareSubmitPlan resolves the selected digital human and
 * audio, computes the cost, checks that the request still matches the view model's current state,
 * then validates the title, scenes and model IDs. It then assembles subtitle, scene, figure, voice
 * and background-music sections into one map. Null-valued entries are stripped before the map and
 * cost are returned together as a HotFollowSubmitPlan.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ErrorReporter2
import java.util.UUID
import kotlin.math.roundToInt

internal class HotFollowConfigRp : CommonVM() {

    private val aigcController = AigcController()
    private val commonController = CommonController()
    private val aigcDao = ChanjingDatabase.aigcDao
    private val mediaDao = ChanjingDatabase.mediaDao

    /**
     * View-model state flows, seeded with subtitles on, "1080P" resolution, the AI material
     * option, and no selected audio or music.
     */
    private val cacheStatus = MutableStateFlow(HotFollowUiContract.CacheStatusUi())
    private val mutableSubtitleEnabled = MutableStateFlow(true)
    private val resolution = MutableStateFlow("1080P")
    private val mutableSegmentMaterialType = MutableStateFlow(HotFollowUiContract.MaterialOption.ai.value)
    private val mutableSelectedAudio = MutableStateFlow<HotFollowUiContract.AudioOption?>(null)
    private val mutableSelectedMusic = MutableStateFlow<MusicPojo?>(null)

    /**
     * Width and height the digital-human figure is placed at on the canvas, after any scale-down.
     */
    data class TrackSize(val width: Int, val height: Int)
    data class Canvas(val width: Int, val height: Int)


    /**
     * Cost is computed from a BeanCostInput before validation runs, and its durationSeconds
     * becomes the payload's "duration". Every validation failure goes through ErrorReporter2 with
     * a user-facing message rather than returning null.
     */
    suspend fun prepareSubmitPlan(request: HotFollowSubmitRequest): HotFollowSubmitPlan? {
        val assets = resolveSubmitAssets(request)
        val scenes = request.scenes
        val segmentMaterialType = request.segmentMaterialType
        val imageModel = request.imageModel
        val videoModel = request.videoModel
        val resolution = request.resolution
        val input = BeanCostInput(scenes, segmentMaterialType, imageModel, videoModel, resolution)
        val cost = calculateBeanCost(input)

        // Rebuilds a request from current state and compares it with the one passed in. Any
        // difference aborts, so a plan is never built from a stale configuration.
        if (buildSubmitRequest() != request) {
            ErrorReporter2.throwIllegalState("视频配置已变化，请重新提交")
        }

        val digitalHuman = assets.digitalHuman
        val audio = assets.audio

        val title = request.title.trim()
        if (title.isBlank()) ErrorReporter2.throwIllegalArgument("请输入成片标题")
        if (input.scenes.isEmpty()) ErrorReporter2.throwIllegalArgument("脚本分镜不能为空")
        if (input.scenes.any { it.script.isBlank() }) ErrorReporter2.throwIllegalArgument("分镜文案不能为空")
        // A model counts as selected only if its id parses as a Long. A non-numeric id is rejected
        // the same way as a missing model.
        val imageModelId = input.imageModel?.id?.toLongOrNull() ?: ErrorReporter2.throwIllegalArgument("请选择图片模型")
        val videoModelId = input.videoModel?.id?.toLongOrNull() ?: ErrorReporter2.throwIllegalArgument("请选择视频模型")

        val subtitleConfig = sanitizeSubtitleConfig(request.subtitleConfig)
        // Output frame is fixed, which matches the hard-coded "vertical" direction in the payload.
        val canvas = Canvas(width = 1080, height = 1920)
        val subtitleBoxHeight = 100
        val subtitleBoxWidth = minOf(1000, canvas.width)
        // Subtitle box is centred horizontally and placed at three quarters of the canvas height
        val subtitleX = (canvas.width - subtitleBoxWidth) / 2
        // With the fixed canvas, subtitleX is (1080 − 1000) / 2 = 40, and subtitleY is 1920 × 6 /
        // 8 − 100 / 5 = 1440 − 20 = 1420.
        val subtitleY = (canvas.height * 6 / 8) - subtitleBoxHeight / 5

        val subtitleConfigJson = linkedMapOf(
            "x" to subtitleX,
            "y" to subtitleY,
            "width" to subtitleBoxWidth,
            "height" to subtitleBoxHeight,
            "key" to "hot_follow_subtitle",
            "prop" to linkedMapOf(
                "baseInfo" to linkedMapOf(
                    "width" to subtitleBoxWidth,
                    "height" to subtitleBoxHeight,
                    "left" to 0,
                    "top" to 0
                ),
                "textInfo" to linkedMapOf(
                    "fontWeight" to "normal",
                    "fontFamily" to "MiSans-Regular",
                    "textAlign" to "center",
                    "writingMode" to "horizontal-tb",
                    "textOrientation" to "mixed",
                    "content" to "在右侧区域编辑文本字幕",
                    "fontSize" to subtitleConfig.fontSize,
                    "color" to subtitleConfig.color,
                    "strokeWidth" to subtitleConfig.strokeWidth,
                    "strokeColor" to subtitleConfig.strokeColor,
                    "fontStyle" to "normal",
                    "opacity" to subtitleConfig.opacity,
                    "paddingLeft" to 0,
                    "paddingRight" to 0,
                    "paddingTop" to 0,
                    "paddingBottom" to 0,
                    "letterSpacing" to 0,
                    "backgroundColor" to subtitleConfig.backgroundColor,
                    "radius" to 0,
                    "fontFileName" to "a5faed5b-e115-4565-9f99-a11d94b8295b.ttf"
                )
            )
        )

        // Voice block exists only when the audio id parses as a Long. Otherwise it is null and is
        // dropped by the final filterValues.
        val audioManJson = audio?.id?.toLongOrNull()?.let { manId ->
            mapOf(
                "id" to manId,
                "nickname" to audio.name,
                "avatar" to ""
            )
        }
        val durationSeconds = cost.durationSeconds

        // Scenes are emitted in index order. Blank optional text fields become null and are
        // removed per scene. A blank scene material type falls back to the input's material type,
        // and a missing charCount defaults to the script length.
        val scenesJson = input.scenes.sortedBy { it.index }.map { scene ->
            val sceneSegmentMaterialType = scene.segmentMaterialType.takeIf { it.isNotBlank() } ?: input.materialType
            val sceneVisualDescription = scene.visualDescription.takeIf { it.isNotBlank() }
            val sceneCameraMovement = scene.cameraMovement.takeIf { it.isNotBlank() }
            val sceneSegmentMaterialReason = scene.segmentMaterialReason.takeIf { it.isNotBlank() }
            val sceneCharCount = scene.charCount ?: scene.script.length
            mapOf(
                "index" to scene.index,
                "type" to scene.type,
                "script" to scene.script,
                "segment_material_type" to sceneSegmentMaterialType,
                "visual_description" to sceneVisualDescription,
                "camera_movement" to sceneCameraMovement,
                "segment_material_reason" to sceneSegmentMaterialReason,
                "char_count" to sceneCharCount
            ).filterValues { it != null }
        }

        val personInfoJson = digitalHuman?.let { selectedDigitalHuman ->
            val detailFigure = DigitalHumanResolvedModel.getPreviewFigure(selectedDigitalHuman)
            // Size precedence is preview figure (only when positive), then the digital human's own
            // size, then the full canvas dimension.
            val figureWidth = detailFigure?.width?.takeIf { it > 0 } ?: selectedDigitalHuman.width ?: canvas.width
            val figureHeight = detailFigure?.height?.takeIf { it > 0 } ?: selectedDigitalHuman.height ?: canvas.height
            // Figures wider than the canvas are scaled down to its width, keeping the aspect ratio
            val trackSize = if (figureWidth <= 0 || figureHeight <= 0) {
                TrackSize(canvas.width, canvas.height)
            } else if (figureWidth > canvas.width) {
                val actualWidth = canvas.width
                val actualHeight = (actualWidth.toFloat() / figureWidth * figureHeight).roundToInt()
                TrackSize(actualWidth, actualHeight)
            } else {
                TrackSize(figureWidth, figureHeight)
            }
            // Horizontal centring. A 1080-wide track gives x = 0, and a 720-wide one gives x =
            // 180.
            val x = ((canvas.width - trackSize.width).toFloat() / 2).roundToInt()
            // Common or whole-body figures stand on the bottom edge, others are centred vertically
            val y = if (selectedDigitalHuman.personType != "common" && detailFigure?.type != "whole_body") {
                ((canvas.height - trackSize.height).toFloat() / 2).roundToInt()
            } else {
                // For the 1080×608 example, bottom alignment gives y = 1920 − 608 = 1312, while
                // the centred branch gives y = 656.
                canvas.height - trackSize.height
            }
            // Each URL prefers a non-blank preview-figure value and then the digital human's own
            // value. Missing values become empty strings rather than null, so these keys are
            // always present.
            val url = detailFigure?.url?.takeIf { it.isNotBlank() } ?: selectedDigitalHuman.url ?: ""
            val webpUrl = detailFigure?.webpPath?.takeIf { it.isNotBlank() } ?: selectedDigitalHuman.webpUrl ?: ""
            val previewVideoUrl = detailFigure?.previewVideoUrl?.takeIf { it.isNotBlank() }
                ?: detailFigure?.previewLipUrl
                ?: ""
            val figureType = detailFigure?.type ?: ""
            mapOf(
                "dp_id" to selectedDigitalHuman.id,
                "width" to trackSize.width,
                "height" to trackSize.height,
                "url" to url,
                "webp_url" to webpUrl,
                "preview_video_url" to previewVideoUrl,
                "figure_type" to figureType,
                "z_index" to 2,
                "father_key" to UUID.randomUUID().toString().replace("-", "").take(16),
                "child_key" to UUID.randomUUID().toString().replace("-", "").take(16),
                "x" to x,
                "y" to y
            )
        }.orEmpty()
        val bgmConfigJson = when (request.bgmMode) {
            BgmMode.AI -> linkedMapOf(
                "refrain" to true,
                "type" to "ai",
                "url" to ""
            )
            // Upload mode needs a music item with a non-blank URL. Otherwise it falls back to the
            // same "none" block as BgmMode.NONE. Volume is clamped, so 130 becomes 100 and −5
            // becomes 0.
            BgmMode.UPLOAD -> request.music?.takeIf { it.url.isNotBlank() }?.let { music ->
                linkedMapOf(
                    "refrain" to false,
                    "type" to "user",
                    "url" to music.url,
                    "volume" to request.musicVolume.coerceIn(0, 100)
                )
            } ?: linkedMapOf(
                "refrain" to true,
                "type" to "none",
                "url" to ""
            )
            BgmMode.NONE -> linkedMapOf(
                "refrain" to true,
                "type" to "none",
                "url" to ""
            )
        }
        // Null values are removed at the end, for example audio_man and audio_man_id when no audio
        // is chosen, or a model entry whose modelCode is null.
        val pojo2 = linkedMapOf(
            "title" to title,
            "task_id" to request.taskId,
            "duration" to durationSeconds,
            "scenes" to scenesJson,
            "person_info" to personInfoJson,
            "audio_man" to audioManJson,
            "audio_man_id" to audio?.id,
            "subtitle" to request.subtitleEnabled,
            "subtitle_config" to subtitleConfigJson,
            "bgm_config" to bgmConfigJson,
            "materias" to emptyList<Map<String, String>>(),
            "material_to_videos" to emptyList<Any>(),
            "video_model_id" to videoModelId,
            "video_model" to videoModel?.modelCode,
            "image_model_id" to imageModelId,
            "image_model" to imageModel?.modelCode,
            "resolution" to input.resolution,
            "direction" to "vertical",
            "segment_material_type" to input.materialType,
            "script_config" to linkedMapOf(
                "type" to "ai",
                "text" to input.scenes.sortedBy { it.index }
                    .joinToString("\n") { scene -> scene.script }
            )
        ).filterValues { it != null }
        // Bundles the computed cost with the payload, so callers can show the price and submit the
        // same map without recomputing.
        return HotFollowSubmitPlan(cost, pojo2)
    }

}
