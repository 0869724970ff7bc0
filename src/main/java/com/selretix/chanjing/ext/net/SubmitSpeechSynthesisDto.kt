/*
 * Body and reply for submitting text to be spoken with a chosen voice under a file name.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

    sealed class SubmitSpeechSynthesisDto {
        @JsonClass(generateAdapter = true)
        data class Request(
            @Json(name = "text") val text: String,
            @Json(name = "voice_id") val voiceId: String,
            @Json(name = "file_name") val fileName: String,
        ) : SubmitSpeechSynthesisDto()

        /**
         * taskId has no default and is non-null, so a reply without task_id fails decoding.
         */
        @JsonClass(generateAdapter = true)
        data class Response(
            @Json(name = "task_id") val taskId: String,
        ) : SubmitSpeechSynthesisDto()
    }
