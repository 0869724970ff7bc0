/*
 * Converts one task item of a find-task response into a ComfyTask for the given Owner. Ids, status
 * and timestamps come from taskInfo, and workflowExpired is the negation of workflowVersion. Each
 * button's target app id is parsed out of its data string. Inputs are filtered to displayed ones
 * before mapping, and results are flattened so that each returned value becomes its own output
 * item.
 */
package com.selretix.chanjing.db.pojo.comfy

import com.selretix.chanjing.net.dto.AppstoreFindTaskV2Dto
import com.selretix.chanjing.ui.navigation.comfyui.vm.Owner

/**
 * userId falls back to 0 when the owner has no id; outType is the first result's type, or
 * "unknown" when results are null or empty.
 */
fun AppstoreFindTaskV2Dto.Response.TaskItem.toComfyTask(owner: Owner) = ComfyTask(
    id = taskInfo.taskId,
    appId = appId,
    exAppId = executeAppId,
    workflowExpired = !workflowVersion,
    userId = owner.userId ?: 0L,
    userAvatar = sourceFile,
    status = taskInfo.status,
    createdAt = taskInfo.createdAt,
    outType = taskInfo.results?.firstOrNull()?.type ?: "unknown",
    btnClt = btn?.map { button ->
        ComfyTask.ComfyBtn(
            name = button.name,
            icon = button.icon,
            exAppId = Regex("""appId=(\d+)""").find(button.data, 0)?.groupValues?.get(1)
                ?.toLongOrNull(),
            taskId = taskInfo.taskId,
            type = button.type,
            theme = button.theme,
            price = button.price,
            isNeedAuth = button.data == "type=real"
        )
    } ?: emptyList(),
    previewBtnClt = buildList {
        // Mirrors btnClt but copies main and leaves price null; data "appId=42" yields exAppId 42,
        // and data with no match gives null.
        addAll(preViewBtn?.map { button ->
            ComfyTask.ComfyBtn(
                name = button.name,
                icon = button.icon,
                exAppId = Regex("""appId=(\d+)""").find(button.data, 0)?.groupValues?.get(1)
                    ?.toLongOrNull(),
                taskId = taskInfo.taskId,
                type = button.type,
                theme = button.theme,
                main = button.main,
                isNeedAuth = button.data == "type=real"
            )
        } ?: emptyList())
    },
    inputs = taskInfo.inputs
        .filter { node ->
            node.display && if (node.inputNodeType == InputNodeType.CHOICE) {
                // A CHOICE input also needs an expandText whose type is non-empty, so a null
                // expandText drops it.
                val expand = node.expandText
                expand?.type?.isNotEmpty() == true
            } else true
        }
        .map { node ->
            ComfyTask.Input(
                nodeId = node.nodeKey,
                nodeType = node.type,
                value = node.default,
                isCount = node.inputNodeType == InputNodeType.CHOICE && node.expandText?.priceNode == true,
                unitOfCount =
                    if (node.inputNodeType == InputNodeType.CHOICE) {
                        // Only CHOICE inputs with isSecondUnit set get 1.
                        if (node.expandText?.isSecondUnit == true) 1
                        else 0
                    } else {
                        0
                    }
            )
        },
    outItems = buildList {
        // A result whose value is null still yields one item built from an empty string.
        taskInfo.results?.forEach { result ->
            addAll((result.value ?: listOf("")).map { url ->
                OutItem(
                    url,
                    url,
                    url,
                    result.type
                )
            }
            )
        }
    },
)
