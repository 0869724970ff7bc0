/*
 * Runs one favorite authority command as a cold flow that emits a single completion tagged with
 * that command. The session is prepared first, then the command runs as either a snapshot sync or
 * a SKU mutation. Any non-cancellation exception thrown upstream, including one from session
 * preparation, becomes a Failed completion. This means collectors receive a result value instead
 * of an error.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun DigitalHumanRp.favoriteAuthorityFlow(
    command: DigitalHumanRp.FavoriteAuthorityCommand
): Flow<DigitalHumanRp.FavoriteAuthorityCompletion> = flow<DigitalHumanRp.FavoriteAuthorityCompletion> {
    // The session is prepared before branching, so both command kinds run against the command's
    // own session.
    prepareFavoriteSession(command.session)
    when (command) {
        is DigitalHumanRp.FavoriteAuthorityCommand.SyncSnapshot -> {
            syncFavoriteSnapshot(command)
            emit(DigitalHumanRp.FavoriteAuthorityCompletion.SnapshotCompleted(command))
        }
        is DigitalHumanRp.FavoriteAuthorityCommand.MutateSku -> {
            // The mutation result is wrapped in MutationCompleted even when it is a
            // FavoriteMutation.Failed; the reducer shows that message as a toast.
            val mutation = mutateFavorite(command.intent)
            emit(
                DigitalHumanRp.FavoriteAuthorityCompletion.MutationCompleted(
                    command = command,
                    mutation = mutation
                )
            )
        }
    }
}.catch { throwable ->
    if (throwable is CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than reporting a Failed
        // completion.
        throw throwable
    }
    // The fallback message passed in depends on the command kind: one text for snapshot sync and
    // another for mutation.
    emit(
        DigitalHumanRp.FavoriteAuthorityCompletion.Failed(
            command = command,
            message = errorMessageOr(
                defaultMessage = if (command is DigitalHumanRp.FavoriteAuthorityCommand.SyncSnapshot) {
                    "收藏状态同步失败"
                } else {
                    "收藏操作失败"
                },
                throwable = throwable
            )
        )
    )
}
