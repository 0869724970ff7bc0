/*
 * Holds one custom digital person record decoded with Moshi and turns it into editor models.
 * Moshi's @Json names tie properties to snake_case JSON keys. useFigures picks a single figure,
 * and both getPersonEditorObjModel and hasTransparentCoverUrl read that same pick.
 * getPersonEditorObjModel fits the figure into a 1080x1920 canvas and returns null when a required
 * cover or video is missing. toEditorDPModel copies the record's fields into an EditorDPModel. The
 * class is an immutable data class, so its methods can be called in any order.
 */
package com.selretix.chanjing.entity.custom

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.utils.StringUtils
import com.selretix.chanjing.db.pojo.dh.digitalHumanPreviewFigureTypePriority
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.squareup.moshi.Json
import kotlin.math.min

/**
 * Most fields default to empty strings, zero or false, while the nullable ones default to null,
 * except agencyStatus, which defaults to -1.
 */
data class CustomDigitalPersonItem(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val url: String = "",
    @Json(name = "pic_url") val picUrl: String = "",
    @Json(name = "webp_url") val webpUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    @Json(name = "audio_man_id") val audioManId: String = "",
    @Json(name = "default_audio_man_id") val defaultAudioManId: String = "",
    @Json(name = "person_type") val personType: String = "",
    val figures: List<CustomDigitalPersonFigure>? = null,
    val fav: Int = 0,
    val gender: String = "",
    val order: Int = 0,
    val status: Int = 0,
    @Json(name = "err_reason") val errReason: String = "",
    @Json(name = "is_case") val isCase: Int = 0,
    @Json(name = "upload_index") val uploadIndex: Long = 0L,
    @Json(name = "is_effect") val isEffect: Int = 0,
    @Json(name = "is_open") val isOpen: Int = 0,
    val reason: String = "",
    @Json(name = "is_spendable") val isSpendable: Boolean = false,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "is_new") val isNew: Boolean = false,
    @Json(name = "new_video") val newVideo: String? = "",
    val landscape: Boolean = false,
    val progress: Int = 0,
    @Json(name = "video_check_result") val videoCheckResult: List<String>? = null, // 视频质检结果
    // 形象预览视频url
    @Json(name = "preview_video_url") val previewVideoUrl: String = "",
    @Json(name = "transparent_status") val transparentStatus: Int? = null,
    @Json(name = "transparent_task_id") val transparentTaskId: String? = null,
    @Json(name = "agency_status") val agencyStatus: Int? = -1,
    @Json(name = "can_figure_extend") val canFigureExtend: Boolean? = null,
    @Json(name = "disable_reason_text") val disableReasonText: String? = null,
    @Json(name = "figure_extension") val figureExtension: CustomFigureExtensionAbility? = null,
    @Json(name = "digital_person_type") val digitalPersonType: Int? = null
) {
    // 按优先级顺序选取第一个匹配类型的形象，都不匹配时取最后一个
    val useFigures: CustomDigitalPersonFigure?
        get() {
            // A null figure list gives no figure at all.
            val figures = this.figures ?: return null
            // The priority list is scanned in order, so a type earlier in the list wins even when
            // a later-listed type appears first in figures.
            for (type in digitalHumanPreviewFigureTypePriority) {
                val figure = figures.firstOrNull { it.type == type }
                if (figure != null) return figure
            }
            // When no type matches, the last figure is used. An empty list still yields null here.
            return figures.lastOrNull()
        }

    /**
     * 获取数字人的编辑器模型
     * @param matting 是否需要抠像
     * 形象的宽或高超出1080*1920，或宽高都小于1080*1920时，
     * 按比例缩放到容器内的最大尺寸并居中
     * @return [EditorObjModel] 缺少形象、封面或（抠像时）预览视频时返回null
     */
    fun getPersonEditorObjModel(matting: Boolean): EditorObjModel? {
        // Every later step needs the chosen figure, so without one the method logs a warning and
        // returns null.
        val figure = useFigures ?: run{
            LogPrinter.logWarningNoThrowable("getPersonEditorObjModel() - No figure found for digital human: $name")
            return null
        }

        // Both ids are regenerated on every call, so two calls for the same person produce models
        // with different key and id values.
        val key = StringUtils.generateRandomString()
        val cacheId = StringUtils.generateRandomString()
        var w = figure.width
        var h = figure.height
        // A figure larger than the canvas on either side is shrunk by the tighter ratio. For
        // example, 2160x1920 gives min(0.5, 1.0) = 0.5, which yields 1080x960.
        if (w > 1080 || h > 1920) {
            LogPrinter.logWarningNoThrowable(" 数字人宽高: $w$h")
            val ratio = min((1080 / w.toFloat()), (1920 / h.toFloat()))
            w = (w * ratio).toInt()
            h = (h * ratio).toInt()
        } else if (w < 1080 && h < 1920) {
            LogPrinter.logWarningNoThrowable(" 数字人宽高: $w$h")
            val ratio = min((1080 / w.toFloat()), (1920 / h.toFloat()))
            w = (w * ratio).toInt()
            h = (h * ratio).toInt()
        }
        // Integer halves center the figure. For example, 1080x960 gives x = 0 and y = 480.
        val x =  (1080 - w) / 2
        val y = (1920 - h) / 2

        val figureUrl = figure.coverUrlForMatting(matting) ?: run {
            LogPrinter.logWarningNoThrowable(
                "getPersonEditorObjModel() - Missing figure cover for matting=$matting: $name"
            )
            return null
        }
        // Without matting, a missing preview video becomes an empty string. With matting, the
        // video is required and its absence aborts the method.
        val previewVideoUrl = figure.previewVideoForMatting(matting) ?: run {
            if (matting) {
                LogPrinter.logWarningNoThrowable(
                    "getPersonEditorObjModel() - Missing figure preview video for matting=$matting: $name"
                )
                return null
            }
            ""
        }

        // objId keeps the person id, while id carries the random cache id. A null figure list
        // becomes an empty list.
        val model = EditorObjModel(
            "person",
            id = cacheId,
            objId = id,
            x = x,
            y = y,
            width = w,
            height = h,
            cover = figureUrl,
            figureType = figure.type,
            key = key,
            figures = figures?.map{ it.toEditorFigureModel() } ?: listOf(),
            personType = personType,
            previewVideoUrl = previewVideoUrl,
            audioManId = audioManId,
            videoMatting = matting,
        )
        return model
    }

    // Only the figure chosen by useFigures is checked, so a transparent cover on any other figure
    // is ignored.
    fun hasTransparentCoverUrl(): Boolean {
        val useFigures = useFigures
        val transparentCoverUrl = useFigures?.transparentCoverUrl
        if (transparentCoverUrl.isNullOrBlank()) {
            return false
        }
        return true
    }

    // The leading arguments are positional, so their order must follow EditorDPModel's
    // constructor. Fields such as status and endTime are not carried over.
    fun toEditorDPModel(): EditorDPModel {
        return EditorDPModel(
            this.id,
            this.name,
            this.type,
            this.url,
            this.picUrl,
            this.webpUrl,
            this.width,
            this.height,
            this.audioManId,
            this.personType,
            this.fav,
            this.gender,
            this.order,
            figures = this.figures?.map { it.toEditorFigureModel() },
            transparentStatus = this.transparentStatus,
            transparentTaskId = this.transparentTaskId
        )
    }
}
