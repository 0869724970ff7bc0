/*
 * Models a video project record that Moshi reads from and writes to JSON, with a generated adapter
 * for the outer class and for each nested type. Every property is nullable and defaults to null,
 * so a missing key yields null rather than a parse failure, and a project may parse entirely
 * empty. Fields typed as Any? are filled by Moshi with its generic Map, List, String, Double or
 * Boolean values. Equality and copy cover every field, including the untyped ones.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoProjectModel(
    @Json(name = "appInfo") val appInfo: Any? = null,
    @Json(name = "attachment") private val attachment: Map<String, Any?>? = null,
    @Json(name = "audioResourceList") val audioResourceList: List<Any?>? = null,
    @Json(name = "backgroundType") val backgroundType: Int? = null,
    @Json(name = "canvasColor") val canvasColor: Int? = null,
    @Json(name = "captionList") val captionList: CaptionList? = null,
    @Json(name = "captionModeList") val captionModeList: List<Any?>? = null,
    @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any?>? = null,
    @Json(name = "createTime") val createTime: Long? = null,
    @Json(name = "enhancerInfo") val enhancerInfo: EnhancerInfo? = null,
    @Json(name = "frameRate") val frameRate: Int? = null,
    @Json(name = "keyframeList") val keyframeList: List<Any?>? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "preFilterList") val preFilterList: List<Any?>? = null,
    @Json(name = "projectId") val projectId: String? = null,
    @Json(name = "projectRemark") val projectRemark: String? = null,
    @Json(name = "publicFilterList") val publicFilterList: List<Any?>? = null,
    @Json(name = "publicTransList") val publicTransList: List<Any?>? = null,
    @Json(name = "recent") val recent: Boolean? = null,
    @Json(name = "resolution") val resolution: VideoResolution? = null,
    @Json(name = "sendForAudit") val sendForAudit: Boolean? = null,
    @Json(name = "setTransForAll") val setTransForAll: Boolean? = null,
    @Json(name = "soundFxMaps") val soundFxMaps: List<Any?>? = null,
    @Json(name = "timelineSubtitleFxTrack") val timelineSubtitleFxTrack: TimelineSubtitleFxTrack? = null,
    @Json(name = "timelineVideoFxTrack") val timelineVideoFxTrack: TimelineVideoFxTrack? = null,
    @Json(name = "type") val type: Int? = null,
    @Json(name = "updateTime") val updateTime: Long? = null,
    @Json(name = "videoEnhanceInfo") val videoEnhanceInfo: Any? = null,
    @Json(name = "videoResourceList") val videoResourceList: List<Any?>? = null,
    @Json(name = "videoTrack") val videoTracks: List<VideoTrack>? = null,
) {
    // The volume and zValue fields are Doubles, so an integer JSON number such as 2 reads back as
    // 2.0.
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
         * This class has the same shape as VideoTrack.Attachment but is a separate type, so a
         * value of one can't be passed as the other.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag") val createTag: String? = null,
        )
    }

    // The width and height are not range-checked, so code that derives a ratio from them must
    // allow for null or zero.
    @JsonClass(generateAdapter = true)
    data class VideoResolution(
        @Json(name = "bitDepth") val bitDepth: Int? = null,
        @Json(name = "imageHeight") val imageHeight: Int? = null,
        @Json(name = "imagePAR") val imagePAR: ImagePAR? = null,
        @Json(name = "imageWidth") val imageWidth: Int? = null,
    ) {
        /**
         * The ratio is kept as two Ints rather than a Double, for example num 4 and den 3. Since
         * den may be null or 0, dividing num by den needs a guard.
         */
        @JsonClass(generateAdapter = true)
        data class ImagePAR(
            @Json(name = "den") val den: Int? = null,
            @Json(name = "num") val num: Int? = null,
        )
    }

    // The clips in this track are typed, while captions and transitions stay untyped lists. A
    // missing mIsMute or show key gives null, not false.
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        @Json(name = "attachment") val attachment: Attachment? = null,
        @Json(name = "captionList") val captionList: List<Any?>? = null,
        @Json(name = "compoundCaptionList") val compoundCaptionList: List<Any?>? = null,
        @Json(name = "createTag") val createTag: String? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "mIsMute") val mIsMute: Boolean? = null,
        @Json(name = "mTransitionInfoList") val mTransitionInfoList: List<Any?>? = null,
        @Json(name = "mVideoClipList") val mVideoClipList: List<ClipInfo>? = null,
        @Json(name = "show") val show: Boolean? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "volume") val volume: Double? = null,
        @Json(name = "zValue") val zValue: Double? = null,
    ) {
        /**
         * Changing this class leaves the timeline track's Attachment untouched.
         */
        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "createTag") val createTag: String? = null,
        )
    }
}
