/*
 * Fills defaults into a task item's input map from the node definitions and returns an updated
 * copy, leaving the receiver unchanged.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto

// 为未填写的文本选项节点补默认值，并按计数节点的取值更新数量
internal fun AppstoreAddTaskV2Dto.Request.TaskAddItem.applyTextChoiceDefaults(
    inputNodes: List<InNode>,
): AppstoreAddTaskV2Dto.Request.TaskAddItem {
    // A LinkedHashMap keeps the existing entries in order and appends the defaults after them.
    val inputs = LinkedHashMap(this.inputNodes)
    inputNodes
        .filter { it.inputNodeType == InputNodeType.CHOICE && it.sourceType == "text" }
        .forEach { node ->
            val nodeId = node.parentId ?: node.id
            // Values already present are never overwritten, and an empty idOption adds nothing.
            if (!inputs.containsKey(nodeId) && node.idOption.isNotEmpty()) {
                inputs[nodeId] = node.idOption
            }
        }
    val countNode = inputNodes.firstOrNull { it.isCount }
    // Example: a count node value of "4" sets numberOfImages to 4 and typeNumber to that node's
    // unitOfCount. A missing or non-numeric value such as "four" keeps both old fields.
    val count = countNode?.let { inputs[it.parentId ?: it.id] }?.toIntOrNull()
    return copy(
        inputNodes = inputs,
        numberOfImages = count ?: numberOfImages,
        typeNumber = if (count != null && countNode != null) countNode.unitOfCount else typeNumber,
    )
}
