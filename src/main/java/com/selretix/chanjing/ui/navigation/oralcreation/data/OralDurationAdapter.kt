/*
 * Estimates a draft's total duration by sending the first scene's joined TTS text, audio id, speed
 * and pitch to the duration endpoint on the IO dispatcher and checking the reply.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.net.dto.TextDurationDetect
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.firstScene

/**
 * 草稿级时长估计适配器。
 *
 * 只读 snapshot，输出估计的总时长。
 */
object OralDurationAdapter {

    suspend fun detect(snapshot: OralDraftSnapshot): Double? = withContext(Dispatchers.IO) {
        val scene = snapshot.firstScene()
        val tts = scene.audio.tts
        val text = tts.slice.orEmpty().joinToString("") { it.text }
        val audioId = tts.audioMan.ifBlank { null }

        // Throws IllegalArgumentException before any request when the text is blank or no audio id
        // is set.
        require(text.isNotBlank() && !audioId.isNullOrBlank())

        val body = JSONObject()
            .put("text", text)
            .put("audio_id", audioId)
            .put("speed", tts.speed)
            .put("pitch", tts.pitch)

        val wrapped = HttpManager
            .createRequest("/project/detect_text_duration")
            .post2(body)
            .fetchParsed<DataResponse<TextDurationDetect.Response>>(DataResponse::class.java, TextDurationDetect.Response::class.java)

        // A failed response throws IllegalStateException with the server message.
        if (!wrapped.isSuccess) error(wrapped.msg)
        val data = requireNotNull(wrapped.data) { "估时响应为空" }
        // Only a finite positive duration is returned; zero, negative, NaN or infinite values
        // throw.
        data.duration.takeIf { it.isFinite() && it > 0 }
            ?: throw IllegalArgumentException("估时结果无效")
    }

}
