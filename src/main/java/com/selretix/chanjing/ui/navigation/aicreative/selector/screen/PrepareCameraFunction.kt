/*
 * Sets up a camera capture for the rp: it drops the previous pending capture file, creates a fresh
 * file in the cache directory, marks a capture as pending, and publishes a content URI for that
 * file in the state flow. The boolean chooses between video (mp4) and photo (jpg), and it is also
 * stored in state as cameraIsVideo.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import androidx.core.content.FileProvider
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.FunctionReferenceImpl

private class PrepareCameraFunction(rp: AICreativeReferenceSelectorRp) :
    FunctionReferenceImpl(1, rp, AICreativeReferenceSelectorRp::class.java, "prepareCamera", "prepareCamera(Z)V", 0),
    Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        val rp = this.receiver as AICreativeReferenceSelectorRp
        val context = rp.appContext
        // Deleting the previous target first keeps repeated prepares from piling up files in
        // cacheDir.
        rp.pendingCameraFile?.delete()
        val extension = if (p1) "mp4" else "jpg"
        // A random UUID gives each capture a distinct name, for example ai_creative_<uuid>.mp4
        // when p1 is true.
        val target = File(context.cacheDir, "ai_creative_${UUID.randomUUID()}.$extension")
        rp.pendingCameraFile = target
        rp.cameraPending = true
        // The authority must match a FileProvider declared as the package name plus .fileprovider
        // that covers cacheDir, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", target)
        rp.stateFlow.update { it.copy(pendingCameraUri = uri.toString(), cameraIsVideo = p1) }
    }
}
