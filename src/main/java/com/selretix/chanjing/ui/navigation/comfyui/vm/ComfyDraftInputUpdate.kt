/*
 * Writes or removes one input value on a draft request and returns a new request, or null when
 * appId is not the app the request executes. A null value removes the key. With asCount, the value
 * also sets numberOfImages, and a non-numeric value such as "x" sets it to 1.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto

internal fun updateInputValue(
    request: AppstoreAddTaskV2Dto.Request,
    appId: Long,
    nodeId: String,
    value: String?,
    asCount: Boolean,
): AppstoreAddTaskV2Dto.Request? {
    if (!request.isExecuteAppId(appId)) return null
    val detail = request.detail
    val inputs = detail.inputNodes.toMutableMap()
    if (value == null) inputs.remove(nodeId) else inputs[nodeId] = value
    return request.copy(
        detail = detail.copy(
            inputNodes = inputs,
            numberOfImages = if (value != null && asCount) value.toIntOrNull() ?: 1 else request.detail.numberOfImages,
        )
    )
}
