package com.selretix.chanjing.db.pojo.comfy

/**
 * Kind of an app input node. value is the marker a node key contains for the kind, e.g. a key
 * containing "image_face" is a face image.
 */
enum class InputNodeType(val value: String) {
    TEXT("text"),
    CHOICE("choice"),
    IMAGE("image"),
    IMAGE_FACE("image_face"),
    VIDEO("video"),
    AUDIO_QUALITY("audio_quality"),
    AUDIO_LIBRARY("audio_library"),
    AUDIO("audio"),
    FILE_UPLOAD("file_upload"),
    COMBO("combo"),
}
