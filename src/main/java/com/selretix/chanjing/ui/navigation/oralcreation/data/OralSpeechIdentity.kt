/*
 * Collects a draft's speech settings into one value: audio type, the voice from audioMan, speed,
 * pitch and the ordered text slices. The settings come from the scene that firstSceneOf returns.
 * Being data classes, two identities are equal only when every field matches, including each slice
 * in the same order.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import unnamed.firstSceneOf

internal data class OralSpeechIdentity(
    val type: String,
    val voice: String,
    val speed: Double,
    val pitch: Double,
    val slices: List<OralSpeechSlice>,
) {
    companion object {
        /**
         * A null slice list becomes empty, so a draft with null slices and one with no slices give
         * equal identities.
         */
        fun fromDraftSnapshot(draft: OralDraftSnapshot): OralSpeechIdentity {
            val audio = draft.firstSceneOf().audio
            val tts = audio.tts
            return OralSpeechIdentity(
                type = audio.type,
                voice = tts.audioMan,
                speed = tts.speed,
                pitch = tts.pitch,
                slices = tts.slice.orEmpty().map { slice ->
                    OralSpeechSlice(
                        id = slice.id,
                        text = slice.text,
                        plainText = slice.plainText,
                    )
                },
            )
        }
    }
}
