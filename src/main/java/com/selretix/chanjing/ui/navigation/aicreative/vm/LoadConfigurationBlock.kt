/*
 * Loads the model groups and playbook configuration for a creative-generation screen and decides
 * whether a stored draft is restored. It then picks a group and a model from a playbook target,
 * the draft or the current screen state, and writes everything into the shared state in one
 * update. The configuration request runs alongside the draft and model lookups. A session check
 * and the edit and request revision comparisons discard results that went stale while the code was
 * suspended. After the update it may advance the edit revision, report a snapshot model that could
 * not be matched exactly, and finally either refreshes the price or inspects the references.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookModelResolution
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookModelSelection
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePromptEditor
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import com.selretix.chanjing.ui.navigation.aicreative.proto.pickModel
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Holds the inputs captured when the load was requested. The two revision values are later
 * compared with rp's current counters, so a load started for an older edit or request does not
 * overwrite newer input.
 */
internal class LoadConfigurationBlock(
  private val entry: AICreativeHome?,
  private val rp: AICreativeRp,
  private val draftOverride: CreativeSnapshot?,
  private val type: CreativeGenerationType,
  private val viewOwner: CreativeViewSession,
  private val requestedEditRevision: Long,
  private val requestedModelRevision: Long,
) {

  /**
   * The configuration request is started in the given scope before the draft and model lookups, so
   * they overlap; it is awaited before any screen state is read.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    val loadedConfiguration = scope.async { rp.repository.loadConfig(viewOwner.account) }
    val entryId = entry?.id
    // A pending preparation is looked up only for TASK entries that have an id.
    val preparation = entryId?.takeIf { entry?.entry == AICreativeEntry.TASK }?.let {
      rp.repository.latestPendingPreparation(it)
    }
    // The draft source is chosen in this order: draftOverride, then the preparation's snapshot,
    // then a draft loaded by entry kind; FRESH entries and a missing entry yield no draft.
    val storedDraft = draftOverride ?: preparation?.snapshot ?: entryId?.let {
      when (entry?.entry) {
        AICreativeEntry.TEMPLATE -> rp.repository.templateDraft(it, viewOwner.account)
        AICreativeEntry.TASK -> rp.repository.taskDraft(it, viewOwner.account)
        AICreativeEntry.FRESH -> null
        null -> null
      }
    }
    // If the edit revision moved on after the request, the draft's generation type is ignored and
    // the requested type is used to load models.
    val activeStoredDraft = storedDraft.takeIf { requestedEditRevision == rp.editRevision }
    val effectiveType = activeStoredDraft?.generationType ?: type
    val groups =
      rp.repository.loadModels(
        effectiveType,
        viewOwner.account,
      )
        .modelGroups
    var configurationError: String? = null
    val configuration: AICreativePlaybookConfig? =
      try {
        // CancellationException is rethrown so cancellation still propagates; any other failure is
        // logged and turned into a user message, and the load continues with the previously held
        // configuration.
        loadedConfiguration.await()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        Timber.w(e, "AI创作玩法配置加载失败")
        configurationError = e.userMessage(CreativeLoadFailure.CONFIGURATION)
        null
      }
    // The session may have been replaced while suspended; in that case nothing is written.
    if (!rp.isSessionValid(viewOwner)) return
    var state = rp.state.value
    // The stored draft is only restored into the editor when it is still the current edit.
    val draft =
      storedDraft.takeIf {
        // Whenever draftOverride is given, draft is null, so the prompt, params, references and
        // playbook fields come from the current state.
        draftOverride == null && requestedEditRevision == rp.editRevision
      }
    // The override applies only if no newer request was made; draftApplied steers only the group
    // and model choice and the mismatch message.
    val draftApplied = draftOverride?.takeIf { requestedModelRevision == rp.requestRevision } ?: draft
    // The models were loaded for a type the screen no longer shows, so the load is restarted for
    // the state's type and this result is dropped.
    if (draft == null && effectiveType != state.generationType) {
      rp.loadConfiguration(state.generationType, session = viewOwner)
      return
    }
    // A playbook target from the state is honoured only when neither a draft nor an override
    // applies.
    val playbookModelTarget =
      if (draft == null && draftApplied == null) {
        state.playbookModelTarget
      } else {
        null
      }
    // A playbook target must match exactly one group/mode pair.
    val targetModelResolution =
      playbookModelTarget?.let { target ->
        groups.asSequence().filter { it.groupCode == target.group.groupCode }
          .flatMap { group ->
            group.modes.asSequence().map { model ->
              CreativePlaybookModelSelection(group = group, model = model)
            }
          }.filter { selection ->
            selection.group.groupCode == target.group.groupCode &&
              selection.model.creationModeCode == target.model.creationModeCode &&
              selection.model.resolvedModelId == target.model.resolvedModelId
          }.singleOrNull()
          ?.let { selection ->
            CreativePlaybookModelResolution(group = selection.group, model = selection.model, exactTarget = selection)
          }
          ?: CreativePlaybookModelResolution(
            group = null,
            model = null,
            errorMessage = "玩法指定的模型或生成模式已不可用，请重新选择模型并确认参数",
            exactTarget = target,
          )
      }
    // The group is chosen in this order: the resolved playbook group. If a target existed but did
    // not resolve, there is no group. Otherwise: the group matching the snapshot's groupCode, then
    // a group with a mode matching its model id or code, then the state's current group, then the
    // first group. An empty list gives null.
    val group =
      targetModelResolution?.group
        ?: (
          if (playbookModelTarget != null) {
            null
          } else {
            groups.firstOrNull {
              draftApplied != null &&
                draftApplied.groupCode.isNotBlank() &&
                it.groupCode == draftApplied.groupCode
            }
              ?: groups.firstOrNull { candidate ->
                draftApplied != null &&
                  candidate.modes.any { mode ->
                    (draftApplied.modelId > 0L && mode.resolvedModelId == draftApplied.modelId) ||
                      (
                        draftApplied.modelCode.isNotBlank() &&
                          mode.modelCode == draftApplied.modelCode
                      )
                  }
              }
              ?: groups.firstOrNull { it.groupCode == state.group?.groupCode } ?: groups.firstOrNull()
          }
        )
    // References come from the restored draft, else from the state; they feed pickModel,
    // resolveParams and the final price or inspection step.
    val references = draft?.references ?: state.references
    val model =
      if (targetModelResolution != null) {
        targetModelResolution.model
      } else {
        when {
          // Only modes with a positive id and a non-blank mode code count. Among them the
          // snapshot's mode code wins over its model id, which wins over its model code; otherwise
          // the first one is used, and null if none qualifies.
          draftApplied != null && group != null ->
            group.modes.filter {
              it.resolvedModelId > 0L && it.creationModeCode.isNotBlank()
            }.let { modes ->
              modes.firstOrNull {
                draftApplied.modeCode.isNotBlank() && it.creationModeCode == draftApplied.modeCode
              } ?: modes.firstOrNull {
                draftApplied.modelId > 0L && it.resolvedModelId == draftApplied.modelId
              } ?: modes.firstOrNull {
                draftApplied.modelCode.isNotBlank() && it.modelCode == draftApplied.modelCode
              } ?: modes.firstOrNull()
            }
          group != null -> pickModel(group, state.model, references)
          else -> null
        }
      }
    val draftPrompt = draft?.prompt
    val restoredPrompt =
      if (draftPrompt != null) {
        // The draft prompt goes through replaceMentionsWithLabels; the state prompt is reused
        // unchanged.
        CreativePromptEditor.replaceMentionsWithLabels(draftPrompt)
      } else {
        state.prompt
      }
    val params = draft?.params ?: state.params
    val optionValues = draft?.optionValues ?: state.optionValues
    // Values derived from state come from the snapshot read after the session check; fields not
    // listed keep their current values.
    rp.mutableState.update {
      it.copy(
        generationType = effectiveType,
        groups = groups,
        group = group,
        model = model,
        // The screen state holds only set values.
        params = (model?.let { resolveParams(it, params, references, restoredPrompt, optionValues) } ?: params)
          .filterValues { v -> v != null }.mapValues { v -> v.value!! },
        optionValues = optionValues.filterValues { v -> v != null }.mapValues { v -> v.value!! },
        configuration = configuration ?: state.configuration,
        loading = false,
        configurationError =
          targetModelResolution?.errorMessage
            ?: if (model == null) "当前没有可用生成模型" else configurationError,
        prompt = restoredPrompt,
        textField =
          if (draft == null) {
            state.textField
          } else {
            // The cursor is placed after the restored text, so a 12-character prompt gets
            // selection 12..12.
            TextFieldValue(
              text = restoredPrompt.text,
              selection = TextRange(restoredPrompt.text.length),
            )
          },
        references = references,
        expanded = draft != null || state.expanded,
        playbookCode = if (draft != null) draft.playbookCode else state.playbookCode,
        playbookVersion = if (draft != null) draft.playbookVersion else state.playbookVersion,
        playbookModelTarget = targetModelResolution?.exactTarget,
        templateId = if (draft != null) draft.templateId else state.templateId,
      )
    }
    // Advancing editRevision makes any other load still holding the old revision skip its stored
    // draft.
    if (draft != null) {
      rp.editRevision += 1
      rp.preparationId = preparation?.id
      rp.sourceTaskId =
        entryId?.takeIf {
          entry?.entry == AICreativeEntry.TASK
        }
    }
    // Tell the user when the snapshot's model could not be restored exactly.
    val requestedSnapshot = draftApplied
    if (requestedSnapshot != null) {
      val groupName = group?.groupName ?: ""
      // Collects qualifying modes in every group that match each identifier the snapshot carries.
      // For example, a model id of 5 with a blank code matches every mode with id 5. The list is
      // empty when the snapshot carries neither.
      val requestedModels =
        groups
          .asSequence()
          .flatMap { candidate -> candidate.modes.asSequence() }
          .filter { candidate ->
            (requestedSnapshot.modelId > 0L || requestedSnapshot.modelCode.isNotBlank()) &&
              candidate.resolvedModelId > 0L &&
              candidate.creationModeCode.isNotBlank() &&
              (
                requestedSnapshot.modelId <= 0L ||
                  candidate.resolvedModelId == requestedSnapshot.modelId
                ) &&
              (
                requestedSnapshot.modelCode.isBlank() ||
                  candidate.modelCode == requestedSnapshot.modelCode
                )
          }.toList()
      // The result counts as exact only when the chosen model equals one candidate in id, code and
      // mode, and also in the snapshot's mode code when that is set.
      val restoredExactModel =
        model != null &&
          requestedModels.any { candidate ->
            candidate.resolvedModelId == model.resolvedModelId &&
              candidate.modelCode == model.modelCode &&
              candidate.creationModeCode == model.creationModeCode &&
              (
                requestedSnapshot.modeCode.isBlank() ||
                  candidate.creationModeCode == requestedSnapshot.modeCode
                )
          }
      // The first matching case decides. If no candidate exists, the model is reported
      // unavailable. An exact match gives no message. A snapshot without identifiers is reported
      // incomplete. Otherwise the model, or only its mode, is reported as not restored.
      val message =
        when {
          (requestedSnapshot.modelId > 0L || requestedSnapshot.modelCode.isNotBlank()) &&
            requestedModels.isEmpty() -> "原模型不可用"

          restoredExactModel -> null
          (requestedSnapshot.modelId <= 0L && requestedSnapshot.modelCode.isBlank()) ->
            "记录未包含完整模型参数"

          requestedSnapshot.modeCode.isNotBlank() &&
            requestedModels.any { it.creationModeCode == requestedSnapshot.modeCode } ->
            "原模型或模式未能恢复"

          requestedSnapshot.modeCode.isBlank() -> "原模型或模式未能恢复"
          else -> "原生成模式不可用"
        }?.let { reason ->
          if (model == null) {
            // With no model, the suffix depends on whether a group is still shown.
            if (groupName.isBlank()) {
              "$reason，当前未选中可用模型，请重新选择模型并确认参数"
            } else {
              "$reason，已临时展示“$groupName”，但当前无可用模式，请重新选择模型并确认参数"
            }
          } else {
            // The shown name falls back from the group name to the model name, code and then id.
            val shownName =
              groupName.ifBlank { model.modelName }.ifBlank { model.modelCode }
                .ifBlank { model.resolvedModelId.toString() }
            "$reason，已临时展示“$shownName”，请确认模型和参数后生成"
          }
        }
      message?.let(rp::showError)
    }
    // Without references only the price is refreshed; otherwise the references are inspected
    // instead.
    if (references.isEmpty()) {
      rp.refreshPrice()
    } else {
      rp.inspectReferences(references)
    }
  }
}
