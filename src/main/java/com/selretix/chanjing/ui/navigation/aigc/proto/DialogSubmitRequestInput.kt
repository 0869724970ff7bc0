/*
 * Groups the model, prompt, reference URLs and requested image count for one dialog submission.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal data class DialogSubmitRequestInput(
    val model: AigcModel,
    val prompt: String,
    val referenceUrls: List<String>,
    val numberOfImages: Long
)
