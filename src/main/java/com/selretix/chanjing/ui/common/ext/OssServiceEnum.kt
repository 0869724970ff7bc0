package com.selretix.chanjing.ui.common.ext

/**
 * OSS upload services: service is the value sent as the signing request's service parameter.
 */
enum class OssServiceEnum(val service: String) {
    AIGC_CREATION_PHOTO("aigc_creation_photo"),
}
