/*
 * Inserts a user-state row for the account, then reads the first value observed for that user,
 * both on the IO dispatcher. If the disclaimer was agreed to, it runs continueAction at once.
 * Otherwise it stores the action in pendingConfirm and sets disclaimerRequired in state.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import com.selretix.chanjing.db.pojo.user.UserState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun HomeTemplateFeedRp.openTemplate(
    expected: TemplateAccount,
    revision: Long,
    action: Long,
    continueAction: () -> Unit
) {
    try {
        val disclaimer = withContext(Dispatchers.IO) {
            aigcDao.insertUserState(UserState(userId = expected.userId))
            aigcDao.observeUserState(expected.userId).first()
        }
        checkActionValid(expected, revision, action)
        // A null user state takes the same path as a disclaimer that was not agreed to.
        if (disclaimer?.aigcAgreeDisclaimer == true) {
            continueAction()
        } else {
            pendingConfirm = continueAction
            mutableState.update { it.copy(disclaimerRequired = true) }
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        checkActionValid(expected, revision, action)
        // Failures are sent as a one-off message rather than stored in state.
        messageChannel.send(ex.message ?: "免责声明加载失败")
    }
}
