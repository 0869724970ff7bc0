package com.selretix.chanjing.ui.navigation.aicreative.proto

/**
 * What a creation makes. wireName is the server's model mode; creationType the creation_type the
 * model-based submissions send (3 image, 4 video).
 */
enum class CreativeGenerationType(val wireName: String, val creationType: Int) {
    IMAGE("image", 3),
    VIDEO("video", 4)
}
