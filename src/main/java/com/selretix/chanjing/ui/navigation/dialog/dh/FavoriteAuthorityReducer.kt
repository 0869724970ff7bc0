/*
 * Applies one favorite authority completion to favoriteAuthorityState. In a session, that state
 * holds one active command, a queue of pending commands and a snapshot status. A completion for a
 * command other than the active one, or for another session, is ignored. Otherwise the next queued
 * command becomes active and the snapshot status is updated. Feedback is then shown: a toast for
 * mutation failures or a log entry for sync failures.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.hjq.toast.Toaster
import timber.log.Timber

fun DigitalHumanRp.reduceFavoriteAuthorityCompletion(
    completion: DigitalHumanRp.FavoriteAuthorityCompletion
) {
    // Any state other than Session drops the completion silently.
    val current = favoriteAuthorityState.value as? DigitalHumanRp.FavoriteAuthorityState.Session ?: return
    // Commands are compared by equality. A late result from a command that is no longer active, or
    // from an earlier session, therefore cannot dequeue work it does not own.
    if (
        current.active != completion.command ||
        current.session != completion.command.session
    ) {
        return
    }
    // Only snapshot outcomes change the status: success gives Complete, a failed sync gives
    // Failed(message), and mutation outcomes keep the current status. Then, with queued [B, C], B
    // becomes active and [C] stays queued; with an empty queue, active becomes null.
    val status = when (completion) {
        is DigitalHumanRp.FavoriteAuthorityCompletion.SnapshotCompleted ->
            DigitalHumanRp.FavoriteSnapshotStatus.Complete
        is DigitalHumanRp.FavoriteAuthorityCompletion.MutationCompleted ->
            current.snapshotStatus
        is DigitalHumanRp.FavoriteAuthorityCompletion.Failed ->
            when (completion.command) {
                is DigitalHumanRp.FavoriteAuthorityCommand.SyncSnapshot ->
                    DigitalHumanRp.FavoriteSnapshotStatus.Failed(completion.message)
                is DigitalHumanRp.FavoriteAuthorityCommand.MutateSku ->
                    current.snapshotStatus
            }
    }
    // Finish the active command and promote the next queued one.
    favoriteAuthorityState.value = current.copy(
        active = current.queued.firstOrNull(),
        queued = current.queued.drop(1),
        snapshotStatus = status
    )
    // Feedback runs after the state write. A mutation can fail in two ways, as a returned Failed
    // mutation or as a thrown error, and both show a toast. A successful mutation, or a Failed
    // mutation with a null message, shows nothing.
    when (completion) {
        is DigitalHumanRp.FavoriteAuthorityCompletion.MutationCompleted ->
            (completion.mutation as? DigitalHumanRp.FavoriteMutation.Failed)?.message?.let(Toaster::show)
        is DigitalHumanRp.FavoriteAuthorityCompletion.Failed ->
            when (completion.command) {
                is DigitalHumanRp.FavoriteAuthorityCommand.SyncSnapshot ->
                    Timber.w("Digital-human favorite authority sync failed: %s", completion.message)
                is DigitalHumanRp.FavoriteAuthorityCommand.MutateSku ->
                    Toaster.show(completion.message)
            }
        is DigitalHumanRp.FavoriteAuthorityCompletion.SnapshotCompleted -> Unit
    }
}
