/*
 * Runs a favorite-authority command, when one is given, and forwards its completions to the
 * enclosing collector. The command runs inside a cold flow so that `catch` can turn any exception
 * it throws into one failed completion carrying the command's account, target SKU and error
 * message.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * A null command maps to an empty flow, so nothing is emitted and the collector resumes at once.
 * `catch` sees only exceptions from the command's flow, not from downstream collectors.
 */
private suspend fun FlowCollector<DigitalHumanRp.FavoriteAuthorityCompletion>.emitFavoriteAuthorityCompletion(
    rp: DigitalHumanRp,
    command: DigitalHumanRp.FavoriteAuthorityCommand?,
) {
    // On error, requestId is kept only for Add, and the completion is reported with success false.
    emitAll(
        command
            ?.let { selectedCommand ->
                flow { rp.executeFavoriteAuthorityCommand(selectedCommand) }
                    .catch { throwable ->
                        emit(
                            DigitalHumanRp.FavoriteAuthorityCompletion(
                                accountId = selectedCommand.accountId,
                                skuId = selectedCommand.targetSkuId,
                                success = false,
                                message = throwable.favoriteAuthorityErrorMessage(),
                                requestId = (selectedCommand as? DigitalHumanRp.FavoriteAuthorityCommand.Add)?.requestId,
                            )
                        )
                    }
            }
            ?: emptyFlow()
    )
}
