/*
 * Renders one row of the history grid inside a lazy list. The composable invoke looks up that
 * row's records by index and lays each record out as an equal-width card, padding any unused
 * slots. A card is enabled only while the observed state is not busy, and tapping it passes that
 * record to the receiver as the revoke target.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord
import com.selretix.chanjing.ui.navigation.faceauthorization.proto.FaceAuthorizationState
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp

private class HistoryRowItem(
    private val rows: List<List<FaceAuthorizationRecord>>,
    private val rp: FaceAuthorizationRp,
    private val state: State<FaceAuthorizationState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing fails for an index outside rows, so the caller's item count must match
        // rows.size.
        val rowCards = rows[index]
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            content = {
                rowCards.forEach { app ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart,
                        content = {
                            HistoryCard(app,
                                !state.value.busy,
                                { rp.setRevokeTarget(app) }
                            )
                        })
                }
                // Fill the rest of the row so every row keeps three equal slots
                (0 until maxOf(3 - rowCards.size, 0)).forEach {
                    // Each spacer has the same weight as a card. A row with one card gets two
                    // spacers, so that card still fills a third of the width. Rows of three or
                    // more cards get no spacers.
                    Spacer(Modifier.weight(1f))
                }
            }
        )
    }
}
