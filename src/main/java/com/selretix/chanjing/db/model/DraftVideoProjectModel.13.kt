/*
 * Describes the nested shape of a draft video project for JSON reading and writing through Moshi's
 * code-generated adapters. Only AdjustData holds values.
 */
package com.selretix.chanjing.db.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DraftVideoProjectModel(
) {

    @JsonClass(generateAdapter = true)
    class VideoTrack(
    ) {

        /**
         * A separate type from ClipInfo.Attachment despite the shared simple name.
         */
        @JsonClass(generateAdapter = true)
        class Attachment(
        )

        @JsonClass(generateAdapter = true)
        class ClipInfo(
        ) {
            /**
             * Clip colour and tone settings read from capitalised JSON keys. Each defaults to
             * null, so a missing key leaves null rather than zero.
             */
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

            @JsonClass(generateAdapter = true)
            class Attachment(
            )

            /**
             * Declares no properties, so its adapter keeps nothing from the object it reads.
             */
            @JsonClass(generateAdapter = true)
            class FaceEffectParameter(
            )
        }
    }
}
