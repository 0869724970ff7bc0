/*
 * Shows a video file's first frame inside a black, rounded 16:9 box. produceState starts at null
 * and is keyed on video, so picking another file restarts the load, and the previous frame is
 * discarded. The frame is read on the IO dispatcher. Any exception from the retriever turns into
 * null, which leaves only the black box.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.components

import android.media.MediaMetadataRetriever
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chosen authorization video, shown as its first frame. A file whose frame cannot be read
 * shows the black box alone.
 */
@Composable
fun FaceAuthorizationVideoPreview(video: File, modifier: Modifier = Modifier) {
    // The file is the key, so recompositions with the same file do not read the frame again.
    val frame by produceState<ImageBitmap?>(null, video) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                // A new retriever is made for each load and released in finally, whether reading
                // succeeds or throws.
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(video.absolutePath)
                    // Time 0 asks for the frame at the start; getFrameAtTime can return null, and
                    // that also leaves the box empty.
                    retriever.getFrameAtTime(0)?.asImageBitmap()
                } finally {
                    retriever.release()
                }
            }.getOrNull()
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // ContentScale.Fit letterboxes a portrait or non-16:9 frame inside the box instead of
        // cropping it.
        frame?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
