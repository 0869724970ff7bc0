package com.dorratro.labcv.core.config

/**
 * Where a MediaSourceConfig takes its frames from: the camera, a picture or a video file.
 */
enum class MediaSourceType {
    TYPE_CAMERA,
    TYPE_IMAGE,
    TYPE_VIDEO,
}
