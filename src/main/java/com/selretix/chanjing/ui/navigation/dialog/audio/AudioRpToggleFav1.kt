/*
 * Toggles an audio item's favourite on the server, then stores the flipped state locally; a
 * failure shows a toast instead of being thrown.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ext.net.AudiomanFavDto
import com.selretix.chanjing.ext.toast

internal suspend fun AudioRp.toggleFav1(pojo: AudioPojo) {
    runCatching {
        val response = commonController.audiomanFav(
            headers = mapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: ""),
            ),
            request = AudiomanFavDto.Request(id = pojo.id),
        )
        // Turning an unsuccessful response into an exception skips the local write, so the stored
        // item stays unchanged.
        if (!response.success) {
            throw Throwable(response.msg)
        }

        // Stores a copy with isFav inverted, so false becomes true.
        mediaDao.upsertAudioPojos(
            pojo.copy(isFav = !pojo.isFav)
        )
    }.onFailure {
        // A failure without a message shows nothing.
        it.message?.let { message -> toast(message) }
    }
}
