/*
 * Gathers every input for one hot-follow submission in a single value. It holds the task and
 * title, the script scenes, subtitle settings, resolution and segment material type, the optional
 * image, video and digital-human models, the public selection, audio, music and background-music
 * settings, and the user id and token.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi

/**
 * No field has a default, so every value, including each nullable one, must be passed explicitly,
 * even as null.
 */
data class HotFollowSubmitRequest(
    val taskId: String,
    val title: String,
    val scenes: List<ScriptSceneUi>,
    val subtitleEnabled: Boolean,
    val subtitleConfig: HotFollowSubtitleConfig,
    val resolution: String,
    val segmentMaterialType: String,
    val imageModel: AigcModel?,
    val videoModel: AigcModel?,
    val digitalHuman: DigitalHumanResolvedModel?,
    val publicSelection: PublicSelection?,
    val publicRuntimeUnavailableMessage: String?,
    val audio: AudioPojo?,
    val defaultAudioUnavailableMessage: String?,
    val music: MusicPojo?,
    val musicVolume: Int,
    val bgmMode: BgmMode,
    val userId: Long?,
    val token: String?,
)
