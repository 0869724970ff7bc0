package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession

/** A preparation's image submission: the image checks that run for it until it becomes a task. */
internal data class CreativeImageSubmission(
    val checks: ImageCheckSession?,
)
