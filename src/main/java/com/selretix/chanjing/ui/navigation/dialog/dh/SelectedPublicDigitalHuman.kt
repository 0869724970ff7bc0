package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel

/** The public digital human behind a selection: its SKU identity, runtime model and card. */
data class SelectedPublicDigitalHuman(
    val selection: PublicSelection,
    val runtime: DigitalHumanResolvedModel?,
    val presentation: DigitalHumanCardPresentation,
    val isFavorite: Boolean?,
)

/** The editor aggregate the selected public person belongs to. */
data class SelectedEditorAggregateCardBinding(
    val aggregateKey: String,
    val member: EditorPublicAggregatePersonModel,
    val selected: SelectedPublicDigitalHuman,
)

/** The person last used in oral creation: loading, its resolved result, or an error text. */
data class RecentDigitalHumanState(
    val loading: Boolean = false,
    val result: DigitalHumanDialogResult? = null,
    val figureId: String? = null,
    val errorText: String? = null,
)
