/*
 * Closed set of pick targets: visual media variants, audio, and files filtered by a MIME type.
 */
package com.selretix.chanjing.ui.common.picker

sealed interface MediaPickKind {
    data object Image : MediaPickKind

    data object Video : MediaPickKind

    data object ImageAndVideo : MediaPickKind

    data object Audio : MediaPickKind

    data class File(val mimeType: String = "*/*") : MediaPickKind
}
