package com.selretix.chanjing.entity.editor

import com.squareup.moshi.JsonClass

/**
 * The backgroundInfo section of an element's properties. No field of it is read, so its keys are
 * skipped when decoding.
 */
@JsonClass(generateAdapter = true)
class EditorBackgroundInfoModel
