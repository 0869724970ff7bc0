/*
 * Describes a saved video-editing project as a tree of immutable Kotlin classes that Moshi reads
 * from and writes to JSON through adapters generated at compile time (generateAdapter = true).
 * VideoProjectModel is the root, and its list and object properties hold the track, clip, effect,
 * resource, resolution and watermark types declared inside it. Each @Json(name) fixes the JSON key
 * whatever the Kotlin property is called. Every property is a val, so an instance never changes
 * after construction; a change means building a new instance. Several nested types reuse names
 * such as Attachment, KeyFrameHolder and FxParam, and Kotlin's nested scoping decides which one
 * each property gets.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root of the project JSON. projectId is the only property that is a non-null String without a
 * default, so Moshi fails to build an instance when that key is absent or null; every other
 * property defaults to null. A document holding only projectId therefore decodes. The top-level
 * attachment is an untyped map, unlike the Attachment classes used by nested types. Moshi's
 * built-in handling of Any turns its numbers into Double, its objects into Map and its arrays into
 * List.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    //调节相关数据
    @Json(name = "adjustData")
    val adjustData: AdjustData?=null,
    //画幅
    @Json(name = "aspectRatioMode")
    val aspectRatioMode: Int?=null,
    //音频轨道
    @Json(name = "audioTracks")
    val audioTracks: List<AudioTrack>?=null,
    //草稿配置图片地址
    @Json(name = "coverDataConfigPath")
    val coverDataConfigPath: String?=null,
    //封面图片地址
    @Json(name = "coverImagePath")
    val coverImagePath: String?=null,
    //封面展示地址
    @Json(name = "coverPath")
    val coverPath: String?=null,
    //持续时间
    @Json(name = "duration")
    val duration: Long?=null,
    //文件大小
    @Json(name = "fileSize")
    val fileSize: String?=null,
    //滤镜与调节轨道
    @Json(name = "filterAndAdjustTimelineTracks")
    val filterAndAdjustTimelineTracks: List<FilterAndAdjustTimelineTrack>?=null,
    //是否添加片头动画
    @Json(name = "isAddTitleTheme")
    val isAddTitleTheme: Boolean?=null,
    //是否是云端
    @Json(name = "isCloud")
    val isCloud: Boolean?=null,
    //草稿箱最后修改时间
    @Json(name = "lastModifiedTime")
    val lastModifiedTime: String?=null,
    //工程时长
    @Json(name = "projectDuring")
    val projectDuring: String?=null,
    //工程ID
    @Json(name = "projectId")
    val projectId: String,
    //名称
    @Json(name = "projectName")
    val projectName: String?=null,
    //视频比例
    @Json(name = "rational")
    val rational: Rational?=null,
    //实际主轨道索引
    @Json(name = "realMainTrackIndex")
    val realMainTrackIndex: Int?=null,
    //外部导入资源
    @Json(name = "resources")
    val resources: List<Resource>?=null,
    //贴纸字幕轨道
    @Json(name = "stickerCaptionTracks")
    val stickerCaptionTracks: List<StickerCaptionTrack>?=null,
    //特效列表
    @Json(name = "timelineVideoFxClips")
    val timelineVideoFxClips: List<TimelineVideoFxClip>?=null,
    //特效轨道
    @Json(name = "timelineVideoFxTracks")
    val timelineVideoFxTracks: List<TimelineVideoFxTrack>?=null,
    //片头主题时长
    @Json(name = "titleThemeDuration")
    val titleThemeDuration: Int?=null,
    //分辨率
    @Json(name = "videoResolution")
    val videoResolution: VideoResolution?=null,
    //多路视频轨道（视频轨道）
    @Json(name = "videoTracks")
    val videoTracks: List<VideoTrack>?=null,
    //水印
    @Json(name = "waterMark")
    val waterMark: WaterMark?=null,
    //配置相关信息
    @Json(name = "attachment")
    val attachment: Map<String, Any>?=null,
) {
    // Colour and tone adjustment values. The JSON keys are capitalised (Amount, Brightness, Tint)
    // while the properties are lower camel case, so only the @Json names keep stored data
    // readable. Changing an annotation changes the key that is written and read.
    @JsonClass(generateAdapter = true)
    data class AdjustData(
        @Json(name = "Amount")
        val amount: Double? = null,
        @Json(name = "Blackpoint")
        val blackpoint: Double? = null,
        @Json(name = "Brightness")
        val brightness: Double? = null,
        @Json(name = "Contrast")
        val contrast: Double? = null,
        @Json(name = "Degree")
        val degree: Double? = null,
        @Json(name = "Highlight")
        val highlight: Double? = null,
        @Json(name = "Saturation")
        val saturation: Double? = null,
        @Json(name = "Shadow")
        val shadow: Double? = null,
        @Json(name = "Temperature")
        val temperature: Double? = null,
        @Json(name = "Tint")
        val tint: Double? = null,
    )

    // One audio track. Its attachment and each clip's attachment resolve to the nested
    // AudioTrack.Attachment, which carries only createTag, not the top-level Attachment that also
    // has subType. Clips are stored under the key mAudioClipList. transitions is an untyped list
    // whose elements Moshi decodes as plain maps, lists, strings, doubles or booleans.
    @JsonClass(generateAdapter = true)
    data class AudioTrack(

        @Json(name = "attachment")
        val attachment: Attachment? = null,

        @Json(name = "mAudioClipList")
        val mAudioClipList: List<ClipInfo>? = null,

        @Json(name = "index")
        val index: Int? = null,

        @Json(name = "show")
        val show: Boolean? = null,

        @Json(name = "transitions")
        val transitions: List<Any>? = null,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "volume")
        val volume: Double? = null,

        @Json(name = "zValue")
        val zValue: Double? = null,

        @Json(name = "createTag")
        val createTag: String? = null
    ) {

        /**
         * Scoped to AudioTrack, so JSON written from it has no subType key. With Moshi's default
         * settings a subType found in input is skipped rather than rejected.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(

            @Json(name = "createTag")
            val createTag: String? = null
        )

        /**
         * A single clip on an audio track. The timing fields inPoint, outPoint, trimIn, trimOut
         * and originalDuration are independent Longs. Nothing here requires outPoint to exceed
         * inPoint or trimOut to exceed trimIn; code that builds or reads a clip must keep those
         * orders itself. leftVolumeGain, rightVolumeGain and volume are likewise stored
         * separately, and keyFrameMap holds untyped JSON values.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(

            @Json(name = "addIndex")
            val addIndex: Int? = null,

            @Json(name = "attachment")
            val attachment: Attachment? = null,

            @Json(name = "audioFxList")
            val audioFxList: List<Any>? = null,

            @Json(name = "audioType")
            val audioType: Int? = null,

            @Json(name = "createTag")
            val createTag: String? = null,

            @Json(name = "drawText")
            val drawText: String? = null,

            @Json(name = "fadeInDuration")
            val fadeInDuration: Long? = null,

            @Json(name = "fadeOutDuration")
            val fadeOutDuration: Long? = null,

            @Json(name = "filePath")
            val filePath: String? = null,

            @Json(name = "id")
            val id: Int? = null,

            @Json(name = "inPoint")
            val inPoint: Long? = null,

            @Json(name = "index")
            val index: Int? = null,

            @Json(name = "keepAudioPitch")
            val keepAudioPitch: Boolean? = null,

            @Json(name = "keyFrameMap")
            val keyFrameMap: Map<String, Any>? = null,

            @Json(name = "leftVolumeGain")
            val leftVolumeGain: Double? = null,

            @Json(name = "originalDuration")
            val originalDuration: Long? = null,

            @Json(name = "outPoint")
            val outPoint: Long? = null,

            @Json(name = "recordArray")
            val recordArray: List<Any>? = null,

            @Json(name = "resourceId")
            val resourceId: String? = null,

            @Json(name = "rightVolumeGain")
            val rightVolumeGain: Double? = null,

            @Json(name = "speed")
            val speed: Double? = null,

            @Json(name = "trackIndex")
            val trackIndex: Int? = null,

            @Json(name = "trimIn")
            val trimIn: Long? = null,

            @Json(name = "trimOut")
            val trimOut: Long? = null,

            @Json(name = "type")
            val type: String? = null,

            @Json(name = "volume")
            val volume: Double? = null,

            @Json(name = "zValue")
            val zValue: Double? = null
        )
    }

    // A filter-and-adjust track. Its attachment is the top-level Attachment (subType and
    // createTag), because the only class nested directly in this track is FilterAndAdjustClip, and
    // the Attachment declared inside that clip is not in scope here.
    @JsonClass(generateAdapter = true)
    data class FilterAndAdjustTimelineTrack(
        @Json(name = "attachment") val attachment: Attachment? = null, // 附加数据
        @Json(name = "createTag") val createTag: String? = null, // 创建标签
        @Json(name = "index") val index: Int? = null,
        @Json(name = "type") val type: String? = null, // 轨道类型
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        /**
         * A clip on a filter-and-adjust track. Its attachment is FilterAndAdjustClip.Attachment,
         * which holds createTag only. filterAndAdjustClipInfos is read from a JSON object: each
         * member name becomes a map key and each value is decoded as a FilterAndAdjustClipInfo.
         * Moshi's map adapter rejects an object that repeats a member name.
         */
        @JsonClass(generateAdapter = true)
        data class FilterAndAdjustClip(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "filterAndAdjustClipInfos") val filterAndAdjustClipInfos: Map<String, FilterAndAdjustClipInfo>? = null,
            @Json(name = "inPoint") val inPoint: Long? = null, // 入点
            @Json(name = "index") val index: Int? = null, // 排序
            @Json(name = "indicate") val indicate: String? = null, // 指示器
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "outPoint") val outPoint: Long? = null, // 出点
            @Json(name = "text") val text: String? = null,
            @Json(name = "trackIndex") val trackIndex: Int? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "zValue") val zValue: Double? = null,
        ) {

            /**
             * Attachment local to FilterAndAdjustClip. FilterAndAdjustClipInfo also resolves to
             * this type, since it is nested in the same clip class.
             */
            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "createTag") val createTag: String? = null, // 创建标签
            )

            /**
             * The settings of one filter or adjustment inside a clip. fxParams maps a parameter
             * name to the shared top-level FxParam, and mKeyFrameHolder uses the top-level
             * KeyFrameHolder, whose OutObject carries extraTag. The model does not link
             * isRegional, isInverseRegion and regionalFeatherWidth, so isInverseRegion can be true
             * while isRegional is false.
             */
            @JsonClass(generateAdapter = true)
            data class FilterAndAdjustClipInfo(
                @Json(name = "attachment") val attachment: Attachment? = null,
                @Json(name = "clipSubType") val clipSubType: Int? = null, // 子类型
                @Json(name = "clipType") val clipType: String? = null,
                @Json(name = "createTag") val createTag: String? = null, // 创建标签
                @Json(name = "desc") val desc: String? = null,
                @Json(name = "fxParams") val fxParams: Map<String, FxParam>? = null,
                @Json(name = "inPoint") val inPoint: Long? = null, // 入点
                @Json(name = "index") val index: Int? = null, // 排序
                @Json(name = "indicate") val indicate: String? = null, // 指示器
                @Json(name = "intensity") val intensity: Double? = null, // 滤镜强度
                @Json(name = "isIgnoreBackground") val isIgnoreBackground: Boolean? = null, // 是否忽略背景
                @Json(name = "isInverseRegion") val isInverseRegion: Boolean? = null, // 效果范围是否反向
                @Json(name = "isRegional") val isRegional: Boolean? = null, // 是否区域效果
                @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
                @Json(name = "mKeyFrameHolder") val mKeyFrameHolder: KeyFrameHolder? = null,
                @Json(name = "outPoint") val outPoint: Long? = null, // 出点
                @Json(name = "regionalFeatherWidth") val regionalFeatherWidth: Double? = null, // 羽化范围
                @Json(name = "subType") val subType: String? = null, // 子类型
                @Json(name = "trackIndex") val trackIndex: Int? = null,
                @Json(name = "type") val type: String? = null,
                @Json(name = "zValue") val zValue: Double? = null,
            )
        }
    }

    // Project ratio stored as two integers. Both values are nullable and den may be zero, so a
    // reader must check them before dividing. It must also convert to Double first: with num 16
    // and den 9, Int division gives 1, while 16.0 / 9 gives about 1.778.
    @JsonClass(generateAdapter = true)
    data class Rational(
        @Json(name = "den")
        val den: Int? = null,

        @Json(name = "num")
        val num: Int? = null,
    )

    // An imported resource identified by resourceId, the same name used by the resourceId fields
    // of audio and video clips. The model does not check that a clip's resourceId has a matching
    // Resource. A single resource may list several paths.
    @JsonClass(generateAdapter = true)
    data class Resource(
        @Json(name = "pathList")
        val pathList: List<Path>? = null,

        @Json(name = "resourceId")
        val resourceId: String? = null,
    ) {
        /**
         * One stored location of a resource, with its own type and needTranscode flag and no rule
         * linking them.
         */
        @JsonClass(generateAdapter = true)
        data class Path(
            @Json(name = "needTranscode")
            val needTranscode: Boolean? = null,

            @Json(name = "path")
            val path: String? = null,

            @Json(name = "type")
            val type: String? = null,
        )
    }

    // A sticker or caption track. Unlike most types here, its parameters have no defaults and no
    // @Json names, so Moshi uses the property names as JSON keys. Kotlin code constructing it must
    // pass all five values, null included. attachment is the top-level Attachment.
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        val attachment: Attachment?,
        val index: Int?,
        val type: String?,
        val zValue: Double?,
        val createTag: String?
    ) {

        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            val animationMap: Map<String, Any?>?,
            val assetAnchor: AssetAnchor?,
            val attachment: Attachment?,
            val backgroundAngle: Double?,
            val backgroundColor: List<Double>?,
            val backgroundRadius: Double?,
            val base: String?,
            val bold: Boolean?,
            val bubbleUuid: String?,
            val captionType: String?,
            val combinationAnimationDuration: Int?,
            val combinationAnimationUuid: String?,
            val compoundCaptionItems: List<CompoundCaptionItem>?,
            val coverImagePath: String?,
            val createTag: String?,
            val customAnimatedStickerImagePath: String?,
            val font: String?,
            val fontPath: String?,
            val fontSize: Double?,
            val hasAudio: Boolean?,
            val horizontalFlip: Boolean?,
            val id: String?,
            val inPoint: Long?,
            val index: Int?,
            val isCustomSticker: Boolean?,
            val italic: Boolean?,
            val itemSelectedIndex: Int?,
            val keyFrameMap: Map<String, Any?>?,
            val keyFrameProcessor: KeyFrameProcessor?,
            val leftVolume: Double?,
            val letterSpacing: Double?,
            val letterSpacingType: Int?,
            val lineSpacing: Double?,
            val mKeyFrameHolder: KeyFrameHolder?,
            val mScaleInOutTimeline: Double?,
            val marchInAnimationDuration: Int?,
            val marchInAnimationUuid: String?,
            val marchOutAnimationDuration: Int?,
            val marchOutAnimationUuid: String?,
            val operationType: Int?,
            val outPoint: Long?,
            val outline: Boolean?,
            val outlineColor: List<Double>?,
            val outlineWidth: Double?,
            val packageId: String?,
            val richWordUuid: String?,
            val rotation: Double?,
            val scale: Double?,
            val scaleX: Double?,
            val scaleY: Double?,
            val shadow: Boolean?,
            val stickerType: String?,
            val styleDesc: String?,
            val styleId: String?,
            val subType: String?,
            val text: String?,
            val textAlign: Int?,
            val textAlignment: Int?,
            val textColor: List<Double>?,
            val themeType: Int?,
            val trackIndex: Int?,
            val translationX: Double?,
            val translationY: Double?,
            val type: String?,
            val verticalFlip: Boolean?,
            val zValue: Double?
        ) {

            // Replaces the generated data-class toString with a hand-written one in the same
            // ClipInfo(name=value, ...) shape. It is not derived from the constructor, so any
            // property added, removed or renamed above must be edited here too. equals, hashCode
            // and copy stay generated and follow the constructor automatically.
            override fun toString(): String {
                // A single builder collects the whole string, so the sixty-odd appends do not each
                // create an intermediate String.
                val sb = StringBuilder()
                sb.append("ClipInfo(")
                // Each field is appended as name=value followed by ", ". A null value is written
                // as the text null, and maps and lists print through their own toString.
                sb.append("animationMap=").append(animationMap).append(", ")
                sb.append("assetAnchor=").append(assetAnchor).append(", ")
                sb.append("attachment=").append(attachment).append(", ")
                sb.append("backgroundAngle=").append(backgroundAngle).append(", ")
                sb.append("backgroundColor=").append(backgroundColor).append(", ")
                sb.append("backgroundRadius=").append(backgroundRadius).append(", ")
                sb.append("base=").append(base).append(", ")
                sb.append("bold=").append(bold).append(", ")
                sb.append("bubbleUuid=").append(bubbleUuid).append(", ")
                sb.append("captionType=").append(captionType).append(", ")
                sb.append("combinationAnimationDuration=").append(combinationAnimationDuration).append(", ")
                sb.append("combinationAnimationUuid=").append(combinationAnimationUuid).append(", ")
                // Nested values such as these items, assetAnchor and mKeyFrameHolder print through
                // their generated data-class toString, so their contents appear inline.
                sb.append("compoundCaptionItems=").append(compoundCaptionItems).append(", ")
                sb.append("coverImagePath=").append(coverImagePath).append(", ")
                sb.append("createTag=").append(createTag).append(", ")
                sb.append("customAnimatedStickerImagePath=").append(customAnimatedStickerImagePath).append(", ")
                sb.append("font=").append(font).append(", ")
                sb.append("fontPath=").append(fontPath).append(", ")
                sb.append("fontSize=").append(fontSize).append(", ")
                sb.append("hasAudio=").append(hasAudio).append(", ")
                sb.append("horizontalFlip=").append(horizontalFlip).append(", ")
                sb.append("id=").append(id).append(", ")
                sb.append("inPoint=").append(inPoint).append(", ")
                sb.append("index=").append(index).append(", ")
                sb.append("isCustomSticker=").append(isCustomSticker).append(", ")
                sb.append("italic=").append(italic).append(", ")
                sb.append("itemSelectedIndex=").append(itemSelectedIndex).append(", ")
                sb.append("keyFrameMap=").append(keyFrameMap).append(", ")
                sb.append("keyFrameProcessor=").append(keyFrameProcessor).append(", ")
                sb.append("leftVolume=").append(leftVolume).append(", ")
                sb.append("letterSpacing=").append(letterSpacing).append(", ")
                sb.append("letterSpacingType=").append(letterSpacingType).append(", ")
                sb.append("lineSpacing=").append(lineSpacing).append(", ")
                sb.append("mKeyFrameHolder=").append(mKeyFrameHolder).append(", ")
                sb.append("mScaleInOutTimeline=").append(mScaleInOutTimeline).append(", ")
                sb.append("marchInAnimationDuration=").append(marchInAnimationDuration).append(", ")
                sb.append("marchInAnimationUuid=").append(marchInAnimationUuid).append(", ")
                sb.append("marchOutAnimationDuration=").append(marchOutAnimationDuration).append(", ")
                sb.append("marchOutAnimationUuid=").append(marchOutAnimationUuid).append(", ")
                sb.append("operationType=").append(operationType).append(", ")
                sb.append("outPoint=").append(outPoint).append(", ")
                sb.append("outline=").append(outline).append(", ")
                sb.append("outlineColor=").append(outlineColor).append(", ")
                sb.append("outlineWidth=").append(outlineWidth).append(", ")
                sb.append("packageId=").append(packageId).append(", ")
                sb.append("richWordUuid=").append(richWordUuid).append(", ")
                sb.append("rotation=").append(rotation).append(", ")
                sb.append("scale=").append(scale).append(", ")
                sb.append("scaleX=").append(scaleX).append(", ")
                sb.append("scaleY=").append(scaleY).append(", ")
                sb.append("shadow=").append(shadow).append(", ")
                sb.append("stickerType=").append(stickerType).append(", ")
                sb.append("styleDesc=").append(styleDesc).append(", ")
                sb.append("styleId=").append(styleId).append(", ")
                sb.append("subType=").append(subType).append(", ")
                // text is appended without quotes or escaping, so a caption containing ", " reads
                // like an extra field, and the result cannot be split back into fields reliably.
                sb.append("text=").append(text).append(", ")
                sb.append("textAlign=").append(textAlign).append(", ")
                sb.append("textAlignment=").append(textAlignment).append(", ")
                sb.append("textColor=").append(textColor).append(", ")
                sb.append("themeType=").append(themeType).append(", ")
                sb.append("trackIndex=").append(trackIndex).append(", ")
                sb.append("translationX=").append(translationX).append(", ")
                sb.append("translationY=").append(translationY).append(", ")
                sb.append("type=").append(type).append(", ")
                sb.append("verticalFlip=").append(verticalFlip).append(", ")
                // The last field is appended without the trailing separator, so the result ends in
                // zValue=...). With every field null, it reads ClipInfo(animationMap=null,
                // assetAnchor=null, ..., zValue=null).
                sb.append("zValue=").append(zValue)
                sb.append(")")
                return sb.toString()
            }
        }
    }

    // One timeline video effect clip, used both by VideoProjectModel.timelineVideoFxClips and by
    // TimelineVideoFxTrack.clipInfos. Its attachment and mKeyFrameHolder resolve to the classes
    // nested here, not to the top-level Attachment and KeyFrameHolder. Their JSON shapes therefore
    // differ: the attachment has no subType and the holder's out object has no extraTag. fxParams
    // is an untyped map, unlike the FxParam map in FilterAndAdjustClipInfo.
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxClip(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipSubType") val clipSubType: Int? = null,
        @Json(name = "clipType") val clipType: String? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "desc") val desc: String? = null,
        @Json(name = "fxParams") val fxParams: Map<String, Any>? = null,
        @Json(name = "inPoint") val inPoint: Long? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "indicate") val indicate: String? = null,
        @Json(name = "intensity") val intensity: Double? = null,
        @Json(name = "isIgnoreBackground") val isIgnoreBackground: Boolean? = null,
        @Json(name = "isInverseRegion") val isInverseRegion: Boolean? = null,
        @Json(name = "isRegional") val isRegional: Boolean? = null,
        @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
        @Json(name = "mKeyFrameHolder") val mKeyFrameHolder: KeyFrameHolder? = null,
        @Json(name = "outPoint") val outPoint: Long? = null,
        @Json(name = "regionalFeatherWidth") val regionalFeatherWidth: Double? = null,
        @Json(name = "subType") val subType: String? = null,
        @Json(name = "trackIndex") val trackIndex: Int? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "zValue") val zValue: Double? = null
    ) {
        /**
         * Attachment holding createTag only, used by TimelineVideoFxClip.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag") val createTag: String? = null,
        )

        /**
         * Key-frame holder used by TimelineVideoFxClip. Its keyFrameMap is declared with non-null
         * values, unlike the top-level KeyFrameHolder, whose map allows null values.
         */
        @JsonClass(generateAdapter = true)
        data class KeyFrameHolder(
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
            @Json(name = "outObject") val outObject: OutObject? = null,
            ) {
            /**
             * Out object of this holder, with its own nested Attachment rather than the top-level
             * one.
             */
            @JsonClass(generateAdapter = true)
            data class OutObject(
                @Json(name = "attachment") val attachment: Attachment? = null,
                @Json(name = "createTag") val createTag: String? = null,
            ) {
                /**
                 * Attachment holding createTag only, reached as
                 * KeyFrameHolder.OutObject.Attachment inside TimelineVideoFxClip.
                 */
                @JsonClass(generateAdapter = true)
                data class Attachment(
                    @Json(name = "createTag") val createTag: String? = null,
                )
            }
        }
    }

    // A video-effect track. clipInfos holds typed TimelineVideoFxClip entries.
    // filterAndAdjustClips is an untyped list whose elements may be null and are decoded as plain
    // maps and lists rather than FilterAndAdjustClip objects.
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "clipInfos") val clipInfos: List<TimelineVideoFxClip>? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "filterAndAdjustClips") val filterAndAdjustClips: List<Any?>? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "show") val show: Boolean? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null,
    ) {
        /**
         * Attachment holding createTag only, used by TimelineVideoFxTrack.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag") val createTag: String? = null,
        )
    }

    // Output resolution with a bit depth and a nested num/den pair. The model does not relate
    // imageWidth and imageHeight to the project's Rational. A reader comparing them, for example
    // 1920 by 1080 against num 16 and den 9, must do that arithmetic itself.
    @JsonClass(generateAdapter = true)
    data class VideoResolution(
        @Json(name = "bitDepth") val bitDepth: Int? = null,
        @Json(name = "imageHeight") val imageHeight: Int? = null,
        @Json(name = "imagePAR") val imagePAR: ImagePAR? = null,
        @Json(name = "imageWidth") val imageWidth: Int? = null,
    ) {
        /**
         * A ratio stored as num over den, needing the same null and zero-denominator checks as
         * Rational; num 1 and den 1 give 1.0.
         */
        @JsonClass(generateAdapter = true)
        data class ImagePAR(
            @Json(name = "den") val den: Int? = null,
            @Json(name = "num") val num: Int? = null,
        )
    }

    // A video track. It is a plain class, not a data class, so instances compare by identity and
    // have no generated copy, toString or component functions, unlike its nested ClipInfo. Its
    // parameters have no defaults, and its attachment is the top-level Attachment. captionList and
    // compoundCaptionList are untyped lists.
    @JsonClass(generateAdapter = true)
    class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment?,
        @Json(name = "captionList") val captionList: List<Any>?,
        @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any>?,
        @Json(name = "createTag") val createTag: String?,              // 创建标签
        @Json(name = "index") val index: Int?,                     // 索引
        @Json(name = "type") val type: String?,                      // 类型
        @Json(name = "volume") val volume: Double?,                    // 音量
        @Json(name = "zValue") val zValue: Double?                    // Z值
    ) {

        /**
         * One clip on a video track, and a data class, unlike its enclosing track. Its parameters
         * have no defaults, so a direct constructor call must pass every value. maskModel and
         * videoFxs use the top-level MaskModel and VideoFx. mAdjustData is an untyped map rather
         * than the AdjustData class. reverse and isVideoReverse, and trimIn/trimOut against
         * inPoint/outPoint, are stored independently, and nothing in the model keeps them
         * consistent.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "attachment") val attachment: Attachment?,            // 附件信息
            @Json(name = "audioFxList") val audioFxList: List<Any>?,           // 音频特效列表
            @Json(name = "blendingMode") val blendingMode: Int?,            // 混合模式
            @Json(name = "captionList") val captionList: List<Any>?,           // 字幕列表
            @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any>?, // 复合字幕列表
            @Json(name = "createTag") val createTag: String?,                 // 创建标签
            @Json(name = "curveSpeed") val curveSpeed: String?,               // 曲线速度
            @Json(name = "curveSpeedList") val curveSpeedList: List<Any>?,         // 曲线速度列表
            @Json(name = "curveSpeedName") val curveSpeedName: String?,           // 曲线速度名称
            @Json(name = "enableRawSourceMode") val enableRawSourceMode: Boolean?,    // 是否启用原始源模式
            @Json(name = "extraRotation") val extraRotation: Double?,        // 额外旋转角度
            @Json(name = "faceEffectParameter") val faceEffectParameter: Map<String, Any>?, // 人脸特效参数
            @Json(name = "fadeInDuration") val fadeInDuration: Long?,          // 淡入持续时间
            @Json(name = "fadeOutDuration") val fadeOutDuration: Long?,         // 淡出持续时间
            @Json(name = "filePath") val filePath: String?,                // 文件路径
            @Json(name = "imageDisplayMode") val imageDisplayMode: Int?,          // 图像显示模式
            @Json(name = "imageMotionAnimationEnabled") val imageMotionAnimationEnabled: Boolean?,
            @Json(name = "inPoint") val inPoint: Long?,                  // 入点
            @Json(name = "index") val index: Int?,                    // 索引
            @Json(name = "isConvertSuccess") val isConvertSuccess: Boolean?,       // 是否转换成功
            @Json(name = "isVideoReverse") val isVideoReverse: Boolean?,         // 视频是否反转
            @Json(name = "keepAudioPitch") val keepAudioPitch: Boolean?,           // 保持音频音调
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>?,             // 关键帧映射
            @Json(name = "mAdjustData") val mAdjustData: Map<String, Any>?,          // 调整数据
            @Json(name = "mImageMotionMode") val mImageMotionMode: Int?,           // 图像运动模式
            @Json(name = "mRoleInTheme") val mRoleInTheme: Int?,               // 主题中角色
            @Json(name = "mScan") val mScan: Double?,
            @Json(name = "mSpan") val mSpan: Double?,
            @Json(name = "mStoryboardMap") val mStoryboardMap: Map<String, Any>?,       // 故事板映射
            @Json(name = "maskModel") val maskModel: MaskModel?,          // 蒙版模型
            @Json(name = "opacity") val opacity: Double?,                  // 不透明度
            @Json(name = "orgDuration") val orgDuration: Long?,          // 原始时长
            @Json(name = "originalHeight") val originalHeight: Int?,            // 原始高度
            @Json(name = "originalWidth") val originalWidth: Int?,             // 原始宽度
            @Json(name = "outPoint") val outPoint: Long?,                 // 出点
            @Json(name = "rectHeight") val rectHeight: Double?,               // 矩形高度
            @Json(name = "rectWidth") val rectWidth: Double?,                // 矩形宽度
            @Json(name = "resourceId") val resourceId: String?,            // 资源ID
            @Json(name = "reverse") val reverse: Boolean?,                // 是否反转
            @Json(name = "speed") val speed: Double?,                // 速度
            @Json(name = "storyboardInfo") val storyboardInfo: List<Any>?,         // 故事板信息
            @Json(name = "trackIndex") val trackIndex: Int?,              // 轨道索引
            @Json(name = "trimIn") val trimIn: Long?,                 // 入剪辑点
            @Json(name = "trimOut") val trimOut: Long?,                // 出剪辑点
            @Json(name = "type") val type: String?,                   // 类型
            @Json(name = "videoFxs") val videoFxs: List<VideoFx>?,            // 视频特效列表
            @Json(name = "videoType") val videoType: String?,                // 视频类型
            @Json(name = "volume") val volume: Double?,                   // 音量
            @Json(name = "zValue") val zValue: Double?                // Z值
        )
    }

    // Watermark placement and size, all integers except opacity. The display size, the margins and
    // the watermark rectangle are stored separately, and the model derives none of them from the
    // others.
    @JsonClass(generateAdapter = true)
    data class WaterMark(
        @Json(name = "displayHeight")
        val displayHeight: Int? = null,
        @Json(name = "displayWidth")
        val displayWidth: Int? = null,
        @Json(name = "marginX")
        val marginX: Int? = null,
        @Json(name = "marginY")
        val marginY: Int? = null,
        @Json(name = "opacity")
        val opacity: Double? = null,
        @Json(name = "watermarkH")
        val watermarkH: Int? = null,
        @Json(name = "watermarkW")
        val watermarkW: Int? = null,
        @Json(name = "watermarkX")
        val watermarkX: Int? = null,
        @Json(name = "watermarkY")
        val watermarkY: Int? = null
    )
    // Shared attachment with subType and createTag. Kotlin resolves to it from each type here that
    // has no Attachment of its own in scope: the filter-and-adjust track, sticker and caption
    // tracks and clips, video tracks and clips, and VideoFx.
    @JsonClass(generateAdapter = true)
    data class Attachment(
        @Json(name = "subType") val subType: String? = null,
        @Json(name = "createTag") val createTag: String? = null
    )

    // A typed effect parameter. value is Any?, so Moshi decodes whatever JSON shape arrives. A
    // number always comes back as Double, even when it was written from an Int, so 5 is read back
    // as 5.0.
    @JsonClass(generateAdapter = true)
    data class FxParam(
        @Json(name = "key") val key: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "value") val value: Any? = null
    )

    // Key-frame holder used by FilterAndAdjustClipInfo and by the sticker and caption ClipInfo.
    // Its keyFrameMap allows null values, and its OutObject adds extraTag and an Attachment with
    // subType.
    @JsonClass(generateAdapter = true)
    data class KeyFrameHolder(
        @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any?>? = null,
        @Json(name = "outObject") val outObject: OutObject? = null
    ) {

        /**
         * OutObject of the shared holder. Its Attachment is the one nested below, which has the
         * same two fields as the top-level Attachment but is a distinct type, so values must be
         * converted to pass between them.
         */
        @JsonClass(generateAdapter = true)
        data class OutObject(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "extraTag") val extraTag: String? = null
        ) {
            /**
             * Attachment with subType and createTag, local to KeyFrameHolder.OutObject.
             */
            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "subType") val subType: String? = null,
                @Json(name = "createTag") val createTag: String? = null
            )
        }
    }

    // Anchor point of a sticker or caption as x and y, with no range enforced.
    @JsonClass(generateAdapter = true)
    data class AssetAnchor(
        @Json(name = "x")
        val x: Double? = null,
        @Json(name = "y")
        val y: Double? = null,
    )

    // One text item of a compound caption, with its own font, text and colour. index is stored
    // alongside the item's list position, and the model does not require the two to agree.
    @JsonClass(generateAdapter = true)
    data class CompoundCaptionItem(
        @Json(name = "font")
        val font: String? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "text")
        val text: String? = null,
        @Json(name = "textColor")
        val textColor: List<Double>? = null,
    )

    // Holds a key-frame map of untyped JSON values for a sticker or caption clip.
    @JsonClass(generateAdapter = true)
    data class KeyFrameProcessor(
        @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any>? = null,
    )

    // Mask settings of a video clip: type, asset size, shape rates, feather, inversion and a text
    // string, plus a nested Transform. maskType is a bare Int with no enum here, so its allowed
    // values are not checked on decode.
    @JsonClass(generateAdapter = true)
    data class MaskModel(
        @Json(name = "assetsHeight") val assetsHeight: Double? = null,
        @Json(name = "assetsWidth") val assetsWidth: Double? = null,
        @Json(name = "circleRate") val circleRate: Double? = null,
        @Json(name = "cornerRadiusRate") val cornerRadiusRate: Double? = null,
        @Json(name = "feather") val feather: Double? = null,
        @Json(name = "heightRateOfWidth") val heightRateOfWidth: Double? = null,
        @Json(name = "horizontalScale") val horizontalScale: Double? = null,
        @Json(name = "inverseRegion") val inverseRegion: Boolean? = null,
        @Json(name = "maskType") val maskType: Int? = null,
        @Json(name = "maxNumberWords") val maxNumberWords: Int? = null,
        @Json(name = "rectRate") val rectRate: Double? = null,
        @Json(name = "text") val text: String? = null,
        @Json(name = "transform") val transform: Transform? = null,
        @Json(name = "verticalScale") val verticalScale: Double? = null,
    ) {

        /**
         * Mask transform made of scales, rotation and translation. lastScale and viewScale are
         * kept beside scaleX and scaleY, with no relation enforced between them.
         */
        @JsonClass(generateAdapter = true)
        data class Transform(
            @Json(name = "lastScale") val lastScale: Double? = null,
            @Json(name = "rotation") val rotation: Double? = null,
            @Json(name = "scaleX") val scaleX: Double? = null,
            @Json(name = "scaleY") val scaleY: Double? = null,
            @Json(name = "transformX") val transformX: Double? = null,
            @Json(name = "transformY") val transformY: Double? = null,
            @Json(name = "viewScale") val viewScale: Double? = null,
        )
    }

    // An effect attached to a video clip. Its properties carry no @Json names, so the JSON keys
    // equal the property names. attachment is the top-level Attachment. The FxParam and
    // KeyFrameHolder declared below shadow the top-level types of the same names only for code
    // written inside VideoFx.
    @JsonClass(generateAdapter = true)
    data class VideoFx(
        val attachment: Attachment? = null,
        val createTag: String? = null,
        val extraTag: String? = null,
        val subType: String? = null,
        val type: String? = null
    ) {
        /**
         * Has the same fields as the top-level FxParam but is a separate class; Kotlin code
         * outside VideoFx must write VideoFx.FxParam to use this one.
         */
        @JsonClass(generateAdapter = true)
        data class FxParam(
            @Json(name = "key") val key: String? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "value") val value: Any? = null
        )

        /**
         * Has the same shape as the top-level KeyFrameHolder, including null-allowing keyFrameMap
         * values, but is a distinct type, so instances of one are not assignable to the other.
         */
        @JsonClass(generateAdapter = true)
        data class KeyFrameHolder(
            @Json(name = "keyFrameMap") val keyFrameMap: Map<String, Any?>? = null,
            @Json(name = "outObject") val outObject: OutObject? = null
        ) {

            /**
             * OutObject of VideoFx.KeyFrameHolder, with createTag, extraTag and the Attachment
             * nested below.
             */
            @JsonClass(generateAdapter = true)
            data class OutObject(
                @Json(name = "attachment") val attachment: Attachment? = null,
                @Json(name = "createTag") val createTag: String? = null,
                @Json(name = "extraTag") val extraTag: String? = null
            ) {
                /**
                 * Attachment with subType and createTag, scoped to
                 * VideoFx.KeyFrameHolder.OutObject.
                 */
                @JsonClass(generateAdapter = true)
                data class Attachment(
                    @Json(name = "subType") val subType: String? = null,
                    @Json(name = "createTag") val createTag: String? = null
                )
            }
        }
    }
}
