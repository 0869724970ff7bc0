/*
 * Declares the Moshi-serializable models for a draft video project's audio track. Because of
 * generateAdapter = true, Moshi's code generator builds an adapter for each annotated class.
 * AudioTrack holds track-level settings and nests AudioClipInfo, which describes one clip.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 音轨
 * - type 音轨类型
 * - volume 音量
 *
 * AudioClipInfo: 音轨信息
 * - filePath 文件路径
 * - inPoint 入点
 * - outPoint 出点
 * - fadeInDuration 音频淡入时长
 * - fadeOutDuration 音频淡出时长
 * - leftVolumeGain 音频左声道音量
 * - rightVolumeGain 音频右声道音量
 * - audioFxList 音频特效列表[AudioFx]
 */
@JsonClass(generateAdapter = true)
class DraftVideoProjectModel {
    @JsonClass(generateAdapter = true)
    class AudioTrack {
        /**
         * An empty class, so it has no properties to read or write.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
        private val attachment: Attachment? = null

        @JsonClass(generateAdapter = true)
        data class AudioClipInfo(
            @Json(name = "attachment") val attachment: Attachment? = null,
            @Json(name = "audioFxList") val audioFxList: List<AudioFx>? = null,
            @Json(name = "audioType") val audioType: Int? = null,
            @Json(name = "createTag") val createTag: String? = null,
            @Json(name = "fadeInDuration") val fadeInDuration: Long? = null,
            @Json(name = "fadeOutDuration") val fadeOutDuration: Long? = null,
            @Json(name = "filePath") val filePath: String? = null,
            @Json(name = "inPoint") val inPoint: Long? = null,
            @Json(name = "index") val index: Int? = null,
            @Json(name = "keepAudioPitch") val keepAudioPitch: Boolean? = null,
            @Json(name = "leftVolumeGain") val leftVolumeGain: Double? = null,
            @Json(name = "orgDuration") val orgDuration: Long? = null,
            @Json(name = "outPoint") val outPoint: Long? = null,
            @Json(name = "resourceId") val resourceId: String? = null,
            @Json(name = "rightVolumeGain") val rightVolumeGain: Double? = null,
            @Json(name = "speed") val speed: Double? = null,
            @Json(name = "trimIn") val trimIn: Long? = null,
            @Json(name = "trimOut") val trimOut: Long? = null,
            @Json(name = "type") val type: String? = null,
            @Json(name = "volume") val volume: Double? = null,
        ) {
            /**
             * This is a separate empty type from AudioTrack.Attachment, even though it has the
             * same name.
             */
            @JsonClass(generateAdapter = true)
            class Attachment
        }

        /**
         * These track-level fields are private vals with null initializers and no constructor
         * parameters.
         */
        private val index: Int? = null
        private val type: String? = null
        private val volume: Double? = null
    }

}
