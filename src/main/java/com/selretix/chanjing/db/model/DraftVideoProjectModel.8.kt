/*
 * Maps a draft video project's JSON to Kotlin objects through compile-time Moshi adapters; every
 * property is nullable and defaults to null, so missing keys leave fields null instead of failing
 * the parse.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel(
  @Json(name = "audioTracks") val audioTracks: List<AudioTrack>? = null,
  @Json(name = "canvas") val canvas: Canvas? = null,
  @Json(name = "clipAssets") val clipAssets: List<ClipInfo>? = null,
  @Json(name = "materialAssets") val materialAssets: List<MaterialAsset>? = null,
  @Json(name = "musicWave") val musicWave: List<MusicWave>? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "output") val output: Output? = null,
  @Json(name = "projectStatus") val projectStatus: String? = null,
  @Json(name = "timelineClips") val timelineClips: List<ClipInfo>? = null,
  @Json(name = "timelineTextTrack") val timelineTextTrack: TimelineTextTrack? = null,
  @Json(name = "timelineVideoFxTracks") val timelineVideoFxTracks: List<TimelineVideoFxTrack>? = null
) {

  /**
   * filterAndAdjustClips is typed Any, so Moshi fills it with plain maps, lists, strings, doubles
   * and booleans.
   */
  @JsonClass(generateAdapter = true)
  data class TimelineVideoFxTrack(
    @Json(name = "attachment") val attachment: Attachment? = null,
    @Json(name = "clipInfos") val clipInfos: List<ClipInfo>? = null,
    @Json(name = "filterAndAdjustClips") val filterAndAdjustClips: List<Any>? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "show") val show: Boolean? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "volume") val volume: Double? = null,
    @Json(name = "zValue") val zValue: Double? = null
  ) {

    /**
     * It has no properties, so its adapter skips every key and yields an empty instance.
     */
    @JsonClass(generateAdapter = true)
    class Attachment
  }

}
