/*
 * Turns a server InputNode into InNode values. Each text, choice, image, video or audio node
 * becomes a one-element list. A COMBO node recurses into its children and passes its own nodeKey
 * down as their parent, so nested groups come out as one flat list. Any other input type yields
 * nothing. Every built node copies sizeLimit into limitCount.
 */
@file:JvmName("InNodeKt")

package com.selretix.chanjing.db.pojo.comfy

import com.selretix.chanjing.net.dto.AppstoreDetailV2Dto
import java.util.Collections

/**
 * `parent` is the nodeKey of the enclosing combo, or null at top level. A node whose key equals
 * parent gets a null parentId. For example, child "t1" inside combo "c1" gets parentId "c1".
 */
fun AppstoreDetailV2Dto.Response.InputNode.toInputNodes(appId: Long, parent: String?): List<InNode> {
    return when (inputNodeType) {
        // Sample values are trimmed and blank ones are dropped, so [" a ", " "] becomes ["a"]. The
        // default goes into defText, so it wins in defValue.
        InputNodeType.TEXT -> {
            Collections.singletonList(
                InNode(
                    id = nodeKey, appId = appId, parentId = if (nodeKey == parent) null else parent,
                    description = description,
                    sizeLimit = sizeLimit,
                    tryValue = tryValue?.map(String::trim)?.filterNot(String::isBlank) ?: emptyList(),
                    hint = placeholder,
                    defText = default,
                    inputNodeType = inputNodeType,
                    sourceType = "text",
                    limitCount = sizeLimit
                )
            )
        }

        // isCount comes from priceNode. unitOfCount is 1 only when isSecondUnit is true, and a
        // null or false value gives 0.
        InputNodeType.CHOICE -> {
            Collections.singletonList(
                InNode(
                    id = nodeKey, appId = appId, parentId = if (nodeKey == parent) null else parent,
                    description = description,
                    options = expandText?.options?.map {
                        // Positional arguments are id, name, value and url, so the option's value
                        // fills both id and value.
                        InNode.ChoiceOption(
                            it.value, it.name, it.value, it.url
                        )
                    } ?: emptyList(),
                    idOption = expandText?.defaultValue ?: "",
                    inputNodeType = inputNodeType,
                    sourceType = expandText?.type ?: "",
                    isCount = expandText?.priceNode ?: false,
                    unitOfCount = if (expandText?.isSecondUnit == true) 1 else 0,
                    limitCount = sizeLimit
                )
            )
        }

        // Image nodes keep the choice options and defaultValue as well. Their default goes into
        // uriPic, which defValue checks before idOption.
        InputNodeType.IMAGE, InputNodeType.IMAGE_FACE -> {
            Collections.singletonList(
                InNode(
                    id = nodeKey, appId = appId, parentId = if (nodeKey == parent) null else parent,
                    description = description,
                    options = expandText?.options?.map {
                        InNode.ChoiceOption(
                            it.value, it.name, it.value, it.url
                        )
                    } ?: emptyList(),
                    idOption = expandText?.defaultValue ?: "",
                    uriPic = default,
                    inputNodeType = inputNodeType,
                    sourceType = "image",
                    limitCount = sizeLimit
                )
            )
        }

        // Video and audio nodes carry only a description and limit, so their defValue falls back
        // to idOption's "".
        InputNodeType.VIDEO -> {
            Collections.singletonList(
                InNode(
                    id = nodeKey, appId = appId, parentId = if (nodeKey == parent) null else parent,
                    description = description,
                    inputNodeType = inputNodeType,
                    sourceType = "video",
                    limitCount = sizeLimit
                )
            )
        }

        InputNodeType.AUDIO, InputNodeType.AUDIO_LIBRARY, InputNodeType.AUDIO_QUALITY -> {
            Collections.singletonList(
                InNode(
                    id = nodeKey, appId = appId, parentId = if (nodeKey == parent) null else parent,
                    description = description,
                    inputNodeType = inputNodeType,
                    sourceType = "audio",
                    limitCount = sizeLimit
                )
            )
        }

        // Children are converted in order and appended. A nested combo recurses again with its own
        // key. A null comboNodes yields an empty list.
        InputNodeType.COMBO -> {
            comboNodes?.let { nodes ->
                mutableListOf<InNode>().also {
                    nodes.forEach { node ->
                        it += node.toInputNodes(appId, this.nodeKey)
                    }
                }
            } ?: emptyList()
        }

        else -> {
            // Input types not listed here are dropped from the result.
            emptyList()
        }
    }
}
