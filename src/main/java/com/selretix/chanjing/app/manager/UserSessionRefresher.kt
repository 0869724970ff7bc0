/*
 * Refreshes the stored user's profile and balance through the injected loaders. It reads one
 * snapshot from preferenceStore.userFlow and writes back through updateUserIfSession with that
 * snapshot. refreshUserInfo ends in updateBalance both when the profile load returns null and
 * after a successful write.
 */
package com.selretix.chanjing.app.manager

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import kotlinx.coroutines.flow.first

class UserSessionRefresher(
    private val preferenceStore: UserPreferenceDataStore,
    private val userInfoLoader: suspend (token: String) -> UserInfoData?,
    private val balanceLoader: suspend (token: String) -> Int?,
) {
    suspend fun refreshBalance() {
        // first() takes a single snapshot, and a null user ends the refresh before any loader
        // runs.
        val current = preferenceStore.userFlow.first() ?: return
        updateBalance(current)
    }

    suspend fun refreshUserInfo() {
        val current = preferenceStore.userFlow.first() ?: return
        if (current.token.isNullOrEmpty()) {
            return
        }

        val userInfo = userInfoLoader(current.token)
        // If the profile load fails, the balance is still refreshed using the old snapshot.
        if (userInfo == null) {
            updateBalance(current)
            return
        }

        val updated = preferenceStore.updateUserIfSession(current) { userInfo }
        // When updateUserIfSession reports false, the balance step is skipped too.
        if (!updated) {
            return
        }

        // The copy takes the new userId and epId but keeps the old token, which updateBalance
        // reads.
        updateBalance(
            current.copy(
                userId = userInfo.userId,
                epId = userInfo.epId,
            )
        )
    }

    suspend fun updateBalance(current: UserInfoData) {
        // A null or empty token, or a null balance, returns without writing.
        val token = current.token?.takeIf { it.isNotEmpty() } ?: return
        val balance = balanceLoader(token) ?: return
        preferenceStore.updateUserIfSession(current) { it?.copy(balance = balance) }
    }
}
