/*
 * Models a saved video-editing draft's JSON as Kotlin classes with Moshi adapters generated from
 * @JsonClass(generateAdapter = true). Decoding starts at DraftVideoProjectModel and passes each
 * nested object or list to the matching nested class's adapter. Undeclared keys are skipped, and
 * property-less classes keep nothing of their object, so reading a draft and writing it back loses
 * that data. Nearly every property is nullable with a null default, so missing keys give null; the
 * few non-null ones are where decoding can throw. No property refers to VideoTrack.ClipInfo or to
 * the sticker and effect tracks' ClipInfo classes, so the root adapter never fills them.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root of every decode. Only videoMatting is non-null: a missing "video_matting" key gives false,
 * but an explicit JSON null makes the generated adapter throw JsonDataException. The keys
 * "Rational" and "video_matting" break the camelCase pattern of the others, so they must be
 * matched exactly. As a data class, equals compares every field down the tree. Any nested
 * Attachment is a plain class and compares by identity, so two decodes of the same draft that hold
 * a non-null attachment come out unequal.
 */
@JsonClass(generateAdapter = true)
data class DraftVideoProjectModel(
    @Json(name = "duration") val duration: Long? = null,
    @Json(name = "resources") val resources: List<Resource>? = null,
    @Json(name = "videoTracks") val videoTracks: List<VideoTrack>? = null,
    @Json(name = "audioTracks") val audioTracks: List<AudioTrack>? = null,
    @Json(name = "stickerCaptionTracks") val stickerCaptionTracks: List<StickerCaptionTrack>? = null,
    @Json(name = "timelineVideoFxTracks") val timelineVideoFxTracks: List<TimelineVideoFxTrack>? = null,
    @Json(name = "timelineVideoFxClips") val timelineVideoFxClips: List<TimelineVideoFxClip>? = null,
    @Json(name = "waterMark") val waterMark: WaterMark? = null,
    @Json(name = "theme") val theme: Theme? = null,
    @Json(name = "adjustData") val adjustData: AdjustData? = null,
    @Json(name = "filterFx") val filterFx: TimelineVideoFx? = null,
    @Json(name = "projectId") val projectId: String? = null,
    @Json(name = "projectName") val projectName: String? = null,
    @Json(name = "lastModifiedTime") val lastModifiedTime: String? = null,
    @Json(name = "projectDuring") val projectDuring: String? = null,
    @Json(name = "aspectRatioMode") val aspectRatioMode: Int? = null,
    @Json(name = "coverImagePath") val coverImagePath: String? = null,
    @Json(name = "videoResolution") val videoResolution: VideoResolution? = null,
    @Json(name = "Rational") val rational: Rational? = null,
    @Json(name = "isAddTitleTheme") val isAddTitleTheme: Boolean? = null,
    @Json(name = "titleThemeDuration") val titleThemeDuration: Long? = null,
    @Json(name = "coverDataConfigPath") val coverDataConfigPath: String? = null,
    @Json(name = "video_matting") val videoMatting: Boolean = false
) {
    // pathList accepts null elements, so an array such as [null, {"path": "a"}] decodes with the
    // null kept at index 0. Callers must null-check each Path as well as the list itself.
    @JsonClass(generateAdapter = true)
    data class Resource(
        @Json(name = "pathList") val pathList: List<Path?>? = null,
        @Json(name = "resourceId") val resourceId: String? = null
    ) {
        /**
         * All three keys are optional, and needTranscode stays null rather than false when absent,
         * so callers see null, true and false as three distinct states.
         */
        @JsonClass(generateAdapter = true)
        data class Path(
            @Json(name = "needTranscode") val needTranscode: Boolean? = null,
            @Json(name = "path") val path: String? = null,
            @Json(name = "type") val type: String? = null
        )
    }

    /**
     * A missing "type" key decodes to "material". An explicit JSON null fails decoding because the
     * property is non-null.
     */
    @JsonClass(generateAdapter = true)
    data class VideoTrack(
        val type: String = "material"
    ) {

        /**
         * "type" has no default and is non-null, so decoding fails if the key is absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            val type: String
        ) {

            /**
             * Same rule as ClipInfo: decoding fails without a non-null "type".
             */
            @JsonClass(generateAdapter = true)
            data class VideoFx(
                val type: String
            ) {

                /**
                 * value is kept as a String here, unlike the Double value of the key-frame Param
                 * classes, so callers must parse numeric parameters themselves. This class is the
                 * element type of TimelineVideoFxClip.fxParams, TimelineVideoFx.fxParams and
                 * AudioFx.fxParams, so renaming or retyping a field changes all three.
                 */
                @JsonClass(generateAdapter = true)
                data class FxParam(
                    @Json(name = "key")
                    val key: String? = null,
                    @Json(name = "type")
                    val type: String? = null,
                    @Json(name = "value")
                    val value: String? = null
                )

                /**
                 * With no properties, every key inside this object is skipped on decode. Key
                 * frames are only kept when KeyFrame is decoded directly.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameProcessor {

                    /**
                     * Like KeyFrameProcessor, this holds no data after decoding.
                     */
                    @JsonClass(generateAdapter = true)
                    class KeyFrameMap {

                        // One key frame entry of the key-frame map.
                        @JsonClass(generateAdapter = true)
                        data class KeyFrame(
                            @Json(name = "atTime")
                            val atTime: Int? = null,
                            @Json(name = "controlPoints")
                            val controlPoints: ControlPoints? = null,
                            @Json(name = "font")
                            val font: Font? = null,
                            @Json(name = "next")
                            val next: Next? = null,
                            @Json(name = "offsetTime")
                            val offsetTime: Int? = null,
                            @Json(name = "paramList")
                            val paramList: List<Param>? = null
                        ) {

                            /**
                             * Only this ControlPoints carries the backward and forward points. The
                             * Font and Next variants drop those keys when decoding.
                             */
                            @JsonClass(generateAdapter = true)
                            data class ControlPoints(
                                @Json(name = "backPointId")
                                val backPointId: Int? = null,
                                @Json(name = "backwardControlPoint")
                                val backwardControlPoint: BackwardControlPoint? = null,
                                @Json(name = "fontPointId")
                                val fontPointId: Int? = null,
                                @Json(name = "forwardControlPoint")
                                val forwardControlPoint: ForwardControlPoint? = null,
                                @Json(name = "id")
                                val id: Int? = null
                            ) {

                                /**
                                 * Coordinates are Double, so integer JSON numbers such as 3 decode
                                 * as 3.0.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class BackwardControlPoint(
                                    @Json(name = "x")
                                    val x: Double? = null,
                                    @Json(name = "y")
                                    val y: Double? = null
                                )

                                /**
                                 * Same shape as BackwardControlPoint but a separate type, so the
                                 * two cannot be swapped. It is read from the "forwardControlPoint"
                                 * key of KeyFrame.ControlPoints.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class ForwardControlPoint(
                                    @Json(name = "x")
                                    val x: Double? = null,
                                    @Json(name = "y")
                                    val y: Double? = null
                                )
                            }

                            /**
                             * Font and Next have the same shape but are distinct types, so neither
                             * can be passed where the other is expected.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Font(
                                @Json(name = "atTime")
                                val atTime: Int? = null,
                                @Json(name = "controlPoints")
                                val controlPoints: ControlPoints? = null,
                                @Json(name = "offsetTime")
                                val offsetTime: Int? = null,
                                @Json(name = "paramList")
                                val paramList: List<Param>? = null
                            ) {

                                /**
                                 * This type is separate from KeyFrame.ControlPoints, so a value of
                                 * one cannot be assigned to the other.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class ControlPoints(
                                    @Json(name = "backPointId")
                                    val backPointId: Int? = null,
                                    @Json(name = "fontPointId")
                                    val fontPointId: Int? = null,
                                    @Json(name = "id")
                                    val id: Int? = null
                                )

                                /**
                                 * "value" is Double. A JSON string such as "1" fails decoding,
                                 * while 1 decodes as 1.0.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class Param(
                                    @Json(name = "key")
                                    val key: String? = null,
                                    @Json(name = "type")
                                    val type: String? = null,
                                    @Json(name = "value")
                                    val value: Double? = null
                                )
                            }

                            /**
                             * Every field here is optional. A missing key or null leaves the field
                             * null, and an empty object gives all-null fields.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Next(
                                @Json(name = "atTime")
                                val atTime: Int? = null,
                                @Json(name = "controlPoints")
                                val controlPoints: ControlPoints? = null,
                                @Json(name = "offsetTime")
                                val offsetTime: Int? = null,
                                @Json(name = "paramList")
                                val paramList: List<Param>? = null
                            ) {

                                /**
                                 * Inside Next, the unqualified ControlPoints resolves to this
                                 * nearest nested class, not to KeyFrame.ControlPoints. Renaming
                                 * this class or moving Next would quietly switch which class, and
                                 * so which keys, Next.controlPoints reads.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class ControlPoints(
                                    @Json(name = "backPointId")
                                    val backPointId: Int? = null,
                                    @Json(name = "fontPointId")
                                    val fontPointId: Int? = null,
                                    @Json(name = "id")
                                    val id: Int? = null
                                )

                                /**
                                 * Next's paramList resolves to this class. It has the same three
                                 * keys as FxParam, but value is read as a number, so 2 and 2.5
                                 * come back as 2.0 and 2.5.
                                 */
                                @JsonClass(generateAdapter = true)
                                data class Param(
                                    @Json(name = "key")
                                    val key: String? = null,
                                    @Json(name = "type")
                                    val type: String? = null,
                                    @Json(name = "value")
                                    val value: Double? = null
                                )
                            }

                            /**
                             * KeyFrame's own paramList uses this class, while Font and Next use
                             * their own nested Param. The three share a shape but are distinct
                             * types, so a List of KeyFrame.Param cannot be assigned to
                             * Font.paramList. The enclosing KeyFrame reads atTime and offsetTime
                             * as Int, so a fraction such as 1.5, or a number beyond Int range,
                             * makes decoding throw.
                             */
                            @JsonClass(generateAdapter = true)
                            data class Param(
                                @Json(name = "key")
                                val key: String? = null,
                                @Json(name = "type")
                                val type: String? = null,
                                @Json(name = "value")
                                val value: Double? = null
                            )
                        }
                    }
                }
            }
        }
    }

    // Null entries in clipInfos are kept as nulls, not dropped. Transitions decode into Moshi's
    // untyped forms: maps, lists, strings, doubles, booleans or null.
    @JsonClass(generateAdapter = true)
    data class AudioTrack(
      @Json(name = "attachment") val attachment: Attachment? = null,
      @Json(name = "clipInfos") val clipInfos: List<AudioClipInfo?>? = null,
      @Json(name = "index") val index: Int? = null,
      @Json(name = "show") val show: Boolean? = null,
      @Json(name = "transitions") val transitions: List<Any?>? = null,
      @Json(name = "type") val type: String? = null,
      @Json(name = "volume") val volume: Double? = null,
      @Json(name = "zValue") val zValue: Double? = null,
    ){
      /**
       * With no properties, any JSON object is accepted here and its fields are skipped.
       */
      @JsonClass(generateAdapter = true)
      class Attachment

      @JsonClass(generateAdapter = true)
      class AudioClipInfo(
        val attachment: Attachment? = null,
        val audioFxList: List<AudioFx?>? =null,
        val audioType: Int? =null,
        val createTag: String? =null,
        val fadeInDuration: Long? =null,
        val fadeOutDuration: Long? =null,
        val filePath: String? =null,
        val inPoint: Long? =null,
        val index: Int? =null,
        val keepAudioPitch: Boolean? =null,
        val leftVolumeGain: Double? =null,
        val orgDuration: Long? =null,
        val outPoint: Long? =null,
        val resourceId: String? =null,
        val rightVolumeGain: Double? =null,
        val speed: Double? =null,
        val trimIn: Long? =null,
        val trimOut: Long? =null,
        val type: String? =null,
        val volume: Double? =null,
      ){
        /**
         * Inside AudioClipInfo, the unqualified Attachment refers to this class, not
         * AudioTrack.Attachment.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
      }
    }

    /**
     * Moshi's generated adapter throws JsonDataException when attachment or type is missing or
     * null, since neither is nullable. Absent index and zValue decode as null.
     */
    @JsonClass(generateAdapter = true)
    data class StickerCaptionTrack(
        val attachment: Attachment,
        val index: Int?,
        val type: String,
        val zValue: Double?
    ) {
        /**
         * This class declares no properties, so Moshi skips every field inside the attachment
         * object. Reading and then rewriting a track keeps only an empty object.
         */
        @JsonClass(generateAdapter = true)
        class Attachment
        /**
         * inPoint and outPoint are Int here, while TimelineVideoFxClip uses Long, so a value of
         * 3000000000 decodes there but throws here. The key "customanimatedStickerImagePath" has a
         * lowercase "a" after "custom", and keys are matched case-sensitively. The attachment and
         * keyFrameProcessor properties end in property-less classes, so their contents are dropped
         * as well.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(
            @Json(name = "animationMap")
            val animationMap: AnimationMap? = null,
            @Json(name = "attachment")
            val attachment: Attachment? = null,
            @Json(name = "createTag")
            val createTag: String? = null,
            @Json(name = "customanimatedStickerImagePath")
            val customanimatedStickerImagePath: String? = null,
            @Json(name = "hasAudio")
            val hasAudio: Boolean? = null,
            @Json(name = "horizontalFlip")
            val horizontalFlip: Boolean? = null,
            @Json(name = "id")
            val id: String? = null,
            @Json(name = "inPoint")
            val inPoint: Int? = null,
            @Json(name = "index")
            val index: Int? = null,
            @Json(name = "isCustomSticker")
            val isCustomSticker: Boolean? = null,
            @Json(name = "keyFrameProcessor")
            val keyFrameProcessor: KeyFrameProcessor? = null,
            @Json(name = "leftVolume")
            val leftVolume: Double? = null,
            @Json(name = "outPoint")
            val outPoint: Int? = null,
            @Json(name = "rotation")
            val rotation: Double? = null,
            @Json(name = "scale")
            val scale: Double? = null,
            @Json(name = "subType")
            val subType: String? = null,
            @Json(name = "translationX")
            val translationX: Double? = null,
            @Json(name = "translationY")
            val translationY: Double? = null,
            @Json(name = "type")
            val type: String? = null,
            @Json(name = "verticalFlip")
            val verticalFlip: Boolean? = null,
            @Json(name = "zValue")
            val zValue: Double? = null
        ) {
            // Declares no properties, so decoding drops the object's contents.
            @JsonClass(generateAdapter = true)
            class AnimationMap

            // ClipInfo's attachment property resolves to this class, not to
            // StickerCaptionTrack.Attachment. Having no properties, it turns any object into an
            // empty instance and writes back {}.
            @JsonClass(generateAdapter = true)
            class Attachment

            // Only "keyFrameMap" is read, and any other key in the processor object is skipped.
            // Inside ClipInfo, the name resolves to this class, not to the KeyFrameProcessor
            // nested under VideoTrack.
            @JsonClass(generateAdapter = true)
            data class KeyFrameProcessor(
                @Json(name = "keyFrameMap")
                val keyFrameMap: KeyFrameMap? = null
            ) {
                /**
                 * Declares no properties, so any keyframe entries are dropped on decode.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameMap
            }
        }
    }

    // All four keys are optional. The track declares no clip list, so every other key of a track
    // object, including any clip list, is skipped. Its nested ClipInfo keeps fxParams as a List of
    // Any?, so parameters come back as Moshi's generic maps and values, and it reads inPoint and
    // outPoint as Int. The root's timelineVideoFxClips list instead uses TimelineVideoFxClip,
    // which has a typed FxParam list and Long points.
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxTrack(
        @Json(name = "attachment")
        val attachment: Attachment? = null,

        @Json(name = "index")
        val index: Int? = null,

        @Json(name = "type")
        val type: String? = null,

        @Json(name = "zValue")
        val zValue: Double? = null
    ) {

        /**
         * Has no properties, so the generated adapter skips every member of "attachment" when
         * reading and writes back {}.
         */
        @JsonClass(generateAdapter = true)
        class Attachment

        /**
         * The "attachment" property resolves to the nested ClipInfo.Attachment below, not to
         * TimelineVideoFxTrack.Attachment.
         */
        @JsonClass(generateAdapter = true)
        data class ClipInfo(

            @Json(name = "attachment")
            val attachment: Attachment? = null,

            @Json(name = "clipSubType")
            val clipSubType: Int? = null,

            @Json(name = "clipType")
            val clipType: String? = null,

            @Json(name = "createTag")
            val createTag: String? = null,

            @Json(name = "desc")
            val desc: String? = null,

            @Json(name = "fxParams")
            val fxParams: List<Any?>? = null,

            @Json(name = "inPoint")
            val inPoint: Int? = null,

            @Json(name = "index")
            val index: Int? = null,

            @Json(name = "indicate")
            val indicate: String? = null,

            @Json(name = "intensity")
            val intensity: Double? = null,

            @Json(name = "isIgnoreBackground")
            val isIgnoreBackground: Boolean? = null,

            @Json(name = "isInverseRegion")
            val isInverseRegion: Boolean? = null,

            @Json(name = "isRegional")
            val isRegional: Boolean? = null,

            @Json(name = "keyFrameProcessor")
            val keyFrameProcessor: KeyFrameProcessor? = null,

            @Json(name = "outPoint")
            val outPoint: Int? = null,

            @Json(name = "regionalFeatherWidth")
            val regionalFeatherWidth: Int? = null,

            @Json(name = "subType")
            val subType: String? = null,

            @Json(name = "type")
            val type: String? = null,

            @Json(name = "zValue")
            val zValue: Double? = null

        ) {

            // Having no properties, this class decodes any object to an empty instance and writes
            // back {}. As a plain class it compares by identity, so ClipInfo equality fails
            // whenever attachment is non-null.
            @JsonClass(generateAdapter = true)
            class Attachment

            // This class mirrors StickerCaptionTrack.ClipInfo.KeyFrameProcessor but is a separate
            // type. Only "keyFrameMap" is read.
            @JsonClass(generateAdapter = true)
            data class KeyFrameProcessor(

                @Json(name = "keyFrameMap")
                val keyFrameMap: KeyFrameMap? = null

            ) {

                /**
                 * Empty, so any keyframe data in "keyFrameMap" is dropped on decode.
                 */
                @JsonClass(generateAdapter = true)
                class KeyFrameMap
            }
        }
    }

    // This is the element type of the root's timelineVideoFxClips. It has the same keys as
    // TimelineVideoFxTrack.ClipInfo, but fxParams decode into typed FxParam objects, and inPoint
    // and outPoint are Long, so a value such as 3000000000 fits. Data class equality compares
    // attachment by identity, so clips decoded from equal JSON are unequal whenever attachment is
    // non-null.
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFxClip(
        @Json(name = "attachment")
        val attachment: Attachment? = null,
        @Json(name = "clipSubType")
        val clipSubType: Int? = null,
        @Json(name = "clipType")
        val clipType: String? = null,
        @Json(name = "createTag")
        val createTag: String? = null,
        @Json(name = "desc")
        val desc: String? = null,
        @Json(name = "fxParams")
        val fxParams: List<VideoTrack.ClipInfo.VideoFx.FxParam>? = null,
        @Json(name = "inPoint")
        val inPoint: Long? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "indicate")
        val indicate: String? = null,
        @Json(name = "intensity")
        val intensity: Double? = null,
        @Json(name = "isIgnoreBackground")
        val isIgnoreBackground: Boolean? = null,
        @Json(name = "isInverseRegion")
        val isInverseRegion: Boolean? = null,
        @Json(name = "isRegional")
        val isRegional: Boolean? = null,
        @Json(name = "keyFrameProcessor")
        val keyFrameProcessor: KeyFrameProcessor? = null,
        @Json(name = "outPoint")
        val outPoint: Long? = null,
        @Json(name = "regionalFeatherWidth")
        val regionalFeatherWidth: Int? = null,
        @Json(name = "subType")
        val subType: String? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "zValue")
        val zValue: Double? = null
    ) {
        // This class has no properties, so the generated adapter skips every key inside the JSON
        // object on read and writes it back as {}. Whatever the draft stored under "attachment" is
        // not kept.
        @JsonClass(generateAdapter = true)
        class Attachment

        // Only "keyFrameMap" is read. A JSON null and a missing key both leave keyFrameMap null,
        // so callers cannot tell the two apart.
        @JsonClass(generateAdapter = true)
        data class KeyFrameProcessor(
            @Json(name = "keyFrameMap")
            val keyFrameMap: KeyFrameMap? = null
        ) {
            /**
             * This class has no properties, so every entry of "keyFrameMap" is skipped on read and
             * written back as {}.
             */
            @JsonClass(generateAdapter = true)
            class KeyFrameMap
        }
    }

    // The keys are set with the @param: use-site target, which puts @Json on the constructor
    // parameter that the generated adapter reads. Size and position fields are Int, so a
    // fractional number such as 10.5 makes decoding throw. opacity is Double and accepts both 1
    // and 0.5.
    @JsonClass(generateAdapter = true)
    data class WaterMark(
            @param:Json(name = "opacity") val opacity: Double? = null,
            @param:Json(name = "watermarkH") val watermarkH: Int? = null,
            @param:Json(name = "watermarkPath") val watermarkPath: String? = null,
            @param:Json(name = "watermarkW") val watermarkW: Int? = null,
            @param:Json(name = "watermarkX") val watermarkX: Int? = null,
            @param:Json(name = "watermarkY") val watermarkY: Int? = null,
            @param:Json(name = "resourceId") val resourceId: String? = null
    )

    /**
     * themeData is Any?, so Moshi decodes it into generic maps, lists, strings, doubles or
     * booleans.
     */
    @JsonClass(generateAdapter = true)
    data class Theme(
        @Json(name = "themeId")
        val themeId: String? = null,
        @Json(name = "themeName")
        val themeName: String? = null,
        @Json(name = "themeVersion")
        val themeVersion: String? = null,
        @Json(name = "themeData")
        val themeData: Any? = null,
    )

    // The JSON keys are capitalized, such as "Brightness", while the Kotlin names are lowercase.
    // Key matching is case-sensitive, so a lowercase "brightness" in the JSON is skipped and the
    // field stays null. Every value is Double, so an integer such as 5 comes back as 5.0. With
    // Moshi's default of not serializing nulls, unset fields are left out when encoding.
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
        val tint: Double? = null
    )

    /**
     * Every field is nullable with a null default, so missing keys decode to null instead of
     * failing.
     */
    @JsonClass(generateAdapter = true)
    data class TimelineVideoFx(
        @Json(name = "classType")
        val classType: String? = null,
        @Json(name = "desc")
        val desc: String? = null,
        @Json(name = "fxParams")
        val fxParams: List<VideoTrack.ClipInfo.VideoFx.FxParam>? = null,
        @Json(name = "index")
        val index: Int? = null,
        @Json(name = "intensity")
        val intensity: Double? = null,
        @Json(name = "subType")
        val subType: String? = null,
        @Json(name = "type")
        val type: String? = null,
    )

    // All four fields are optional and are read independently. Nothing here checks that imageWidth
    // and imageHeight are positive, so callers must check them before computing a ratio such as
    // 1920 / 1080 ≈ 1.78.
    @JsonClass(generateAdapter = true)
    data class VideoResolution(
        @Json(name = "bitDepth") val bitDepth: Int? = null,
        @Json(name = "imageHeight") val imageHeight: Int? = null,
        @Json(name = "imagePAR") val imagePAR: ImagePAR? = null,
        @Json(name = "imageWidth") val imageWidth: Int? = null
    ) {
        /**
         * Ratio is num/den, so 1/1 means equal width and height steps. Both are nullable, so check
         * den for null or 0 before dividing.
         */
        @JsonClass(generateAdapter = true)
        data class ImagePAR(
            @Json(name = "den") val den: Int? = null,
            @Json(name = "num") val num: Int? = null
        )
    }

    // This class has the same shape as VideoResolution.ImagePAR but is a separate type, read from
    // the root key "Rational" with a capital R. Both parts are nullable, and with Int division 30
    // / 1 gives 30 while 30 / 0 throws ArithmeticException, so check den first.
    @JsonClass(generateAdapter = true)
    data class Rational(
        @Json(name = "den") val den: Int? = null,
        @Json(name = "num") val num: Int? = null
    )
    // This class is reached only through AudioClipInfo.audioFxList. It has the same keys as
    // TimelineVideoFx, but its fxParams list is declared with nullable elements, so callers must
    // handle null parameters.
    @JsonClass(generateAdapter = true)
    data class AudioFx(
        @Json(name = "classType") val classType: String? = null,
        @Json(name = "desc") val desc: String? = null,
        @Json(name = "fxParams") val fxParams: List<VideoTrack.ClipInfo.VideoFx.FxParam?>? = null,
        @Json(name = "index") val index: Int? = null,
        @Json(name = "intensity") val intensity: Double? = null,
        @Json(name = "subType") val subType: String? = null,
        @Json(name = "type") val type: String? = null
    )
}
