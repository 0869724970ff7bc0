/*
 * Applies a template to the creation session in four steps. It picks which parameter values to
 * carry over and fills gaps from the template's aspect ratio, clarity and duration. It then either
 * rebuilds the input area from the template or its follow task, or passes an empty input. Last, it
 * hands the template to onTpl. Session state is read once at the start, and refreshCreation always
 * finishes before onTpl runs.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.restoreCreationState
import com.selretix.chanjing.ui.navigation.aigc.proto.restoreCreationStateFromResources

/**
 * 应用模版：合并参数草稿 → [AigcVideoGenerateRp.refreshCreation] → [onTpl]。
 */
internal class TplDetailApply(
    private val rp: AigcVideoGenerateRp,
    private val tpl: AigcTpl,
    /** true：按模版（及 [sourceTask]）恢复输入区并同步页面输入；false：输入区为空状态，不同步页面输入。 */
    private val restoreInput: Boolean,
    /** 对应 [AiCommunityFollow.Response]，用于恢复提示词、素材与数字人 */
    private val sourceTask: AiCommunityFollow.Response?,
    private val onTpl: suspend (AigcTpl) -> Unit,
) {
    suspend fun run() {
        // A blank id or code becomes null, so the matching below falls through to the next rule.
        val tplModelId = tpl.modelId.takeIf { it.isNotBlank() }
        val tplModelCode = tpl.modelCode.takeIf { it.isNotBlank() }
        val current = rp.sessionState.value
        val model = current.model
        // 优先按 modelId 匹配，其次按 modelCode；两者都为空时视为匹配
        val useRemoteModelParams = model != null && when {
            tplModelId != null -> tplModelId == model.id
            tplModelCode != null -> tplModelCode == model.modelCode
            else -> true
        }
        // A matching model reuses the live values. Otherwise the saved source draft is reused only
        // if its id, or its code when the id is absent, equals the template's. Failing that, the
        // values start empty.
        val baseParamValues = if (useRemoteModelParams) {
            current.params.values
        } else {
            current.params.source
                ?.takeIf { source ->
                    when {
                        source.modelId != null -> source.modelId == tplModelId
                        source.modelCode != null -> source.modelCode == tplModelCode
                        else -> true
                    }
                }
                ?.values
                ?: emptyMap()
        }
        val mergedValues = baseParamValues.toMutableMap()
        // Template defaults fill only keys that are missing, so carried-over values win. Example:
        // base clarity 720 and template clarity 1080 keep 720.
        if (!mergedValues.containsKey("aspect_ratio") && !tpl.aspectRatio.isBlank()) {
            mergedValues["aspect_ratio"] = AigcModel.ParamValue(AigcModel.ValueKind.STRING, tpl.aspectRatio)
        }
        if (!mergedValues.containsKey("clarity") && tpl.clarity > 0) {
            mergedValues["clarity"] = AigcModel.ParamValue(AigcModel.ValueKind.INT, tpl.clarity.toString())
        }
        if (!mergedValues.containsKey("video_duration") && tpl.videoDuration > 0) {
            mergedValues["video_duration"] = AigcModel.ParamValue(AigcModel.ValueKind.INT, tpl.videoDuration.toString())
        }
        // The draft is dropped only when a different model is already loaded. With no model, or a
        // matching one, the merged values are sent.
        val preferredParam = if (model != null && !useRemoteModelParams) {
            null
        } else {
            SourceParamDraft(tplModelId, tplModelCode, mergedValues)
        }
        // Given how the draft is chosen, the refresh is skipped only when input is not restored
        // and a mismatched model is loaded.
        if (restoreInput || preferredParam != null) {
            val preferredInput = if (restoreInput) {
                val refPrompt = tpl.refPrompt
                val refImgUrl = tpl.refImgUrl
                if (sourceTask == null) {
                    restoreCreationStateFromResources(
                        refPrompt = refPrompt,
                        refImgUrl = refImgUrl,
                    )
                } else {
                    // type 2/4 为视频任务，1/3 为图片任务
                    val isMotion = sourceTask.type == 2 || sourceTask.type == 4
                    // A type outside 1 to 4 leaves both flags false, so resources and content stay
                    // empty.
                    val isPhoto = sourceTask.type == 1 || sourceTask.type == 3
                    val refResources = when {
                        isMotion -> sourceTask.motionInfo?.refResources ?: emptyList()
                        isPhoto -> sourceTask.photoInfo?.refResources ?: emptyList()
                        else -> emptyList()
                    }
                    // content 为空时退回 richPrompt
                    val content = when {
                        isMotion -> sourceTask.motionInfo?.content.orEmpty().ifEmpty {
                            sourceTask.motionInfo?.richPrompt.orEmpty()
                        }
                        isPhoto -> sourceTask.photoInfo?.content.orEmpty().ifEmpty {
                            sourceTask.photoInfo?.richPrompt.orEmpty()
                        }
                        else -> emptyList()
                    }
                    // The per-kind digital person is preferred. The task-level one is used when
                    // that is null or the type is unknown.
                    val digitalPerson = when {
                        isMotion -> sourceTask.motionInfo?.digitalPerson
                        isPhoto -> sourceTask.photoInfo?.digitalPerson
                        else -> null
                    } ?: sourceTask.digitalPerson

                    restoreCreationState(
                        freePrompt = refPrompt,
                        refResources = refResources,
                        richContent = content,
                        digitalPerson = digitalPerson,
                        refImgUrl = refImgUrl,
                    )
                }
            } else {
                // This empty state goes out with all three sync and persist flags false, so only
                // the parameter draft takes effect.
                CreationInputState()
            }
            rp.refreshCreation(
                input = preferredInput,
                syncPageInput = restoreInput,
                persistPromptGroup = restoreInput,
                persistSession = restoreInput,
                preferredParam = preferredParam,
            )
        }
        // This runs on every path, after any refresh.
        onTpl(tpl)
    }
}
