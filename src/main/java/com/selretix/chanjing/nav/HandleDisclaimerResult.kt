/*
 * Decides what happens after the disclaimer step for a pending public style extension. It reads on
 * IO whether the signed-in user has agreed, then either opens the extension route or shows
 * AigcDisclaimerCheck again with the same result key. Failures go through failDisclaimerResult,
 * while cancellation is rethrown so the coroutine stops normally.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.HomeUiLambdas

internal suspend fun handleDisclaimerResult(
    pending: PendingPublicStyleExtension,
    navigator: Navigator,
    resultKey: String,
    aigcDao: AigcDao,
    pendingStyleExtension: MutableState<PendingPublicStyleExtension?>,
    vm: DigitalHumanRp,
    disclaimerConfirmed: MutableState<Boolean>,
) {
    try {
        val userId = UserManager.userId?.takeIf { it > 0L } ?: error("\u8bf7\u5148\u767b\u5f55")
        val agreed = withContext(Dispatchers.IO) {
            isDisclaimerAgreed(aigcDao, userId)
        }
        // If the pending entry changed during the read, the result is for an older request and is
        // dropped.
        if (pendingStyleExtension.value != pending) return
        if (agreed) {
            pendingStyleExtension.value = null
            reportEvent(pending.entryClickEvent)
            vm.onExtensionEntryClick()
            navigator.navigate(pending.route) { HomeUiLambdas(1).invoke(this) }
        } else {
            // No stored agreement, so the confirmed flag is reset before the disclaimer is shown
            // again.
            disclaimerConfirmed.value = false
            navigator.navigateTo(AigcDisclaimerCheck(resultKey, true))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (throwable: Throwable) {
        failDisclaimerResult(pendingStyleExtension, pending, throwable)
    }
}

private fun failDisclaimerResult(
    pendingStyleExtension: MutableState<PendingPublicStyleExtension?>,
    pending: PendingPublicStyleExtension,
    throwable: Throwable,
) {
    if (pendingStyleExtension.value != pending) return
    pendingStyleExtension.value = null
    // Uses the exception message, or a fixed fallback when the message is null or blank.
    toast(throwable.message.orEmpty().ifBlank { "\u5165\u53e3\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" })
}
