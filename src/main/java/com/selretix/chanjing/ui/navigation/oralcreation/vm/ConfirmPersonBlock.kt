/*
 * Resolves which figure of a chosen digital human to use, validates it, applies the selection and
 * records analytics, then saves it as the owner's recent person. ensureAccountUnchanged runs after
 * applying and around the save, so later steps only run for the same account. A failed save shows
 * an error but keeps the applied selection.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralRecentPerson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun OralCreationRp.confirmPersonBlock(
    figureId: String?,
    result: DigitalHumanDialogResult,
) {
    // An explicit figureId must match exactly one figure, since singleOrNull also returns null on
    // duplicates. Otherwise the current figure is reused only if the same person is selected, else
    // the preview figure is used.
    val figure = result.pojo.let { parent ->
        when {
            figureId != null -> parent.figures.singleOrNull { candidate -> candidate.id == figureId }
                ?: throw IllegalArgumentException("造型已不可用")
            else -> currentSnapshot().person?.takeIf { selection -> selection.personId == result.pojo.id }?.figureId
                ?.let { image -> parent.figures.singleOrNull { candidate -> candidate.id == image } }
                ?: DigitalHumanResolvedModel.getPreviewFigure(parent)
        }
    }

    // The figure is accepted only with status 0, a non-blank id and image URL, and positive width
    // and height.
    if (figure == null || figure.id.isBlank() || figure.status != 0 || figure.width <= 0 || figure.height <= 0 || figure.getFinalImageUrl().isBlank()) {
        throw IllegalArgumentException("当前人物造型不可用，请重新选择")
    }

    // Read before applyPerson, so isLastUsed compares the stored recent entry with the new
    // selection.
    val previous = mutableViewState.value.recentPerson
    applyPerson(result, figure.id)
    analytics?.trackPersonSelect(
        personId = result.pojo.id,
        figureId = figure.id,
        category = result.sourceTab.name.lowercase(),
        isLastUsed = previous?.personId == result.pojo.id
            && previous.figureId == figure.id
            && previous.spuId == currentSnapshot().person?.spuId
            && previous.skuId == currentSnapshot().person?.skuId,
    )
    ensureAccountUnchanged()

    val selection = requireNotNull(currentSnapshot().person)
    try {
        val recent = OralRecentPerson(
            owner = creationArgs.owner,
            personId = selection.personId,
            figureId = figure.id,
            sourceTab = result.sourceTab.name,
            spuId = selection.spuId,
            skuId = selection.skuId,
        )
        recentPersonStore.confirm(recent)
        ensureAccountUnchanged()
        mutableViewState.update { state ->
            state.copy(
                recentPerson = recent,
            )
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, rather than being reported as a
        // save failure.
        throw error
    } catch (_: Exception) {
        showError("形象已确认，但上次使用记录保存失败")
    }
    ensureAccountUnchanged()
}
