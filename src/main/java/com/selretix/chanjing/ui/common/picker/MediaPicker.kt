/*
 * Turns a MediaPickKind into a remembered action that opens the matching system picker and passes
 * the chosen Uris back. The list overload accepts only visual kinds and picks the single or
 * multiple photo picker by maxItems. The nullable overload sends visual kinds to the photo picker,
 * audio to a content picker and files to a document picker. Both register all their launchers
 * during composition, whatever the kind.
 */
package com.selretix.chanjing.ui.common.picker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberMediaPickAction(
    kind: MediaPickKind,
    maxItems: Int,
    onResult: (List<Uri>) -> Unit,
): () -> Unit {
    // Fails during composition for Audio or File, before anything is launched; the when below
    // repeats the check only so it is exhaustive.
    require(kind == MediaPickKind.Image || kind == MediaPickKind.Video || kind == MediaPickKind.ImageAndVideo) {
        "Multiple selection only supports visual media"
    }

    // Keeps the newest onResult, so launchers registered once never call a stale lambda.
    val currentOnResult by rememberUpdatedState(onResult)

    // A single pick returns a nullable Uri, and listOfNotNull turns a cancel into an empty list.
    val singlePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri -> currentOnResult(listOfNotNull(uri)) }
    val multiplePicker = rememberLauncherForActivityResult(
        // The contract rejects limits below two; a limit of one uses the single picker instead.
        ActivityResultContracts.PickMultipleVisualMedia(maxOf(maxItems, 2)),
    ) { uris -> currentOnResult(uris) }

    // Rebuilt when any key changes. maxItems 1 or 0 launches singlePicker, and maxItems 5 launches
    // the multiple picker with a limit of 5.
    return remember(kind, maxItems, singlePicker, multiplePicker) {
        {
            val request = when (kind) {
                MediaPickKind.Image -> PickVisualMediaRequest(ImageOnly)
                MediaPickKind.Video -> PickVisualMediaRequest(VideoOnly)
                MediaPickKind.ImageAndVideo -> PickVisualMediaRequest(ImageAndVideo)
                MediaPickKind.Audio,
                is MediaPickKind.File,
                    -> error("Only visual media images/videos support multiple selection")
            }
            // A single item goes through the single-selection picker
            if (maxItems > 1) multiplePicker.launch(request) else singlePicker.launch(request)
        }
    }
}

@Composable
fun rememberMediaPickAction(
    kind: MediaPickKind,
    onResult: (Uri?) -> Unit,
): () -> Unit {
    val currentOnResult by rememberUpdatedState(onResult)

    val visualMediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri -> currentOnResult(uri) }
    val contentPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri -> currentOnResult(uri) }
    val documentPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri -> currentOnResult(uri) }

    // Cancelling any of these pickers passes null to onResult.
    return remember(kind, visualMediaPicker, contentPicker, documentPicker) {
        {
            when (kind) {
                MediaPickKind.Image -> visualMediaPicker.launch(PickVisualMediaRequest(ImageOnly))
                MediaPickKind.Video -> visualMediaPicker.launch(PickVisualMediaRequest(VideoOnly))
                MediaPickKind.ImageAndVideo -> visualMediaPicker.launch(PickVisualMediaRequest(ImageAndVideo))
                MediaPickKind.Audio -> contentPicker.launch("audio/*")
                is MediaPickKind.File -> documentPicker.launch(arrayOf(kind.mimeType))
            }
        }
    }
}
