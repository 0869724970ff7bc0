/*
 * Decides whether a draft request belongs to an app, whether every required input is filled, and
 * what the draft costs. The executing app is executeAppId when it is positive, otherwise the
 * request's own id, and the other checks reject work for any other app.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto

internal fun AppstoreAddTaskV2Dto.Request.isExecuteAppId(appId: Long): Boolean =
    appId == (executeAppId.takeIf { it > 0L } ?: id)

// 所有节点都属于当前执行的应用时返回原列表，否则返回空列表
internal fun AppstoreAddTaskV2Dto.Request.filterNodesInput(inputNodes: List<InNode>): List<InNode> =
    inputNodes.takeIf { nodes -> nodes.all { isExecuteAppId(it.appId) } } ?: emptyList()

internal fun AppstoreAddTaskV2Dto.Request.isDraftReady(inputNodes: List<InNode>): Boolean {
    val filteredNodes = filterNodesInput(inputNodes)
    // An empty node list, or one containing a node from another app, is never ready.
    if (filteredNodes.isEmpty()) return false
    // Only top-level nodes (parentId null) are required. Each one needs a non-empty value under
    // its own id.
    val required = filteredNodes
        .filter { it.parentId == null }
        .distinctBy { it.id }
    return required.all { !detail.inputNodes[it.id].isNullOrEmpty() }
}

internal fun AppstoreAddTaskV2Dto.Request.calculatePrice(app: ComfyApp?): ToolsWorkPrice? {
    val price = app?.price ?: return null
    if (!isExecuteAppId(app.id)) return null
    // Both prices are truncated by toInt: 3 images at price 1.5 gives 4, and at an origin price of
    // 2.0 gives 6.
    return ToolsWorkPrice(
        (detail.numberOfImages * price).toInt(),
        (app.originPrice * detail.numberOfImages).toInt(),
    )
}
