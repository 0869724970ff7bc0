package com.selretix.chanjing.ui.navigation.aigc.proto

import java.util.Locale

/**
 * Kind of a reference medium. wireName is the server's file type and the mime-type prefix; label is
 * the text shown to the user (and the stem of default mention labels). FILE cannot be uploaded.
 */
enum class ReferenceMediaKind(val wireName: String, val label: String, val canUpload: Boolean) {
    IMAGE("image", "图片", true),
    VIDEO("video", "视频", true),
    AUDIO("audio", "音频", true),
    FILE("file", "文件", false);

    companion object {
        @JvmStatic
        fun fromWireName(wireName: String?): ReferenceMediaKind? {
            val key = wireName?.trim()?.lowercase(Locale.ROOT).orEmpty()
            return entries.firstOrNull { it.wireName == key }
        }

        /** Mime type to kind by its top-level type (image, video, audio); anything else is null. */
        @JvmStatic
        fun fromMimeType(mimeType: String?): ReferenceMediaKind? {
            val type = mimeType?.trim()?.lowercase(Locale.ROOT)?.substringBefore('/')
            return entries.firstOrNull { it.canUpload && it.wireName == type }
        }

        /** The server's file type: a wire name or a mime type. */
        @JvmStatic
        fun fromFileType(fileType: String?): ReferenceMediaKind? = fromWireName(fileType) ?: fromMimeType(fileType)

        /** A wire name or a mime type. */
        @JvmStatic
        fun fromValue(value: String?): ReferenceMediaKind? = fromFileType(value)
    }
}
